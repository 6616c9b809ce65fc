package com.cynefen.up.data.entity.form;

/**
 * A field whose values may be ranges: its hint and label each hold a start and an end part.
 */
public interface RangeField {
    boolean isRangeField();

    String hintStart();

    String hintEnd();

    String labelStart();

    String labelEnd();
}
