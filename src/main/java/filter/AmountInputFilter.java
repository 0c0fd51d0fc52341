package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field hold only digits with at most two decimals ("12", "12.", "12.5",
 * "12.50"); an edit that would make anything else is dropped.
 */
public class AmountInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return result.isEmpty() || result.matches("\\d+(\\.\\d{0,2})?") ? null : "";
    }
}
