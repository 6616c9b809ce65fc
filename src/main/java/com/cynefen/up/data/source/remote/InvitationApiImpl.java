/*
 * Sends the invitation calls of the remote API through Retrofit and returns each reply as an
 * RxJava Observable. Every public method follows the same order. It gets the RestApi service from
 * getApi and builds a ParamsBuilder from the context and the stored uid and token. It then adds
 * the time entry and any optional fields whose arguments are non-null, computes the signature, and
 * passes the resulting map to the matching RestApi method. Ids that name a resource go into the
 * URL path. The remaining parameters go in the form body for POST or the query string for GET.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.InvitationMessageResponse;
import com.cynefen.up.data.response.InvitationMessagesResponse;
import com.cynefen.up.data.response.InvitationResponse;
import com.cynefen.up.data.response.InvitationsBadgeResponse;
import com.cynefen.up.data.response.InvitationsResponse;
import com.cynefen.up.network2.ServiceCreator;
import com.cynefen.up.network2.ApiConstants;

import retrofit2.http.FieldMap;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

import kotlin.TuplesKt;

import rx.Observable;

public final class InvitationApiImpl extends BaseApiImpl implements InvitationApi {

    private final ApiConstants apiDelegate;
    /**
     * Asks the shared ServiceCreator for the upload-service binding of RestApi each time it is
     * called instead of keeping it in a field, so each request method gets its service at the
     * moment it runs.
     */
    private final RestApi getApi() {
        return ServiceCreator.instance.createUploadService(RestApi.class);
    }

    public InvitationApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
    }

    @Override
    public Observable<BaseResponse> acceptInvitation(String id, String content) {
        RestApi api = getApi();
        // The uid and token are read from the app preferences on every call, so a request always
        // carries the values stored at the moment it is built.
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        // The time entry from the builder is added first, before any caller-supplied field, in
        // every method of this class.
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // content is optional: when it is null, no CONTENT field is sent at all rather than an
        // empty one.
        if (null != content) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getCONTENT(), content));
        }
        // The id fills {id} in the path, so id "42" posts to invitation/42/accept.json, and the
        // signed map becomes the form-encoded body; calcSignature runs only after every field has
        // been added.
        return api.acceptInvitation(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<BaseResponse> clearInvitationBadge(String invitationId) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // Unlike the optional fields elsewhere in this class, the invitation id is added without a
        // null check.
        paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getINVITATION_ID(), invitationId));
        return api.clearInvitationBadge(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<InvitationResponse> getInvitation(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // A GET request: the id goes in the path, e.g. invitation/42.json, and the signed map is
        // sent as query parameters.
        return api.getInvitation(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<InvitationsResponse> getInvitations(Long refreshAt, Boolean previous, Integer limit) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // Each of the three paging arguments is sent only when non-null: refreshAt 1500, previous
        // true and limit 20 add REFRESH_AT "1500", PREVIOUS "true" and LIMIT "20". With all three
        // null, only the time entry and whatever the signature step adds are sent.
        if (null != refreshAt) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getREFRESH_AT(), String.valueOf(refreshAt)));
        }
        if (null != previous) {
            // The Boolean is unboxed only after the null check above, so a null never reaches the
            // ternary, and it is sent as the string "true" or "false".
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPREVIOUS(), previous ? "true" : "false"));
        }
        if (null != limit) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getLIMIT(), String.valueOf(limit)));
        }
        return api.getInvitations(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<InvitationsBadgeResponse> getInvitationsBadge(String timestamp) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // A null timestamp leaves the field out; a non-null one is sent under the INVITATION_ID
        // key.
        if (null != timestamp) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getINVITATION_ID(), timestamp));
        }
        return api.getInvitationsBadge(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<InvitationMessagesResponse> getInvitationMessages(String invitationId, String messageId, Boolean previous, Integer limit) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // invitationId goes into the path, while messageId, previous and limit are optional query
        // parameters, each dropped when null.
        if (null != messageId) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getMESSAGE_ID(), messageId));
        }
        if (null != previous) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPREVIOUS(), previous ? "true" : "false"));
        }
        if (null != limit) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getLIMIT(), String.valueOf(limit)));
        }
        return api.getInvitationMessages(invitationId, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<InvitationMessageResponse> sendTextMessage(String invitationId, String message) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // The message text is sent as the CONTENT form field, the same key acceptInvitation uses,
        // and is added without a null check.
        paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getCONTENT(), message));
        return api.sendTextMessage(invitationId, paramsBuilder.calcSignature().getBuilder().get());
    }

    /**
     * This is the Retrofit binding for the invitation endpoints, with paths resolved against the
     * base URL of the service that getApi returns. POST methods are form-encoded and read a
     * FieldMap, and GET methods read a QueryMap.
     */
    private interface RestApi {

        @POST("invitation/{id}/accept.json")
        @retrofit2.http.FormUrlEncoded
        Observable<BaseResponse> acceptInvitation(@Path("id") String id,
                @FieldMap Map<String, String> params);

        /**
         * The badge-clear call has no path id, so the invitation id travels only as a form field.
         */
        @POST("invitations/badge/clear.json")
        @retrofit2.http.FormUrlEncoded
        Observable<BaseResponse> clearInvitationBadge(
                @FieldMap Map<String, String> options);

        @GET("invitation/{id}.json")
        Observable<InvitationResponse> getInvitation(@Path("id") String id,
                @QueryMap Map<String, String> params);

        @GET("invitations.json")
        Observable<InvitationsResponse> getInvitations(@QueryMap Map<String, String> params);

        @GET("invitations/badge.json")
        Observable<InvitationsBadgeResponse> getInvitationsBadge(
                @QueryMap Map<String, String> params);

        @GET("invitation/{id}/messages.json")
        Observable<InvitationMessagesResponse> getInvitationMessages(@Path("id") String invitationId,
                @QueryMap Map<String, String> params);

        @POST("invitation/{id}/message.json")
        @retrofit2.http.FormUrlEncoded
        Observable<InvitationMessageResponse> sendTextMessage(@Path("id") String invitationId,
                @FieldMap Map<String, String> params);

    }

}
