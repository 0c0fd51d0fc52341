/*
 * Formats with the US locale, so digits and the decimal point stay ASCII even after LanguageUtil
 * selects Arabic.
 */
package util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * A money amount with two decimals, such as 12.50.
     */
    public static String format(double money) {
        // For example, 12.5 gives "12.50" and 3 gives "3.00".
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(money);
    }

    public static String getTimestamp() {
        return format(new Date(), "yyyyMMddHHmmss");
    }
}
