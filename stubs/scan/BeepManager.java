// Stand-in for the scanner's BeepManager (scan): plays R.raw.beep and vibrates on a decode.
package scan;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Vibrator;

import com.superssoft.turkey.bossapp.R;

public class BeepManager {
    private final Activity activity;
    private SoundPool soundPool;
    private int beepId;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()).build();
            beepId = soundPool.load(activity, R.raw.beep, 1);
        }
        soundPool.play(beepId, 1f, 1f, 1, 0, 1f);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    public synchronized void close() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
