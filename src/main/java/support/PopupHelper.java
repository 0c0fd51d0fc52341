/*
 * Inflates the layout with no parent, so the root's layout_ attributes are ignored, and makes the
 * window fill the screen in both directions.
 */
package support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-screen popup showing one layout; findView looks up its views.
 */
public class PopupHelper extends PopupWindow {

    public PopupHelper(Context context, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Searches the inflated content and returns null when no view has the id.
     */
    public View findView(int id) {
        return getContentView().findViewById(id);
    }
}
