/*
 * Type token for FormInstanceAdapter, the instance type of the presenter binding.
 */
package com.cynefen.up.form;

import com.github.salomonbrys.kodein.TypeReference;

public final class FormHolderToken extends TypeReference<FormInstanceAdapter> {
    FormHolderToken() {}
}
