/*
 * Fetches the full skill list. getSkills builds parameters from the stored uid and token, adds
 * only a timestamp and signs them with calcSignatureWithoutToken. The signed map is sent as the
 * query of a GET to skills.json through the service from createImageService.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.entity.Skill;
import com.cynefen.up.network2.RetrofitHelper;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import rx.Observable;

public final class SkillApiImpl extends BaseApiImpl implements SkillApi {

    private final RetrofitHelper openApiDelegate;

    public SkillApiImpl(Context context) {
        super(context);
        injectDependencies();
        openApiDelegate = new RetrofitHelper();
    }

    private RestApi getOpenApi() {
        return ServiceCreator.instance.createImageService(RestApi.class);
    }


    @Override
    public Observable<List<Skill>> getSkills() {
        // A new service object is requested from ServiceCreator on every call rather than kept in
        // a field.
        RestApi openApi = getOpenApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        // The timestamp is the only entry added beyond what the builder starts with.
        builder.unaryPlus(builder.time());
        return openApi.getSkills(builder.calcSignatureWithoutToken().getBuilder().get());
    }

    private interface RestApi {

        /**
         * 获取所有技能
         *
         * @return 数组
         */
        @GET("skills.json")
        Observable<List<Skill>> getSkills(@QueryMap Map<String, String> params);

    }

}
