/*
 * Implements FormApi over one Retrofit interface. Every instance call uses form/instance.json,
 * while the forms list uses forms.json. Every method seeds a ParamsBuilder with the stored uid and
 * token, adds a time pair and its own keys, signs the map, and passes it to RestApi. Create and
 * update both POST to the instance path and differ only in sending FORM_ID or INSTANCE_ID.
 * Fetching a blank or a stored instance shows the same split over GET, and delete uses DELETE with
 * INSTANCE_ID.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.form.Field;
import com.cynefen.up.data.response.FormInstanceResponse;
import com.cynefen.up.data.response.FormsResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import rx.Observable;

public final class FormApiImpl extends BaseApiImpl implements FormApi {
    // Backing delegate of the api property; getApi() resolves the service directly.
    private final ApiConstants apiDelegate;

    public FormApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
    }

    @Override
    public Observable<FormsResponse> getForms(String target, int... integrities) {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getTARGET(), target));
        // ArraysKt.sum adds the varargs in int arithmetic. Integrities 1, 2 and 4 become "7",
        // calling with none gives "0", and repeated values such as 1, 1 add up to "2".
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getINTEGRITY(), String.valueOf(ArraysKt.sum(integrities))));
        return api.getForms(
                builder.calcSignature()
                        .getBuilder()
                        .get()
        );
    }

    @Override
    public Observable<FormInstanceResponse> createFormInstance(String formId, List<Field> fields) {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getFORM_ID(), formId));
        // The field list is sent as one JSON string under the FIELDS key, serialized by fastjson.
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getFIELDS(), JSON.toJSONString(fields)));
        // Creation shares createOrUpdateFormInstance with update. The two requests differ only in
        // carrying FORM_ID here and INSTANCE_ID in updateFormInstance.
        return api.createOrUpdateFormInstance(builder.calcSignature()
                .getBuilder().get());
    }

    @Override
    public Observable<FormInstanceResponse> updateFormInstance(String instanceId, List<Field> fields) {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getINSTANCE_ID(), instanceId));
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getFIELDS(), JSON.toJSONString(fields)));
        return api.createOrUpdateFormInstance(builder.calcSignature()
                .getBuilder().get());
    }

    @Override
    public Observable<FormInstanceResponse> getEmptyFormInstance(String formId) {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getFORM_ID(), formId));
        // Same GET as getFormInstance, but keyed by FORM_ID instead of INSTANCE_ID.
        return api.getFormInstance(builder.calcSignature()
                .getBuilder().get());
    }

    @Override
    public Observable<FormInstanceResponse> getFormInstance(String instanceId) {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getINSTANCE_ID(), instanceId));
        return api.getFormInstance(builder.calcSignature()
                .getBuilder().get());
    }

    @Override
    public Observable<FormInstanceResponse> deleteFormInstance(String instanceId) {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getINSTANCE_ID(), instanceId));
        // Sent as a DELETE with the signed map in the query string, since RestApi binds it with
        // @QueryMap.
        return api.deleteFormInstance(builder.calcSignature()
                .getBuilder().get());
    }

    /**
     * Paths are relative to the Retrofit base URL from ServiceCreator; one instance path serves
     * POST, GET and DELETE.
     */
    private interface RestApi {
        @GET("forms.json")
        Observable<FormsResponse> getForms(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("form/instance.json")
        Observable<FormInstanceResponse> createOrUpdateFormInstance(@FieldMap Map<String, String> params);

        @GET("form/instance.json")
        Observable<FormInstanceResponse> getFormInstance(@QueryMap Map<String, String> params);

        @DELETE("form/instance.json")
        Observable<FormInstanceResponse> deleteFormInstance(@QueryMap Map<String, String> params);
    }

    /**
     * Resolved on each call through createApiService, as in the other classes here except
     * FeedbackApiImpl.
     */
    private RestApi getApi() {
        return ServiceCreator.instance.createApiService(RestApi.class);
    }

}
