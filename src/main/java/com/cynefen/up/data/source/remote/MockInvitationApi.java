/*
 * Serves fixed JSON fixtures as the InvitationApi responses. Each method parses its string
 * constant with fastjson and wraps the result in Observable.just, so subscribers get exactly one
 * item and then completion. Because every call parses a fresh copy, changes made to the parsed
 * objects never carry over to later calls. getInvitations does the most work: it rewrites each
 * list entry's id, title and badge from its arguments. getInvitation and sendTextMessage copy the
 * caller's id or text into the parsed object, and acceptInvitation and clearInvitationBadge build
 * a BaseResponse with code 200 without parsing anything.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.invitation.Invitation;
import com.cynefen.up.data.entity.invitation.ListDTO;
import com.cynefen.up.data.entity.invitation.Message;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.InvitationMessageResponse;
import com.cynefen.up.data.response.InvitationMessagesResponse;
import com.cynefen.up.data.response.InvitationResponse;
import com.cynefen.up.data.response.InvitationsBadgeResponse;
import com.cynefen.up.data.response.InvitationsResponse;

import rx.Observable;

public final class MockInvitationApi implements InvitationApi {

    /**
     * Fixture for getInvitations, holding fifteen list entries under "result" and a resultCode of
     * 200. getInvitations overwrites the id, title and badge of every entry, so the ids written
     * here never reach a caller. The other fields, including image, subtitle, at and refresh_at,
     * pass through as written. The refresh_at values rise by one from each entry to the next.
     */
    public static final String invitations = "\n" +
            "                {\n" +
            "                  \"result\": [\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69640\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"qiniu\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1fsfsfdsfdsf_31b1dc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867164\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69641\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31badasdasdasdasdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hj向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867165\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867166\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867167\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867168\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867169\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867170\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867171\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867172\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867173\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867174\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867175\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867176\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867177\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"id\": \"5874a823a47657df5ff69642\",\n" +
            "                      \"type\": \"job\",\n" +
            "                      \"image\": {\n" +
            "                        \"from\": \"cynefen\",\n" +
            "                        \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                      },\n" +
            "                      \"title\": \"某某岗位\",\n" +
            "                      \"subtitle\": \"Hr向你发送了邀请\",\n" +
            "                      \"at\": \"1分钟前\",\n" +
            "                      \"badge\": 3,\n" +
            "                      \"refresh_at\": 1490235867178\n" +
            "                    }\n" +
            "                  ],\n" +
            "                  \"resultCode\": 200\n" +
            "                }\n" +
            "        ";

    /**
     * Fixture for getInvitationsBadge, with a result of 120 and a resultCode of 200. It is
     * returned unchanged, whatever lastAt is.
     */
    public static final String badge = "\n" +
            "            {\n" +
            "              \"result\": 120,\n" +
            "              \"resultCode\": 200\n" +
            "            }\n" +
            "        ";

    /**
     * Fixture for getInvitation, holding one invitation with accepted set to false. Only its id is
     * replaced, by the requested id; type, job_id, company_id, time and location are the same for
     * every id.
     */
    public static final String detail = "\n" +
            "            {\n" +
            "              \"invitation\": {\n" +
            "                \"id\": \"5874a823a47657df5ff69640\",\n" +
            "                \"type\": \"Interview\",\n" +
            "                \"job_id\": \"5874a823a47657df5ff6964a\",\n" +
            "                \"company_id\": \"5874a823a47657df5ff6964b\",\n" +
            "                \"time\": \"面试时间：3月16日 上午10:00\",\n" +
            "                \"location\": \"面试地点：示例市示例区示例路1号\",\n" +
            "                \"accepted\": false\n" +
            "              },\n" +
            "              \"resultCode\": 200\n" +
            "            }\n" +
            "        ";

    /**
     * Fixture for getInvitationMessages, holding two text messages. The first has is_sender true
     * and the second false, so both sides of a conversation can be shown. It is returned as
     * written for any arguments.
     */
    public static final String invitationMessages = "\n" +
            "{\n" +
            "  \"messages\": [\n" +
            "    {\n" +
            "      \"id\": \"5874a823a47657df5ff696b0\",\n" +
            "      \"is_sender\": true,\n" +
            "      \"type\": \"text\",\n" +
            "      \"text\": \"你好同学，有些细节想了解下，能否给我你的联系方式比如电话？\",\n" +
            "      \"at\": \"2天前\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": \"5874a823a47657df5ff696b1\",\n" +
            "      \"is_sender\": false,\n" +
            "      \"type\": \"text\",\n" +
            "      \"text\": \"13333333333\",\n" +
            "      \"at\": \"半小时前\"\n" +
            "    }\n" +
            "  ],\n" +
            "  \"resultCode\": 200\n" +
            "}\n" +
            "        ";

    /**
     * Fixture for sendTextMessage; every field except text comes back exactly as written here.
     */
    public static final String sendMessage = "\n" +
            "            {\n" +
            "              \"message\": {\n" +
            "                \"id\": \"5874a823a47657df5ff696bc\",\n" +
            "                \"is_sender\": false,\n" +
            "                \"type\": \"text\",\n" +
            "                \"text\": \"13333333333\",\n" +
            "                \"at\": \"半小时前\"\n" +
            "              },\n" +
            "              \"resultCode\": 200\n" +
            "            }\n" +
            "        ";

    @Override
    public Observable<InvitationsResponse> getInvitations(Long sinceId, Boolean refresh, Integer limit) {
        // Parsed on each call, so the id, title and badge changes made below cannot pile up from
        // one call to the next.
        InvitationsResponse invitations = JSON.parseObject(MockInvitationApi.invitations, InvitationsResponse.class);
        // Ids are derived from the item index, counting away from sinceId when paging
        int i = 0;
        // The loop follows the list order of the fixture, and i counts how many entries have been
        // handled so far.
        for (ListDTO dto : invitations.getResult()) {
            if (sinceId == null) {
                // Post-increment, so the first entry gets exactly 10000 and each later one gets
                // one more.
                dto.setId(String.valueOf(10000 + (i++)));
            } else {
                // refresh is read only when sinceId is present. In that case a null refresh throws
                // NullPointerException before any entry is changed.
                if (refresh == null) {
                    throw new NullPointerException();
                }
                if (refresh) {
                    // Pre-increment, so the first entry gets sinceId minus 1 and no entry ever
                    // reuses sinceId itself. sinceId is narrowed with intValue, so only its low 32
                    // bits are used.
                    dto.setId(String.valueOf(sinceId.intValue() - (++i)));
                } else {
                    // Same pre-increment as the refresh branch, so the ids start at sinceId plus 1
                    // and count upward.
                    dto.setId(String.valueOf(sinceId.intValue() + (++i)));
                }
            }
            // The title is prefixed after setId, so it carries the new id. For example, id 10003
            // gives "10003 " followed by the fixture title.
            dto.setTitle(dto.getId() + " " + dto.getTitle());
            // Math.random() is in [0, 1), so after the int cast the badge falls between 0 and 104
            // inclusive, and it changes on every call.
            dto.setBadge((int)(Math.random() * 105));
        }
        if (refresh == null || !refresh) {
            // Runs only when refresh is null or false; a refresh call returns the list as built.
            // It comes after the loop, so CollectionsKt.reverse always receives the final ids, titles and badges.
            CollectionsKt.reverse(invitations.getResult());
        }
        // Emits the mutated response once; nothing is scheduled on another thread here.
        return Observable.just(invitations);
    }

    @Override
    public Observable<InvitationsBadgeResponse> getInvitationsBadge(String lastAt) {
        InvitationsBadgeResponse response = JSON.parseObject(MockInvitationApi.badge, InvitationsBadgeResponse.class);
        return Observable.just(response);
    }

    @Override
    public Observable<InvitationResponse> getInvitation(String id) {
        // Parsed fresh per call, so setting the id below does not change what the next caller
        // receives.
        InvitationResponse invitationResponse = JSON.parseObject(MockInvitationApi.detail, InvitationResponse.class);
        Invitation invitation = invitationResponse.getInvitation();
        // The guard keeps this method from throwing if the parsed response has no invitation; in
        // that case the response is emitted with its id left unset.
        if (invitation != null) {
            invitation.setId(id);
        }
        return Observable.just(invitationResponse);
    }

    @Override
    public Observable<BaseResponse> acceptInvitation(String id, String jobId) {
        // Built directly rather than parsed, so the only field set is the result code. The id and
        // jobId arguments play no part in the response.
        BaseResponse result = new BaseResponse();
        result.setResultCode(200);
        return Observable.just(result);
    }

    @Override
    public Observable<InvitationMessagesResponse> getInvitationMessages(String invitationId, String sinceId, Boolean latest, Integer limit) {
        InvitationMessagesResponse messagesResponse = JSON.parseObject(MockInvitationApi.invitationMessages, InvitationMessagesResponse.class);
        return Observable.just(messagesResponse);
    }

    @Override
    public Observable<InvitationMessageResponse> sendTextMessage(String invitationId, String text) {
        // A fresh parse, so setting the text does not change the fixture seen by later calls.
        InvitationMessageResponse response = JSON.parseObject(MockInvitationApi.sendMessage, InvitationMessageResponse.class);
        Message message = response.getMessage();
        // If the parsed response has no message, the text is dropped and the response is still
        // emitted.
        if (message != null) {
            // Echoes the caller's text, while the id, is_sender and at fields stay as they are in
            // the fixture.
            message.setText(text);
        }
        return Observable.just(response);
    }

    @Override
    public Observable<BaseResponse> clearInvitationBadge(String invitationId) {
        // Same fixed success response as acceptInvitation; invitationId plays no part in it.
        BaseResponse result = new BaseResponse();
        result.setResultCode(200);
        return Observable.just(result);
    }

    /**
     * The constructor keeps no state, so each instance behaves the same way.
     */
    public MockInvitationApi(Context context) {
    }

    /**
     * Single instance, created when the class is initialised; the Companion class has no fields or
     * methods.
     */
    public static final Companion Companion = new Companion(null);


    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker argument that it never reads and hands off to the private no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker invitations) {
            this();
        }
    }

}
