// Stand-in for Huawei scan kit's ScanUtil (com.huawei.hms.hmsscankit): startScan opens the
// scanner (ScanKitActivity, the app's zxing scanner) for a result that carries an HmsScan under
// RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
        return 0;
    }
}
