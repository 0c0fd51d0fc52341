// Stand-in for the scanner's CameraManager (camera): the camera is a device. Each picture given
// with CameraManager.setFrame is one camera frame; while the driver is open, a requestPreviewFrame
// hands the next frame's pixels to the given handler (arg1 width, arg2 height, obj the ARGB int[]),
// at once if a frame is waiting, else when the next one is given. Used on the main thread.
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {
    private static Bitmap frame;
    private static boolean frameDelivered;
    private static CameraManager openCamera;

    private final Context context;
    private boolean open;
    private Handler previewHandler;
    private int previewMessage;

    public CameraManager(Context context) {
        this.context = context;
    }

    /** Gives the camera its next frame (null: none). */
    public static void setFrame(Bitmap picture) {
        frame = picture;
        frameDelivered = false;
        if (openCamera != null) {
            openCamera.deliver();
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
        openCamera = this;
    }

    public void closeDriver() {
        open = false;
        previewHandler = null;
        if (openCamera == this) {
            openCamera = null;
        }
    }

    public Point getScreenResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** Asks for one preview frame, sent to the handler as message {@code message}. */
    public void requestPreviewFrame(Handler handler, int message) {
        previewHandler = handler;
        previewMessage = message;
        deliver();
    }

    private void deliver() {
        Bitmap picture = frame;
        if (!open || previewHandler == null || picture == null || frameDelivered) {
            return;
        }
        frameDelivered = true;
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        previewHandler.obtainMessage(previewMessage, width, height, pixels).sendToTarget();
        previewHandler = null;
    }
}
