/*
 * Stands in for the remote job service: each JobApi call returns an RxJava Observable that emits
 * one locally built response and completes, with no network access. The action calls (apply,
 * block, unblock, favorite, cancel favorite) each answer with a BaseResponse whose resultCode is
 * 200, whatever id is passed. The read calls build their responses by parsing the JSON string
 * constants below with fastjson. The three list endpoints share the jobs fixture, getJob uses the
 * job fixture, and getBlockJobList clones the blockJob fixture 51 times with times counted down
 * from the caller's cursor. No state is kept between calls, so a block or favorite never changes
 * what a later read returns.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.job.BlockJob;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.BlockJobsResponse;
import com.cynefen.up.data.response.JobResponse;
import com.cynefen.up.data.response.JobsResponse;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

public final class MockJobApi implements JobApi {

   /**
    * Single blocked-job entry. getBlockJobList parses it again on every loop pass, so each list
    * entry is a separate object before its id, title and created_at are overwritten.
    */
   public static final String blockJob = "\n           {\n"
                                          + "      \"id\": \"11\",\n"
                                          + "      \"title\": \"某某岗位\",\n"
                                          + "      \"subtitle\": \"某某公司\",\n"
                                          + "      \"created_at\": 1490235867178\n"
                                          + "    }\n\n        ";

   /**
    * Job-detail response read by getJob. The job holds three forms, and each form holds labeled
    * fields whose contents are lists of strings. The escaped \n sequences inside the description
    * reach fastjson as JSON escapes, so the parsed text contains real line breaks.
    */
   public static final String job = "\n            {\n"
                                    + "  \"job\": {\n"
                                    + "    \"id\": \"5874a823a47657df5ff69641\",\n"
                                    + "    \"title\": \"某某2017春招-前端工程师\",\n"
                                    + "    \"description\": \"268人看过，邀请过10人\",\n"
                                    + "    \"status\" : \"6月30日刷新\",\n"
                                    + "    \"blocked\": false,\n"
                                    + "    \"forms\": [\n"
                                    + "      {\n"
                                    + "        \"id\": \"1\",\n"
                                    + "        \"name\": \"岗位信息\",\n"
                                    + "        \"fields\": [\n"
                                    + "          {\n"
                                    + "            \"label\": \"名称\",\n"
                                    + "            \"contents\": [\n"
                                    + "              \"资深前端工程师\"\n"
                                    + "            ]\n"
                                    + "          },\n"
                                    + "          {\n"
                                    + "            \"label\": \"薪资\",\n"
                                    + "            \"contents\": [\n"
                                    + "              \"3000-5000\"\n"
                                    + "            ]\n"
                                    + "          }\n"
                                    + "        ]\n"
                                    + "      },\n"
                                    + "      {\n"
                                    + "        \"id\": \"2\",\n"
                                    + "        \"name\": \"岗位描述\",\n"
                                    + "        \"fields\": [\n"
                                    + "          {\n"
                                    + "            \"label\": \"描述\",\n"
                                    + "            \"contents\": [\n"
                                    + "              \"基于WEB的业务系统（PC端及移动端）界面实现\\n交互逻辑编写通过系统的需求文档，来进行原型设计\\n与后端人员协同调试系统BUG\"\n"
                                    + "            ]\n"
                                    + "          }\n"
                                    + "        ]\n"
                                    + "      },\n"
                                    + "      {\n"
                                    + "        \"id\": \"3\",\n"
                                    + "        \"name\": \"岗位要求\",\n"
                                    + "        \"fields\": [\n"
                                    + "          {\n"
                                    + "            \"label\": \"要求\",\n"
                                    + "            \"contents\": [\n"
                                    + "              \"3年以上相关经验，本科以上学历，精通js、css、html5 熟练掌握前端调测（样式调整、js代码调试）\",\n"
                                    + "              \"至少了解3种前端框架，如：jquery、extjs、easyui、 bootstrap、angularjs、reactjs等\",\n"
                                    + "              \"掌握WEB通信机制\",\n"
                                    + "              \"具备良好的英语查阅能力及新技术学习能力\"\n"
                                    + "            ]\n"
                                    + "          }\n"
                                    + "        ]\n"
                                    + "      }\n"
                                    + "    ]\n"
                                    + "  },\n"
                                    + "  \"resultCode\": 200\n"
                                    + "}\n        ";

    /**
     * List response holding exactly one job entry. getAppliedJobs, getFavoriteJobs and getJobs all
     * return a fresh parse of this string.
     */
    public static final String jobs = "\n            {\n"
                                     + "              \"result\": [\n"
                                     + "                {\n"
                                     + "                  \"id\": \"11\",\n"
                                     + "                  \"title\": \"某某岗位\",\n"
                                     + "                  \"subtitle\": \"某某公司\",\n"
                                     + "                  \"created_at\": 234235346346095464564\n"
                                     + "                }\n"
                                     + "              ],\n"
                                     + "              \"resultCode\": 200\n"
                                     + "            }\n        ";

    /**
     * Empty holder. Its private constructor means this field is the only instance there can be.
     */
    public static final Companion Companion = new Companion();

    /**
     * The context is neither stored nor used, because every response is built from the constants
     * in this class.
     */
    public MockJobApi(@NotNull Context context) {

    }

    @NotNull
    @Override
    public Observable<BaseResponse> applyJob(@NotNull String id) {
        // The id is ignored. Observable.just emits this response when subscribed and then
        // completes, so a subscriber always sees success.
        BaseResponse result = new BaseResponse();
        result.setResultCode(200);
        Observable<BaseResponse> observable = Observable.just(result);
        return observable;
    }

    @NotNull
    @Override
    public Observable<BaseResponse> blockJob(@NotNull String id) {
        // Same canned success as applyJob, and blocking an id has no effect on getBlockJobList.
        BaseResponse result = new BaseResponse();
        result.setResultCode(200);
        Observable<BaseResponse> observable = Observable.just(result);
        return observable;
    }

    @NotNull
    @Override
    public Observable<BaseResponse> cancelFavoriteJob(@NotNull String id) {
        // Canned success, and the id is ignored.
        BaseResponse result = new BaseResponse();
        result.setResultCode(200);
        Observable<BaseResponse> observable = Observable.just(result);
        return observable;
    }

    @NotNull
    @Override
    public Observable<BaseResponse> favoriteJob(@NotNull String id) {
        // Canned success, and favoriteJob has no effect on what getFavoriteJobs returns.
        BaseResponse result = new BaseResponse();
        result.setResultCode(200);
        Observable<BaseResponse> observable = Observable.just(result);
        return observable;
    }

    @NotNull
    @Override
    public Observable<JobsResponse> getAppliedJobs(@Nullable Long createdAt, @Nullable Boolean before, @Nullable Integer pageSize) {
        // createdAt, before and pageSize are ignored, so every page is the same one-entry list.
        // Each call parses a new object, so a caller that changes the result does not affect later
        // calls.
        JobsResponse result = JSON.parseObject(jobs, JobsResponse.class);
        Observable<JobsResponse> observable = Observable.just(result);
        return observable;
    }

    @NotNull
    @Override
    public Observable<BlockJobsResponse> getBlockJobList(@Nullable Long createdAt, @Nullable Boolean before, @Nullable Integer pageSize) {
        // The list is filled in place through getResult, so it must be set here before the loop
        // adds entries.
        BlockJobsResponse result = new BlockJobsResponse();
        result.setResultCode(200);
        result.setResult(new ArrayList<BlockJob>());
        // 51 mock entries counting down from createdAt (or 100000 when absent)
        for (int i = 1; i <= 51; i++) {
            BlockJob blockJob = JSON.parseObject(MockJobApi.blockJob, BlockJob.class);
            // The cursor defaults to 100000 when createdAt is null. With createdAt 5000 the times
            // run from 4999 (i = 1) down to 4949 (i = 51). With no cursor they run from 99999 down
            // to 99949. The before flag and pageSize are never read.
            blockJob.setCreatedAt((createdAt != null ? createdAt.longValue() : 100000L) - i);
            // Each id is taken from its time, so ids are unique within a page. Asking for the next
            // page with the last time, 4949, starts at 4948, so pages never overlap.
            blockJob.setId(String.valueOf(blockJob.getCreatedAt()));
            // The time is appended to the fixture's title, giving for example the title followed
            // by "-4999", so entries can be told apart in the list.
            blockJob.setTitle(blockJob.getTitle() + "-" + blockJob.getCreatedAt());
            result.getResult().add(blockJob);
        }
        Observable<BlockJobsResponse> observable = Observable.just(result);
        return observable;
    }

    @NotNull
    @Override
    public Observable<JobsResponse> getFavoriteJobs(@Nullable Long createdAt, @Nullable Boolean before, @Nullable Integer pageSize) {
        // Returns the same single-entry fixture as getAppliedJobs, and the paging arguments are
        // ignored.
        JobsResponse result = JSON.parseObject(jobs, JobsResponse.class);
        Observable<JobsResponse> observable = Observable.just(result);
        return observable;
    }

    @NotNull
    @Override
    public Observable<JobResponse> getJob(@NotNull String id) {
        // The id is ignored, so every id returns the same job with blocked set to false.
        JobResponse result = JSON.parseObject(job, JobResponse.class);
        Observable<JobResponse> observable = Observable.just(result);
        return observable;
    }

    @NotNull
    @Override
    public Observable<JobsResponse> getJobs(@Nullable Integer page, @Nullable Integer pageSize) {
        // page and pageSize are ignored, so every page repeats the one-entry fixture.
        JobsResponse result = JSON.parseObject(jobs, JobsResponse.class);
        Observable<JobsResponse> observable = Observable.just(result);
        return observable;
    }

    @NotNull
    @Override
    public Observable<BaseResponse> unblockJob(@NotNull String id) {
        // Canned success, and the id is ignored.
        BaseResponse result = new BaseResponse();
        result.setResultCode(200);
        Observable<BaseResponse> observable = Observable.just(result);
        return observable;
    }

    /**
     * Carries no members and exists only as the single Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
