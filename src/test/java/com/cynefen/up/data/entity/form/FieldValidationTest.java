/*
 * Passes form fields parsed from JSON to FieldValidationKt.validateError with a Robolectric
 * context, whose resources supply the English error texts compared here. The cases cover blank
 * values against the required flag, text length and pattern, number range and decimal places. They
 * also cover the kinds and date types a field reports after parsing.
 */
package com.cynefen.up.data.entity.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules a form field's value is checked by before saving (validateError), and the field kinds read from the server. */
@RunWith(RobolectricTestRunner.class)
public class FieldValidationTest {
    /**
     * The context supplies the string resources that the error messages come from.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Field field(String json) {
        return JSON.parseObject(json, Field.class);
    }

    private List<String> errors(Field field, String value) {
        return FieldValidationKt.validateError(field, value, context);
    }

    @Test
    public void blankValuesAreRefusedOnlyWhenRequiredWithAMessageByKind() {
        // A single space on an optional text field gives no error, so a blank value is refused
        // only when the field is required.
        assertEquals(Collections.emptyList(), errors(field("{type:'text'}"), " "));
        assertEquals(Arrays.asList("Please fill in correct content"), errors(field("{type:'number',required:true}"), ""));
        // The message depends on the kind: a required number asks for correct content, a required
        // region asks the user to select.
        assertEquals(Arrays.asList("Please select"), errors(field("{type:'region',required:true}"), ""));
    }

    @Test
    public void textKeepsToItsLengthAndFormat() {
        // With min 2, max 4 and the pattern [a-z]+: a is too short, abcde too long, AB fails the
        // pattern, and abc passes.
        Field text = field("{type:'text',text_min:2,text_max:4,text_format:'[a-z]+'}");
        assertEquals(Arrays.asList("The content must be at least 2 characters"), errors(text, "a"));
        assertEquals(Arrays.asList("The content must be at most 4 characters"), errors(text, "abcde"));
        assertEquals(Arrays.asList("Please fill in correct content"), errors(text, "AB"));
        assertTrue(errors(text, "abc").isEmpty());
    }

    @Test
    public void numberKeepsToItsLimitsAndDecimals() {
        Field number = field("{type:'number',number_min:1,number_max:50,number_decimal:1}");
        // Range 1 to 50 with one decimal place: 0 is below, 50.5 above, 1.25 has two decimals, and
        // ten is not a number, each giving exactly one error.
        for (String bad : new String[]{"0", "50.5", "1.25", "ten"}) assertEquals(bad, 1, errors(number, bad).size());
        // 49.5 and " 50 " pass, so surrounding spaces are accepted; 2.50 passes although it is
        // written with two decimals.
        for (String good : new String[]{"1", "49.5", " 50 ", "2.50"}) assertTrue(good, errors(number, good).isEmpty());
    }

    @Test
    public void theServersBooleanAndDateKindsAreEditable() {
        Field bool = field("{type:'uuuuuundefined',values:[{value:'yes'}]}");
        assertTrue(bool.validForEdit());
        // Its one value, given as yes, reads back as false, and the field counts as editable.
        assertEquals("false", bool.getValues().get(0).getValue());
        // date_flags holds six booleans: the first two set give year_month, and the last three set
        // give hour_minute_second.
        assertEquals("year_month", field("{type:'date',date_flags:[true,true,false,false,false,false]}").getDateType());
        assertEquals("hour_minute_second", field("{type:'date',date_flags:[false,false,false,true,true,true]}").getDateType());
        // Flags set only in the fourth and fifth places match no date type, so the field reads as
        // invalid and is not displayable.
        Field invalid = field("{type:'date',date_flags:[false,false,false,true,true,false]}");
        assertEquals("invalid", invalid.getDateType());
        assertTrue(!invalid.validForDisplay());
    }
}
