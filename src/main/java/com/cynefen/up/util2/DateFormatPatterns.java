package com.cynefen.up.util2;

/**
 * The date patterns a form's date type asks for, under the names Field uses; the patterns
 * themselves are DateFormats' own.
 */
public final class DateFormatPatterns {
    public static final DateFormatPatterns instance = new DateFormatPatterns();

    private DateFormatPatterns() {
    }

    public final String yearMonthDay() {
        return DateFormats.Companion.getDateFormat();
    }

    public final String yearMonth() {
        return DateFormats.Companion.getYearMonthFormat();
    }

    public final String year() {
        return DateFormats.Companion.getYearFormat();
    }

    public final String hourMinuteSecond() {
        return DateFormats.Companion.getTimeFormat();
    }
}
