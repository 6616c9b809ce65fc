package com.cynefen.up.data.entity.form;

/**
 * A value that holds a start and an end, both for the stored value and for the label shown.
 */
public interface RangeValue {
    String getValueStart();

    void setValueStart(String value);

    String getValueEnd();

    void setValueEnd(String value);

    String getLabelStart();

    void setLabelStart(String value);

    String getLabelEnd();

    void setLabelEnd(String value);
}
