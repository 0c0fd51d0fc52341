package dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Builds the app's message dialogs (a message with yes/no buttons).
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static class DialogBuilder extends AlertDialog.Builder {

        public DialogBuilder(Context context) {
            super(context);
        }
    }
}
