/*
 * Small view helpers: hiding a batch of views and checking a ViewState against up to four expected
 * ints in field order.
 */
package view;

import android.view.View;

import state.ViewState;

public class ViewUtils {

    /**
     * 隐藏所有view
     */
    public static void hideViews(View...views) {
        for (int i = 0; i < views.length; i++) {
            View e = views[i];
            // GONE also frees the view's layout space; a null element throws NullPointerException.
            e.setVisibility(View.GONE);
        }
    }

    /**
     * 依次比较前values.length个字段与给定值是否相同，只支持1到4个值
     */
    public static boolean matchesValues(ViewState vs, int... values) {
        // Zero values or more than four always return false; for example, (2, 5) checks first == 2
        // and second == 5.
        switch (values.length) {
            case 1:
                return vs.first == values[0];
            case 2:
                return vs.first == values[0] && vs.second == values[1];
            case 3:
                return vs.first == values[0] && vs.second == values[1] && vs.third == values[2];
            case 4:
                return vs.first == values[0] && vs.second == values[1] && vs.third == values[2] && vs.fourth == values[3];
            default:
                return false;
        }
    }
}
