/*
 * Wraps the form endpoints so that each API call passes through validateResponse before callers
 * see it. Creating, updating and deleting form instances, and listing forms, return the validated
 * stream with only a null form list changed to an empty one. Fetching an empty or existing
 * instance can also lift a private operator. It changes each select field in the response in
 * place, putting a "no selection" option with an empty value first. toIdValueString flattens a
 * field list into one sorted id/value string.
 */
package com.cynefen.up.data.source

import android.content.Context
import com.cynefen.up.R
import com.cynefen.up.config.ValidationConfig
import com.cynefen.up.data.entity.form.Field
import com.cynefen.up.data.entity.form.Form
import com.cynefen.up.data.entity.form.Option
import com.cynefen.up.data.response.FormInstanceResponse
import com.cynefen.up.data.source.remote.FormApi
import com.cynefen.up.rx.validateResponse
import timber.log.Timber
import rx.Observable
import rx.Subscriber

class FormService(val context: Context, private val api: FormApi) {

    /**
     * Edits each emitted response in place and passes it on. The inner Subscriber is built from
     * the downstream subscriber, so it shares that subscriber's subscriptions and unsubscribes
     * with it.
     */
    private inner class AddEmptyValueToSelectField : Observable.Operator<FormInstanceResponse, FormInstanceResponse> {
        override fun call(subscriber: Subscriber<in FormInstanceResponse>?): Subscriber<in FormInstanceResponse> {
            return object : Subscriber<FormInstanceResponse>(subscriber) {

                override fun onCompleted() {
                    if (subscriber?.isUnsubscribed != true) {
                        subscriber?.onCompleted()
                    }
                }

                override fun onError(e: Throwable) {
                    if (subscriber?.isUnsubscribed != true) {
                        subscriber?.onError(e)
                    }
                }

                override fun onNext(formInstanceResponse: FormInstanceResponse) {
                    //在第一个选项中追加未选择的选项
                    formInstanceResponse.instance?.fields?.forEach {
                        // Only fields whose type is exactly "select" are changed. If the select or
                        // its options list is null, the field is skipped. Each emission inserts
                        // one more entry, so lifting this operator twice would add two.
                        if (it.type == "select") {
                            it.select?.options?.add(0, Option(context.getString(R.string.text_no_select), ""))
                        }
                    }
                    // Forwards only while downstream is still subscribed. A null subscriber means
                    // the event is dropped.
                    if (subscriber?.isUnsubscribed != true) {
                        subscriber?.onNext(formInstanceResponse)
                    }
                }
            }
        }
    }

    fun createFormInstance(formId: String, fields: List<Field>): Observable<FormInstanceResponse> {
        return api.createFormInstance(formId, fields).validateResponse()
    }

    fun deleteFormInstance(instanceId: String): Observable<FormInstanceResponse> {
        return api.deleteFormInstance(instanceId).validateResponse()
    }

    /**
     * 生成空的Form Instance
     * 注意：addEmptyValue为true时，单选Field中插入一个空选项
     */
    fun getEmptyFormInstance(formId: String, addEmptyValue: Boolean = true): Observable<FormInstanceResponse> {
        val observable = api.getEmptyFormInstance(formId).validateResponse()
        // addEmptyValue defaults to true, so callers get the prepended empty option unless they
        // opt out.
        return if (addEmptyValue) {
            observable.lift(AddEmptyValueToSelectField())
        } else {
            observable
        }


    }

    fun getFormInstance(instanceId: String, addEmptyValue: Boolean = true): Observable<FormInstanceResponse> {
        val observable = api.getFormInstance(instanceId).validateResponse()
        return if (addEmptyValue) {
            observable.lift(AddEmptyValueToSelectField())
        } else {
            observable
        }
    }

    fun getForms(target: String): Observable<List<Form>> {
        // A response with a null forms list becomes an empty list rather than an error.
        return api.getForms(target, 1, 2, 4).validateResponse().map { it.forms ?: ArrayList<Form>() }
    }

    /**
     * Sorts fields by id, treating a null id as "". Each field becomes its id followed directly by
     * its comma-joined values, and the fields are joined with "|||". For example, field "b" with
     * values 1 and 2 and field "a" with value x give "ax|||b1,2". For range fields, every
     * occurrence of ValidationConfig's scrambledText is removed from each value first.
     */
    fun toIdValueString(list: List<Field>): String {
        val string = list.sortedBy {
            it.id ?: ""
        }.map { f ->
            val isRangeField = f.isRangeField
            "${f.id ?: ""}${
                f.values.map { value ->
                    if (isRangeField) {
                        value.value.replace(ValidationConfig.INSTANCE.scrambledText, "")
                    } else {
                        value.value
                    }
                }.joinToString(",")
            }"
        }.joinToString("|||")
        Timber.d("FormService.toIdValueString: $string")
        return string
    }

    fun updateFormInstance(instanceId: String, fields: List<Field>): Observable<FormInstanceResponse> {
        return api.updateFormInstance(instanceId, fields).validateResponse()
    }

}
