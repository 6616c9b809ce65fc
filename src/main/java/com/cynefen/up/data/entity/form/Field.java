/*
 * Describes one form input read from JSON by fastjson, and carries the values a user enters for
 * it. The JSONField names map snake_case keys onto the text, number, date, major and region
 * settings. The type string decides which settings matter and whether the field can be edited or
 * shown, checked against TYPES. Several getters derive state and cache it: the date type from six
 * flags, the date format from that type, and the regex from the text format. Range values, labels
 * and hints keep a start part and an end part in one string, joined and split on the separator
 * from ValidationConfig.
 */
package com.cynefen.up.data.entity.form;

import b.InvitationMessagesAdapter;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynefen.up.util2.DateFormatPatterns;
import com.cynefen.up.util2.ExpiryChecker;
import com.cynefen.up.config.ValidationConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public final class Field implements FieldType.Date, FieldType.Major, FieldType.Number, FieldType.Region, FieldType.Select, FieldType.Text, RangeField {
    /**
     * This is the type name for a yes/no field; for this type, Value.getValue turns any value
     * other than TRUE into FALSE.
     */
    public static final String BOOLEAN = "uuuuuundefined";
    public static final String CERTIFICATE = "certificate";
    public static final String COMPANY = "company";
    public static final String DATE = "date";
    public static final String DATE_TYPE_HMS = "hour_minute_second";
    public static final String DATE_TYPE_INVALID = "invalid";
    public static final String DATE_TYPE_Y = "year";
    public static final String DATE_TYPE_YM = "year_month";
    public static final String DATE_TYPE_YMD = "year_month_day";
    public static final String FALSE = "false";
    public static final String MAJOR = "major";
    public static final String NUMBER = "number";
    public static final String REGION = "region";
    public static final String SELECT = "select";
    public static final String SKILL = "skill";
    public static final String TEXT = "text";
    public static final String TRUE = "true";
    public static final String UNIVERSITY = "university";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Each JSONField annotation names the snake_case JSON key that fastjson binds to the field
     * below it.
     */
    @JSONField(
        name = "text_min"
    )
    private int textMin;
    @JSONField(
        name = "text_max"
    )
    private Integer textMax;
    /**
     * getTextPattern compiles this from textFormat on its first call and caches it here; it has no
     * JSON key of its own.
     */
    private Pattern textPattern;
    @JSONField(
        name = "text_format"
    )
    private String textFormat;
    /**
     * Stays at one line when the JSON gives no value for it.
     */
    @JSONField(
        name = "text_lines"
    )
    private int textLines = 1;
    @JSONField(
        name = "number_range"
    )
    private boolean numberRange;
    @JSONField(
        name = "date_format"
    )
    private String dateFormat;
    @JSONField(
        name = "number_min"
    )
    private Float numberMin;
    @JSONField(
        name = "number_max"
    )
    private Float numberMax;
    @JSONField(
        name = "number_decimal"
    )
    private int numberDecimal;
    @JSONField(
        name = "date_range"
    )
    private boolean dateRange;
    /**
     * getDateType uses these only when exactly six are present; a list of any other size makes the
     * date type invalid.
     */
    @JSONField(
        name = "date_flags"
    )
    private List<Boolean> dateFlags;
    @JSONField(
        name = "major_leaf_only"
    )
    private boolean majorLeafOnly;
    @JSONField(
        name = "region_leaf_only"
    )
    private boolean regionLeafOnly;
    /**
     * Cache for getDateType; once it holds a non-empty string, the flags are no longer consulted.
     */
    private String dateType;
    private String id;
    private String label;
    private String type;
    private String hint;
    private Select select;
    private boolean required;
    private boolean multiple;
    /**
     * Starts empty, but getValues adds a blank Value before it returns, so callers of getValues
     * never see an empty list.
     */
    private List<Value> values = (List) (new ArrayList());
    /**
     * The type names that validForEdit accepts, spelled the same as the constants above.
     */
    private static final String[] TYPES = new String[]{"text", "number", "uuuuuundefined", "select", "region", "date", "university", "company", "major", "certificate", "skill"};

    public static void type$annotations() {
    }

    @Override
    public int getTextMin() {
        return this.textMin;
    }

    @Override
    public void setTextMin(int textMin) {
        this.textMin = textMin;
    }

    @Override
    public Integer getTextMax() {
        return this.textMax;
    }

    @Override
    public void setTextMax(Integer textMax) {
        this.textMax = textMax;
    }

    @Override
    public Pattern getTextPattern() {
        // The pattern is compiled lazily and only once. Later calls return the stored Pattern even
        // after setTextFormat changes the format, unless setTextPattern(null) clears it first. An
        // invalid regex makes Pattern.compile throw PatternSyntaxException here. With no format
        // and no pattern, the method returns null.
        if(this.textPattern == null && this.getTextFormat() != null) {
            this.textPattern = Pattern.compile(this.getTextFormat());
        }

        return this.textPattern;
    }

    @Override
    public void setTextPattern(Pattern textPattern) {
        this.textPattern = textPattern;
    }

    @Override
    public String getTextFormat() {
        return this.textFormat;
    }

    @Override
    public void setTextFormat(String textFormat) {
        this.textFormat = textFormat;
    }

    @Override
    public int getTextLines() {
        return this.textLines;
    }

    @Override
    public void setTextLines(int textLines) {
        this.textLines = textLines;
    }

    @Override
    public boolean getNumberRange() {
        return this.numberRange;
    }

    @Override
    public void setNumberRange(boolean numberRange) {
        this.numberRange = numberRange;
    }

    // Falls back to the pattern that matches the date type when no format is set.
    @Override
    public String getDateFormat() {
        // Once a non-null format is stored, even the empty string for an invalid or unknown date
        // type, later changes to the date flags no longer alter it unless setDateFormat(null) is
        // called first.
        if(this.dateFormat == null) {
            // Calling getDateType here may itself derive the type from dateFlags and cache it.
            String dateType = this.getDateType();
            String format;
            if(dateType != null) {
                switch(dateType) {
                    case "year_month":
                        format = DateFormatPatterns.instance.yearMonth();
                        break;
                    case "hour_minute_second":
                        format = DateFormatPatterns.instance.hourMinuteSecond();
                        break;
                    case "year":
                        format = DateFormatPatterns.instance.year();
                        break;
                    case "year_month_day":
                        format = DateFormatPatterns.instance.yearMonthDay();
                        break;
                    default:
                        format = "";
                        break;
                }
            } else {
                format = "";
            }

            this.dateFormat = format;
        }

        return this.dateFormat;
    }

    @Override
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public Float getNumberMin() {
        return this.numberMin;
    }

    @Override
    public void setNumberMin(Float numberMin) {
        this.numberMin = numberMin;
    }

    @Override
    public Float getNumberMax() {
        return this.numberMax;
    }

    @Override
    public void setNumberMax(Float numberMax) {
        this.numberMax = numberMax;
    }

    @Override
    public int getNumberDecimal() {
        return this.numberDecimal;
    }

    @Override
    public void setNumberDecimal(int numberDecimal) {
        this.numberDecimal = numberDecimal;
    }

    @Override
    public boolean getDateRange() {
        return this.dateRange;
    }

    @Override
    public void setDateRange(boolean dateRange) {
        this.dateRange = dateRange;
    }

    @Override
    public List<Boolean> getDateFlags() {
        return this.dateFlags;
    }

    @Override
    public void setDateFlags(List<Boolean> dateFlags) {
        this.dateFlags = dateFlags;
    }

    @Override
    public boolean getMajorLeafOnly() {
        return this.majorLeafOnly;
    }

    @Override
    public void setMajorLeafOnly(boolean majorLeafOnly) {
        this.majorLeafOnly = majorLeafOnly;
    }

    @Override
    public boolean getRegionLeafOnly() {
        return this.regionLeafOnly;
    }

    @Override
    public void setRegionLeafOnly(boolean regionLeafOnly) {
        this.regionLeafOnly = regionLeafOnly;
    }

    // Formats a millisecond value of a date field; non-numeric values are returned unchanged.
    public final String getDateTextByValue(String value) {
        // A field whose type is not date yields the empty string, whatever value is passed.
        if(!Intrinsics.areEqual(this.type, "date")) {
            value = "";
        } else if(value == null) {
            value = "";
        } else {
            try {
                // Example: "1500" parses as 1500 milliseconds, ExpiryChecker turns it into a Date,
                // and that Date is formatted with getDateFormat. Only text that Long.parseLong
                // rejects reaches the catch.
                Date date = ExpiryChecker.instance.toDate(Long.parseLong(value));
                String dateFormat = this.getDateFormat();
                value = InvitationMessagesAdapter.format(date, dateFormat);
            } catch(NumberFormatException e) {
            }
        }

        return value;
    }

    // Without an explicit type, derives it from the six flags: year, month, day, hour, minute, second.
    public final String getDateType() {
        String dateType = this.dateType;
        // An explicit non-empty type wins over the flags, whether it was set before or cached by
        // an earlier call.
        if(dateType != null && dateType.length() > 0) {
            return this.dateType;
        }

        List<Boolean> dateFlags = this.getDateFlags();
        if(dateFlags != null && dateFlags.size() == 6) {
            boolean hasYear = dateFlags.get(0).booleanValue();
            boolean hasMonth = dateFlags.get(1).booleanValue();
            boolean hasDay = dateFlags.get(2).booleanValue();
            boolean hasHour = dateFlags.get(3).booleanValue();
            boolean hasMinute = dateFlags.get(4).booleanValue();
            boolean hasSecond = dateFlags.get(5).booleanValue();
            // Only four flag patterns are accepted. Example: the flags true, true, false, false,
            // false, false give year_month, while true, false, true, false, false, false match
            // none of the patterns and give invalid.
            if(hasYear && !hasMonth && !hasDay && !hasHour && !hasMinute && !hasSecond) {
                this.dateType = "year";
            } else if(hasYear && hasMonth && !hasDay && !hasHour && !hasMinute && !hasSecond) {
                this.dateType = "year_month";
            } else if(hasYear && hasMonth && hasDay && !hasHour && !hasMinute && !hasSecond) {
                this.dateType = "year_month_day";
            } else if(!hasYear && !hasMonth && !hasDay && hasHour && hasMinute && hasSecond) {
                this.dateType = "hour_minute_second";
            } else {
                this.dateType = "invalid";
            }
        } else {
            // A missing list, or one whose size is not six, caches invalid; validForDisplay then
            // rejects a date field.
            this.dateType = "invalid";
        }

        return this.dateType;
    }

    private final void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getHint() {
        return this.hint;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public Select getSelect() {
        return this.select;
    }

    @Override
    public void setSelect(Select select) {
        this.select = select;
    }

    public final boolean getRequired() {
        return this.required;
    }

    public final void setRequired(boolean required) {
        this.required = required;
    }

    public final boolean getMultiple() {
        return this.multiple;
    }

    public final void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public final List<Value> getValues() {
        // Adds a blank Value to the live list when it is empty. Example: after removeValueAt(0) on
        // a one-entry list, the next call refills the list with one blank Value.
        if(this.values.isEmpty()) {
            this.values.add(new Value());
        }

        return this.values;
    }

    public final void setValues(List<Value> values) {
        Intrinsics.checkParameterIsNotNull(values, "<set-?>");
        this.values = values;
    }

    public final void addEmptyValue() {
        // This goes through getValues, so on an empty list it leaves two blank entries: the one
        // getValues adds and this one.
        this.getValues().add(new Value());
    }

    public final void removeValueAt(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list; removing the last entry
        // leaves the list empty until the next getValues call.
        this.getValues().remove(index);
    }

    public final void clearValueAt(int index) {
        // The entry is replaced with a fresh blank Value rather than removed, so the count and
        // order of entries stay the same.
        this.getValues().set(index, new Value());
    }

    @Override
    public String hintStart() {
        String hint = this.hint;
        // A null hint counts as empty. A hint without the separator gives its whole text as the
        // start, and an empty hint gives the empty string.
        List parts = StringsKt.split((CharSequence) (hint == null ? "" : hint), new String[]{ValidationConfig.INSTANCE.getScrambledText()}, false, 0);
        return !parts.isEmpty() ? (String) parts.get(0) : "";
    }

    @Override
    public String hintEnd() {
        String hint = this.hint;
        List parts = StringsKt.split((CharSequence) (hint == null ? "" : hint), new String[]{ValidationConfig.INSTANCE.getScrambledText()}, false, 0);
        // Only the text between the first and the second separator is returned; anything after a
        // second separator is dropped.
        return parts.size() > 1 ? (String) parts.get(1) : "";
    }

    @Override
    public String labelStart() {
        String label = this.label;
        // The label is split the same way as the hint in hintStart, and a null label counts as
        // empty.
        List parts = StringsKt.split((CharSequence) (label == null ? "" : label), new String[]{ValidationConfig.INSTANCE.getScrambledText()}, false, 0);
        return !parts.isEmpty() ? (String) parts.get(0) : "";
    }

    @Override
    public String labelEnd() {
        String label = this.label;
        List parts = StringsKt.split((CharSequence) (label == null ? "" : label), new String[]{ValidationConfig.INSTANCE.getScrambledText()}, false, 0);
        return parts.size() > 1 ? (String) parts.get(1) : "";
    }

    @Override
    public boolean isRangeField() {
        return this.getNumberRange() || this.getDateRange();
    }

    public final boolean validForEdit() {
        // A null type, or any name not in TYPES, fails. That includes a non-blank unknown name,
        // which validForDisplay still accepts.
        return ArraysKt.contains(this.TYPES, this.type);
    }

    public final boolean validForDisplay() {
        String type = this.type;
        if(type != null ? StringsKt.isBlank((CharSequence) type) : true) {
            return false;
        } else {
            // A non-date type passes once it is non-blank. A date type passes only if getDateType
            // does not give invalid, and that call may derive the type from the flags and cache
            // it.
            return !Intrinsics.areEqual(this.type, "date") || !Intrinsics.areEqual(this.getDateType(), "invalid");
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    // A range value keeps its start and end joined by the separator in value and label.
    public final class Value implements RangeValue {
        /**
         * Every text starts empty rather than null and the setters reject null, so the splits
         * below always have a string to work on. As an inner class, each Value reads the type of
         * the Field that owns it.
         */
        private String value = "";
        private String label = "";
        private String valueStart = "";
        private String valueEnd = "";
        private String labelStart = "";
        private String labelEnd = "";

        public final String getValue() {
            // For the yes/no type, anything other than exactly "true", including the empty
            // default, reads as "false"; for other types the stored text is returned unchanged.
            return !Intrinsics.areEqual(Field.this.getType(), "uuuuuundefined") ? this.value : (!Intrinsics.areEqual(this.value, "true") ? "false" : this.value);
        }

        public final void setValue(String value) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            this.value = value;
        }

        public final String getLabel() {
            return this.label;
        }

        public final void setLabel(String label) {
            Intrinsics.checkParameterIsNotNull(label, "<set-?>");
            this.label = label;
        }

        @Override
        public String getValueStart() {
            // This splits the value as getValue returns it, normalised for the yes/no type; with
            // no separator, the whole value is the start and getValueEnd is empty.
            List parts = StringsKt.split((CharSequence) this.getValue(), new String[]{ValidationConfig.INSTANCE.getScrambledText()}, false, 0);
            return !parts.isEmpty() ? (String) parts.get(0) : "";
        }

        @Override
        public void setValueStart(String value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.valueStart = value;
            StringBuilder text = (new StringBuilder()).append(this.valueStart);
            // Rebuilds value as the new start, the separator and the current end. Example: if
            // value holds "1", the separator and "5", then setValueStart("2") gives "2", the
            // separator and "5". Any third part after a second separator is lost.
            this.value = text.append(ValidationConfig.INSTANCE.getScrambledText()).append(this.getValueEnd()).toString();
        }

        @Override
        public String getValueEnd() {
            List parts = StringsKt.split((CharSequence) this.getValue(), new String[]{ValidationConfig.INSTANCE.getScrambledText()}, false, 0);
            return parts.size() > 1 ? (String) parts.get(1) : "";
        }

        @Override
        public void setValueEnd(String value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.valueEnd = value;
            StringBuilder text = (new StringBuilder()).append(this.getValueStart());
            // The current start is read before value is overwritten, so it survives; for an empty
            // value the start is "" and the result is the separator followed by the new end.
            this.value = text.append(ValidationConfig.INSTANCE.getScrambledText()).append(this.valueEnd).toString();
        }

        @Override
        public String getLabelStart() {
            List parts = StringsKt.split((CharSequence) this.label, new String[]{ValidationConfig.INSTANCE.getScrambledText()}, false, 0);
            return !parts.isEmpty() ? (String) parts.get(0) : "";
        }

        @Override
        public void setLabelStart(String value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.labelStart = value;
            StringBuilder text = (new StringBuilder()).append(this.labelStart);
            // Same rebuild as setValueStart, but on label: the new start, the separator, then the
            // end still held in label.
            this.label = text.append(ValidationConfig.INSTANCE.getScrambledText()).append(this.getLabelEnd()).toString();
        }

        @Override
        public String getLabelEnd() {
            List parts = StringsKt.split((CharSequence) this.label, new String[]{ValidationConfig.INSTANCE.getScrambledText()}, false, 0);
            return parts.size() > 1 ? (String) parts.get(1) : "";
        }

        @Override
        public void setLabelEnd(String value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.labelEnd = value;
            StringBuilder text = (new StringBuilder()).append(this.getLabelStart());
            // The start is read from label as it stood before this call, then label becomes that
            // start, the separator and the new end.
            this.label = text.append(ValidationConfig.INSTANCE.getScrambledText()).append(this.labelEnd).toString();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String[] getTYPES() {
            // Returns the shared array itself, not a copy, so a caller that changes an element
            // also changes what validForEdit accepts.
            return Field.TYPES;
        }
    }
}
