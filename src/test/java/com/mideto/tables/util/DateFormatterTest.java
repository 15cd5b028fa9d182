/*
 * Sets the default zone to GMT+02:00, so 23:00 UTC on 1 January 1970 falls on the next day. The
 * formatted text must end with that date, and a null date gives null. The default zone is restored
 * in finally.
 */
package com.mideto.tables.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Date;
import java.util.TimeZone;

public class DateFormatterTest {

    @Test
    public void formatsDayAndDateInTheDefaultZone() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            assertTrue(DateFormatter.format(new Date(23L * 3600 * 1000), null).endsWith(", 02/01/1970"));
            assertNull(DateFormatter.format(null, null));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
