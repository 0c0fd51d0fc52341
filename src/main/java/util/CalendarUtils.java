package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class CalendarUtils {

    /**
     * The last day of the month (1 to 12) of the year.
     */
    public static Date getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * A server time, "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd", as a date; null when it is neither.
     */
    public static Date toDate(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (ParseException | NullPointerException ignored) {
            }
        }
        return null;
    }

    /**
     * True when both months ("yyyy-MM") are given and the first is not after the second.
     */
    public static boolean isValidRange(String from, String to) {
        return from.matches("\\d{4}-\\d{2}") && to.matches("\\d{4}-\\d{2}") && from.compareTo(to) <= 0;
    }

    /**
     * A payment serial number: the time to the second and four random digits.
     */
    public static String generateSerial() {
        return DateUtils.getTimestamp() + String.format(Locale.US, "%04d", new Random().nextInt(10000));
    }
}
