package com.cynefen.up.data.entity.form

import android.content.Context
import com.cynefen.up.R

/**
 * Checks one value of this field against the field's settings and returns the error messages,
 * none when the value is acceptable. A blank value is an error only for a required field. Text
 * is checked for length and format, a number for being a number within its limits and with no
 * more decimal digits than allowed.
 */
fun Field.validateError(value: String, context: Context): List<String> {
    val errors = ArrayList<String>()
    if (value.isBlank()) {
        if (required) {
            errors.add(context.getString(if (type == Field.TEXT || type == Field.NUMBER || type == Field.COMPANY) R.string.text_please_fill_correct_content else R.string.text_please_select))
        }
        return errors
    }
    when (type) {
        Field.TEXT -> {
            if (value.length < textMin) {
                errors.add(context.getString(R.string.text_content_length_must_great_than_placeholder, textMin))
            }
            val max = textMax
            if (max != null && max > 0 && value.length > max) {
                errors.add(context.getString(R.string.text_content_length_must_less_than_placeholder, max))
            }
            val pattern = textPattern
            if (pattern != null && !pattern.matcher(value).matches()) {
                errors.add(context.getString(R.string.text_please_fill_correct_content))
            }
        }
        Field.NUMBER -> {
            val number = value.trim().toBigDecimalOrNull()
            val min = numberMin
            val max = numberMax
            if (number == null || number.stripTrailingZeros().scale() > numberDecimal.coerceAtLeast(0)
                    || (min != null && number < min.toString().toBigDecimal())
                    || (max != null && number > max.toString().toBigDecimal())) {
                errors.add(context.getString(R.string.text_please_fill_correct_content))
            }
        }
    }
    return errors
}
