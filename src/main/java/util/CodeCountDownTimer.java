package util;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

/**
 * Counts down on the "send code" button while the sent code is waited for, then enables it again.
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final Button button;
    private final CharSequence text;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, Button button, EditText codeEdit) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
        codeEdit.requestFocus();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
