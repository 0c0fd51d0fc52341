// Stand-in for TakePhoto (org.devio.takephoto): picking or taking a photo is a device job.
// Here the gallery or camera is an activity started for a result; the result intent's data
// (a file Uri or path) is the picked photo, reported to the TakeResultListener.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {
    void onPickFromGallery();

    void onPickFromCapture(Uri outPutUri);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /** Forwarded from the activity's onActivityResult; hands the picked file to the listener. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
