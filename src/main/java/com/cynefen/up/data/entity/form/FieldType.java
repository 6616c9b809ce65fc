package com.cynefen.up.data.entity.form;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The settings each kind of field carries; Field implements them all and the field's type says
 * which apply.
 */
public interface FieldType {

    interface Text {
        int getTextMin();

        void setTextMin(int textMin);

        /**
         * Null or not positive means no upper limit.
         */
        Integer getTextMax();

        void setTextMax(Integer textMax);

        Pattern getTextPattern();

        void setTextPattern(Pattern textPattern);

        String getTextFormat();

        void setTextFormat(String textFormat);

        int getTextLines();

        void setTextLines(int textLines);
    }

    interface Number {
        boolean getNumberRange();

        void setNumberRange(boolean numberRange);

        Float getNumberMin();

        void setNumberMin(Float numberMin);

        Float getNumberMax();

        void setNumberMax(Float numberMax);

        /**
         * How many digits may follow the decimal point.
         */
        int getNumberDecimal();

        void setNumberDecimal(int numberDecimal);
    }

    interface Date {
        String getDateFormat();

        void setDateFormat(String dateFormat);

        boolean getDateRange();

        void setDateRange(boolean dateRange);

        /**
         * Six flags: year, month, day, hour, minute, second.
         */
        List<Boolean> getDateFlags();

        void setDateFlags(List<Boolean> dateFlags);
    }

    interface Major {
        boolean getMajorLeafOnly();

        void setMajorLeafOnly(boolean majorLeafOnly);
    }

    interface Region {
        boolean getRegionLeafOnly();

        void setRegionLeafOnly(boolean regionLeafOnly);
    }

    interface Select {
        com.cynefen.up.data.entity.form.Select getSelect();

        void setSelect(com.cynefen.up.data.entity.form.Select select);
    }
}
