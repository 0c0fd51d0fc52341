// Stand-in for the scanner's CaptureActivityHandler (zxing.utils): asks the camera for preview
// frames and decodes each with zxing core (only the formats that the activity's intent names under
// FORMATS, when it names any); a decoded code goes to the activity's handleDecodeResult, an
// unreadable frame is followed by a request for the next one.
package com.galdenex.dl.bossapp.zxing.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galdenex.dl.bossapp.zxing.CaptureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.Collections;

import camera.CameraManager;

public class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1;
    /** The intent extra with the zxing BarcodeFormats to read (a serializable collection). */
    public static final String FORMATS = "decode_formats";

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();

    /** decodeMode is the decode mode of the real scanner; the stand-in goes by FORMATS instead. */
    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Collection<?> formats = (Collection<?>) activity.getIntent().getSerializableExtra(FORMATS);
        if (formats != null) {
            reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, formats));
        }
        cameraManager.requestPreviewFrame(this, DECODE);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != DECODE) {
            return;
        }
        RGBLuminanceSource source = new RGBLuminanceSource(message.arg1, message.arg2, (int[]) message.obj);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            cameraManager.requestPreviewFrame(this, DECODE);
            return;
        } finally {
            reader.reset();
        }
        activity.handleDecodeResult(result, new Bundle());
    }

    public void quitSynchronously() {
        removeMessages(DECODE);
    }
}
