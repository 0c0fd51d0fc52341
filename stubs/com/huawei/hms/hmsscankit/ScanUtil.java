// Stand-in for Huawei scan kit's ScanUtil (com.huawei.hms.hmsscankit): startScan opens the
// scanner (ScanKitActivity, the app's zxing scanner) for a result that carries an HmsScan under
// RESULT; the scanner reads only the code types that the options name.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.galdenex.dl.bossapp.zxing.utils.CaptureActivityHandler;
import com.google.zxing.BarcodeFormat;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.ArrayList;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        ArrayList<BarcodeFormat> formats = new ArrayList<>();
        for (int type : options.scanTypes) {
            if (type == HmsScanBase.QRCODE_SCAN_TYPE) formats.add(BarcodeFormat.QR_CODE);
            if (type == HmsScanBase.DATAMATRIX_SCAN_TYPE) formats.add(BarcodeFormat.DATA_MATRIX);
        }
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class).putExtra(CaptureActivityHandler.FORMATS, formats), requestCode);
        return 0;
    }
}
