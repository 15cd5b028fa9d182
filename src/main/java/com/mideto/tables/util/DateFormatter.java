package com.mideto.tables.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class DateFormatter {

    private static DateFormat formatter;

    static {
        // Shared static SimpleDateFormat, which is not thread-safe; for example it gives "Mon,
        // 05/06/2023".
        formatter = new SimpleDateFormat("EEE, dd/MM/yyyy");
    }

    /**
     * Format a date in the default time zone. The pattern argument is not used.
     */
    public static String format(Date date, final String pattern) {
        // A null date gives null rather than an empty string.
        if (date != null) {
            formatter.setTimeZone(TimeZone.getDefault());

            return formatter.format(date);
        }

        return null;
    }

}
