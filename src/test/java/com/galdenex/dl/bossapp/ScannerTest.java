/*
 * Drives the scanning activity through Robolectric, with frames fed in through the static
 * CameraManager.setFrame. Each test opens the activity and hands it the preview holder. It then
 * sets a picture drawn with a ZXing writer and runs the main looper so the frame is delivered and
 * decoded. The result is read back from the finishing activity's result intent. The frame is
 * static and would outlive a test, so the @After method clears it.
 */
package com.galdenex.dl.bossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceView;

import com.galdenex.dl.bossapp.zxing.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.superssoft.turkey.bossapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import camera.CameraManager;

/** The QR scanner (zxing/CaptureActivity, and the scan kit on it) reads what the camera stand-in is shown. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @After
    public void takeAwayPicture() {
        // With null there is no frame waiting, so a scanner opened in the next test gets nothing
        // until that test sets one.
        CameraManager.setFrame(null);
    }

    private static Bitmap picture(String text) throws Exception {
        return picture(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200));
    }

    /**
     * Paints a 200 by 200 matrix row by row, opaque black for set modules and opaque white
     * elsewhere: the module at x 3, y 2 lands at index 2 * 200 + 3 = 403.
     */
    private static Bitmap picture(BitMatrix matrix) {
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }

    private static CaptureActivity openScanner() {
        return openScanner(Robolectric.buildActivity(CaptureActivity.class).setup().get());
    }

    private static CaptureActivity openScanner(CaptureActivity activity) {
        // Runs the work the activity posted while starting, then calls surfaceCreated by hand with
        // the preview's holder.
        shadowOf(Looper.getMainLooper()).idle();
        SurfaceView preview = activity.findViewById(R.id.capture_preview);
        activity.surfaceCreated(preview.getHolder());
        return activity;
    }

    @Test
    public void returnsTheTextOfTheQrCodeShown() throws Exception {
        CaptureActivity activity = openScanner();
        CameraManager.setFrame(picture("VOUCHER-4711"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("VOUCHER-4711", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void keepsScanningWhileTheFrameHoldsNoCode() throws Exception {
        CaptureActivity activity = openScanner();
        // A new ARGB_8888 bitmap has every pixel zero, so this frame holds no code.
        CameraManager.setFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // CameraManager drops its handler after each delivery, so this second frame only arrives
        // if the scanner asked for another frame after the empty one.
        CameraManager.setFrame(picture("8812 3344"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8812 3344", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void theScanKitReadsOnlyTheTypesAskedFor() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 2, with only the QR and Data Matrix types; the intent this starts is then
        // replayed into the scan kit's activity, which openScanner takes as a CaptureActivity.
        ScanUtil.startScan(caller, 2, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE).create());
        CaptureActivity scanner = openScanner(Robolectric.buildActivity(ScanKitActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get());
        // A Code 128 barcode of the same digits, a type left out of the request.
        Bitmap barcode = picture(new Code128Writer().encode("1111222233334444", BarcodeFormat.CODE_128, 200, 200));
        CameraManager.setFrame(barcode);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scanner.isFinishing());
        CameraManager.setFrame(picture("1111222233334444"));
        shadowOf(Looper.getMainLooper()).idle();
        // The scan kit returns an HmsScan parcel under ScanUtil.RESULT instead of the plain
        // "result" string.
        HmsScan scan = shadowOf(scanner).getResultIntent().getParcelableExtra(ScanUtil.RESULT);
        assertEquals("1111222233334444", scan.originalValue);

        CaptureActivity own = openScanner(); // the app's own scanner reads every format
        // The same Code 128 bitmap, now shown to the app's own scanner.
        CameraManager.setFrame(barcode);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1111222233334444", shadowOf(own).getResultIntent().getStringExtra("result"));
    }
}
