/*
 * Declares the form operations: listing forms for a target, fetching a blank or a stored instance,
 * and creating, updating and deleting instances.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.entity.form.Field;
import com.cynefen.up.data.response.FormInstanceResponse;
import com.cynefen.up.data.response.FormsResponse;

import java.util.List;

import rx.Observable;

public interface FormApi {

    /**
     * The implementation sums integrities into one value, so 1, 2 and 4 are sent as 7.
     */
    Observable<FormsResponse> getForms(String target, int... integrities);

    Observable<FormInstanceResponse> createFormInstance(String formId, List<Field> fields);

    Observable<FormInstanceResponse> updateFormInstance(String instanceId, List<Field> fields);

    Observable<FormInstanceResponse> getEmptyFormInstance(String formId);

    Observable<FormInstanceResponse> getFormInstance(String instanceId);

    Observable<FormInstanceResponse> deleteFormInstance(String instanceId);
}
