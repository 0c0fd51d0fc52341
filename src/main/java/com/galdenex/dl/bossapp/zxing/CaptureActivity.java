/*
 * Full-screen barcode scanner: shows a camera preview on a SurfaceView, animates a scan line, and
 * returns the decoded text to its caller. initCamera opens the camera, creates the
 * CaptureActivityHandler and computes the framing rectangle in camera resolution. It is reached
 * from onResume when the surface already exists, or from surfaceCreated when the surface arrives
 * later. onPause tears this down again, and handleDecodeResult beeps, puts the text and framing
 * size into the result, and finishes.
 */
package com.galdenex.dl.bossapp.zxing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.Result;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.zxing.utils.CaptureActivityHandler;

import camera.CameraManager;

import scan.BeepManager;
import scan.InactivityTimer;

import java.io.IOException;
import java.lang.reflect.Field;

public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    private CameraManager cameraManager;        // 相机管理类
    private CaptureActivityHandler captureHandler;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. Tells onResume whether it can open
     * the camera now or must wait for the callback.
     */
    private boolean hasSurface = false;   // 决定了相机被第一次打开后要不要初始化它才
    private InactivityTimer inactivityTimer;      // 超时管理
    private BeepManager beepManager;          // 扫描成功音响

    private ImageView scanLineView;               // 扫描线
    private SurfaceView previewView = null;       // 获取预览帧数据并绘制
    private Rect framingRect = null;              // 矩形对角线顶点坐标(left, top, right, bottom)
    private RelativeLayout containerView;                // 区域容器
    private RelativeLayout cropView;                    // 截屏框

    private int getStatusBarHeight() {      // 获取状态栏高度
        try {
            // Reads the platform's internal status_bar_height dimension id through reflection. Any
            // failure along the way is logged, and the height counts as 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int i = Integer.parseInt(field.get(o).toString());
            return getResources().getDimensionPixelSize(i);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // A null holder throws before the try block, so the exception propagates out of
        // surfaceCreated uncaught.
        if(surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A surface callback that arrives after the camera is already open is logged and ignored.
        if(cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // onResume resets the handler to null, so each resume builds a fresh one once the
            // driver is open.
            if(captureHandler == null) {
                // 初始化CaptureActivityHandler
                captureHandler = new CaptureActivityHandler(this, cameraManager, 768);
            }
            updateFramingRect();            // 计算扫描区域对应的 Rect
        } catch(IOException ioe) {
            Log.w(TAG, ioe);
            showCameraErrorDialog();
        } catch(RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            showCameraErrorDialog();
        }
    }

    private void updateFramingRect() {
        // 获取宽高信息
        int screenHeight = cameraManager.getScreenResolution().y;
        // Maps the crop view from window pixels onto the camera resolution with the axes swapped.
        // x and width scale by the resolution's y over the container width; y and height scale by
        // the resolution's x over the container height.
        int screenWidth = cameraManager.getScreenResolution().x;

        // 获取窗口的位置信息
        int windowPositions[] = new int[2];
        cropView.getLocationInWindow(windowPositions); // x y 位置

        // 获取窗口的宽高信息
        int cropLeft = windowPositions[0];       // crop 距离最左边的距离
        // The status bar height is subtracted from the window y, so the top is measured from below
        // the status bar.
        int cropTop = windowPositions[1] - getStatusBarHeight();            // crop 距离最顶部的距离
        int cropWidth = cropView.getWidth();
        int cropHeight = cropView.getHeight();
        int containerWidth = containerView.getWidth();
        int containerHeight = containerView.getHeight();

        // 按比例换算到分辨率
        int resultLeft = cropLeft * screenHeight / containerWidth;
        // With a resolution of x 1920, y 1080 and a 720 by 1280 container, a 400 x 400 crop at
        // (160, 400) maps to left 160*1080/720 = 240, top 400*1920/1280 = 600, and size 600 x 600.
        // Multiplying before dividing keeps precision. A zero container size throws
        // ArithmeticException, which initCamera's RuntimeException handler turns into the error
        // dialog.
        int resultTop = cropTop * screenWidth / containerHeight;
        int resultWidth = cropWidth * screenHeight / containerWidth;
        int resultHeight = cropHeight * screenWidth / containerHeight;

        // 构建对应位置的Rect
        this.framingRect = new Rect(
                resultLeft,        // left 从此横坐标开始绘制
                resultTop,         // top 从此纵坐标开始绘制
                resultWidth + resultLeft,      //right
                resultHeight + resultTop       //bottom
        );
    }

    /**
     * 显示相机无法打开的提示对话框
     */
    private void showCameraErrorDialog() {
        // Both buttons just dismiss the dialog; neither finishes the activity.
        AlertDialog twoButtonDialog = new AlertDialog.Builder(this).create();
        twoButtonDialog.setMessage(getString(R.string.unable_to_open_camera));
        twoButtonDialog.setTitle(getString(R.string.err_9));
        twoButtonDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int i) {
                d.dismiss();
            }
        });
        twoButtonDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int i) {
                d.dismiss();
            }
        });
        twoButtonDialog.show();
    }

    /**
     * 视图获取
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);     // keep screen on
        setContentView(R.layout.activity_scan);

        previewView = (SurfaceView) findViewById(R.id.capture_preview);             // SurfaceView
        containerView = (RelativeLayout) findViewById(R.id.capture_container);      // 区域容器
        cropView = (RelativeLayout) findViewById(R.id.capture_crop_view);           // 扫描区域外壳
        scanLineView = (ImageView) findViewById(R.id.capture_scan_line);            // 扫描线

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // The scan line slides down by 90% of its parent's height over 4.5 seconds, then jumps
        // back and repeats indefinitely.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,                // 横向平移
                Animation.RELATIVE_TO_PARENT, 0f ,
                Animation.RELATIVE_TO_PARENT, 0f,                   // 竖向平移
                Animation.RELATIVE_TO_PARENT, 0.9f);

        animation.setDuration(4500);                    // 持续时间
        animation.setRepeatCount(-1);                   // 重复次数 -1 表示无限制
        animation.setRepeatMode(Animation.RESTART);     // 重复模式 RESTART 动画完成后重新开始执行
        scanLineView.startAnimation(animation);         // 启动动画
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();          // 超时管理类
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, and every item, handled or not, is reported as consumed.
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped and cleared before the camera driver closes. initCamera
        // creates a new one.
        if(captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();

        // 没有 Surface 时移除回调
        if(!hasSurface) {
            SurfaceHolder surfaceHolder = previewView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new CameraManager is built on each resume, after onPause closed the previous driver.
        cameraManager = new CameraManager(getApplication());

        captureHandler = null;

        if(hasSurface) {
            SurfaceHolder surfaceHolder = previewView.getHolder();
            initCamera(surfaceHolder);
        } else {
            // 添加回调函数
            SurfaceHolder surfaceHolder = previewView.getHolder();
            surfaceHolder.addCallback(this);
        }

        inactivityTimer.onResume();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if(surfaceHolder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Only the first surfaceCreated after the flag was cleared opens the camera.
        if(!hasSurface) {
            hasSurface = true;
            initCamera(surfaceHolder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }



    public Handler getCaptureHandler() {
        return captureHandler;
    }

    /**
     * framingRect must already have been computed by initCamera, since its width and height go
     * into the result.
     */
    public void handleDecodeResult(Result rawResult, Bundle bundle) {
        inactivityTimer.onActivity();   // 产生扫描开始活跃。
        beepManager.playBeepSoundAndVibrate();       // 播放声音并震动

        Intent intent = new Intent();

        // 手机分辨率——摄像头分辨率
        bundle.putInt("width", framingRect.width());
        bundle.putInt("height", framingRect.height());
        bundle.putString("result", rawResult.getText());        // 设置条码TXT编码

        // The caller receives RESULT_OK with extras "result" (the decoded text) and "width" and
        // "height" (the framing rectangle in camera-resolution pixels), plus whatever the bundle
        // already held.
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Null until initCamera has computed it.
     */
    public Rect getFramingRect() {
        return framingRect;
    }

}
