// Stand-in for Huawei scan kit's scanning screen (com.huawei.hms.hmsscankit): the app's zxing
// CaptureActivity, answering with an HmsScan under ScanUtil.RESULT as the scan kit does.
package com.huawei.hms.hmsscankit;

import android.content.Intent;
import android.os.Bundle;

import com.galdenex.dl.bossapp.zxing.CaptureActivity;
import com.google.zxing.Result;
import com.huawei.hms.ml.scan.HmsScan;

public class ScanKitActivity extends CaptureActivity {
    @Override
    public void handleDecodeResult(Result rawResult, Bundle bundle) {
        setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(rawResult.getText())));
        finish();
    }
}
