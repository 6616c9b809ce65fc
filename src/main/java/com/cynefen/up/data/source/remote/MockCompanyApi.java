/*
 * Fakes the company endpoints in memory. getCompany parses one fixed company JSON, block and
 * unblock report resultCode 200 without recording anything, and getBlockCompanyList builds a list
 * of 51 copies of a template entry. No method reads its arguments, so results never depend on the
 * requested id, the paging values or earlier block calls, and the parsed company always has
 * blocked set to false.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.job.BlockCompany;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.BlockCompaniesResponse;
import com.cynefen.up.data.response.CompanyResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import rx.Observable;

public final class MockCompanyApi implements CompanyApi {

    public static final String company = "\n" +
            "            {\n" +
            "  \"company\": {\n" +
            "    \"id\": \"5874a823a47657df5ff69641\",\n" +
            "    \"name\": \"途牛\",\n" +
            "    \"logo\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "    \"blocked\": false,\n" +
            "    \"views\": 280,\n" +
            "    \"invited_count\": 10,\n" +
            "    \"forms\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"name\": \"基本信息\",\n" +
            "        \"fields\": [\n" +
            "          {\n" +
            "            \"label\": \"公司名\",\n" +
            "            \"contents\": [\n" +
            "              \"京东\"\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"label\": \"公司规模\",\n" +
            "            \"contents\": [\n" +
            "              \"30-50人\"\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"label\": \"主营业务\",\n" +
            "            \"contents\": [\n" +
            "              \"服装\",\n" +
            "              \"电子产品\",\n" +
            "              \"食品\"\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"label\": \"创立日期\",\n" +
            "            \"contents\": [\n" +
            "              \"2000-01-01\"\n" +
            "            ]\n" +
            "          }\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  \"resultCode\": 200\n" +
            "}\n" +
            "        ";

    public static final String blockCompany = "\n" +
            "            {\n" +
            "      \"id\": \"11\",\n" +
            "      \"title\": \"某某企业\",\n" +
            "      \"created_at\": 1490235867178\n" +
            "    }\n" +
            "        ";

    public static final Companion Companion = new Companion();

    public MockCompanyApi(@NotNull Context context) {

    }

    @Override
    public Observable<CompanyResponse> getCompany(@NotNull String id) {
        CompanyResponse result = JSON.parseObject(company, CompanyResponse.class);
        return Observable.just(result);
    }

    @Override
    public Observable<BaseResponse> blockCompany(@NotNull String id) {
        // A bare BaseResponse with only resultCode 200 set; the id is not stored, so a later
        // getCompany still shows the company as not blocked.
        BaseResponse result = new BaseResponse();
        result.setResultCode(200);
        return Observable.just(result);
    }

    @Override
    public Observable<BaseResponse> unblockCompany(@NotNull String id) {
        BaseResponse result = new BaseResponse();
        result.setResultCode(200);
        return Observable.just(result);
    }

    @Override
    public Observable<BlockCompaniesResponse> getBlockCompanyList(@Nullable Long before_at, @Nullable Boolean sort_asc, @Nullable Integer limit) {
        // before_at, sort_asc and limit are all ignored; the list is 51 entries long whatever
        // limit asks for.
        BlockCompaniesResponse result = new BlockCompaniesResponse();
        result.setResultCode(200);
        result.setResult(new ArrayList<>());
        // The loop has no exit test of its own: it adds the entry, then stops once index reaches
        // 50, so indexes 0 through 50 give 51 entries with ids "0" to "50".
        for(int index = 0; true; index++ ) {
            // The local variable shadows the static template string, hence the qualified
            // MockCompanyApi.blockCompany; parsing afresh each pass gives distinct objects, so
            // setId changes only this entry.
            BlockCompany blockCompany = JSON.parseObject(MockCompanyApi.blockCompany, BlockCompany.class);
            blockCompany.setId(String.valueOf(index));
            result.getResult().add(blockCompany);
            if(index == 50) {
                break;
            }
        }
        return Observable.just(result);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
