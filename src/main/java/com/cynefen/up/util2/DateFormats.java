/*
 * Holds date and time pattern strings written with pattern letters such as yyyy, MM, dd, HH and
 * mm, gathered in one Companion instance reachable as DateFormats.Companion. Every value is
 * assigned once, in the static initializer. The plain date, time, year and year-month patterns can
 * be read through getters; the other patterns are private constants.
 */
package com.cynefen.up.util2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface DateFormats {
    /**
     * Created once when the interface is initialized; the marker constructor only delegates to the
     * private one.
     */
    Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private static final String DATE_TIME_SLASH;
        private static final String DATE_TIME_DASH;
        private static final String DATE_TIME_DASH_SECONDS;
        private static final String COMPACT_DATE_TIME_SECONDS;
        private static final String MONTH_DAY_TIME;
        private static final String DATE_SLASH;
        private static String dateFormat;
        private static final String COMPACT_DATE;
        private static final String SHORT_DATE_SLASH;
        private static final String MONTH_DAY_SLASH;
        private static final String MONTH_DAY_DASH;
        private static final String TIME_HOUR_MINUTE;
        private static String timeFormat;
        private static final String DAY_OF_MONTH;
        private static final String YEAR_CHINESE;
        private static String yearFormat;
        private static String yearMonthFormat;
        private static final String YEAR_MONTH_CHINESE;
        private static final String FULL_DATE_CHINESE;
        private static final String AM_TIME_CHINESE;
        private static final String PM_TIME_CHINESE;
        private static final String WEEKDAY;
        private static final String MONTH_DAY_TIME_ALT;

        public final String getDateFormat() {
            return dateFormat;
        }

        public final String getTimeFormat() {
            return timeFormat;
        }

        public final String getYearFormat() {
            return yearFormat;
        }

        public final String getYearMonthFormat() {
            return yearMonthFormat;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        static {
            DATE_TIME_SLASH = "yyyy/MM/dd HH:mm";
            DATE_TIME_DASH = "yyyy-MM-dd HH:mm";
            DATE_TIME_DASH_SECONDS = "yyyy-MM-dd HH:mm:ss";
            COMPACT_DATE_TIME_SECONDS = "yyyyMMddHHmmss";
            MONTH_DAY_TIME = "MM-dd HH:mm";
            DATE_SLASH = "yyyy/MM/dd";
            // Read through getDateFormat: a four-digit year, two-digit month and two-digit day
            // separated by dashes.
            dateFormat = "yyyy-MM-dd";
            COMPACT_DATE = "yyyyMMdd";
            SHORT_DATE_SLASH = "yy/MM/dd";
            MONTH_DAY_SLASH = "MM/dd";
            MONTH_DAY_DASH = "MM-dd";
            TIME_HOUR_MINUTE = "HH:mm";
            // Read through getTimeFormat: 24-hour hours, minutes and seconds separated by colons;
            // TIME_HOUR_MINUTE is the same pattern without seconds.
            timeFormat = "HH:mm:ss";
            DAY_OF_MONTH = "dd";
            // These patterns place literal Chinese characters between the pattern letters. In
            // FULL_DATE_CHINESE, the single M and d print month and day without leading zeros.
            YEAR_CHINESE = "yyyy年";
            yearFormat = "yyyy";
            yearMonthFormat = "yyyy-MM";
            YEAR_MONTH_CHINESE = "yyyy 年 M 月";
            FULL_DATE_CHINESE = "yyyy年M月d日";
            // Both use hh, the 12-hour clock, behind a fixed literal prefix, so the caller must
            // pick the morning or the afternoon pattern; nothing here makes that choice.
            AM_TIME_CHINESE = "上午hh:mm";
            PM_TIME_CHINESE = "下午hh:mm";
            WEEKDAY = "EEE";
            MONTH_DAY_TIME_ALT = "MM-dd HH:mm";
        }
    }
}
