/*
 * Parses JSON replies with fastjson into the invitation, update-info and splash-ad response types.
 * It checks that snake_case keys such as job_id, refresh_at and is_sender arrive at their matching
 * getters. The invitation list row and the splash ad are also written back to JSON and read again.
 * This must give an equal row and an ad with the same expiry and image URL.
 */
package com.cynefen.up.data.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.invitation.ListDTO;
import com.cynefen.up.data.entity.invitation.Message;
import com.cynefen.up.data.response.InvitationMessagesResponse;
import com.cynefen.up.data.response.InvitationResponse;
import com.cynefen.up.data.response.InvitationsResponse;
import com.cynefen.up.data.response.SplashScreenAdResponse;
import com.cynefen.up.data.response.UpdateInfoResponse;

import org.junit.Test;

import java.util.List;

public class EntityParsingTest {

    @Test
    public void invitationRepliesReadTheirSnakeCaseKeys() {
        InvitationResponse detail = JSON.parseObject("{\"resultCode\":200,\"invitation\":{\"id\":\"i1\",\"type\":\"Interview\","
                + "\"job_id\":\"j1\",\"company_id\":\"c1\",\"time\":\"t\",\"location\":\"l\",\"accepted\":true,"
                + "\"content_url\":\"http://x/\"}}", InvitationResponse.class);
        assertEquals("j1", detail.getInvitation().getJobId());
        assertEquals("c1", detail.getInvitation().getCompanyId());
        assertEquals("http://x/", detail.getInvitation().getContentUrl());
        assertTrue(detail.getInvitation().getAccepted());

        InvitationsResponse list = JSON.parseObject("{\"resultCode\":200,\"result\":[{\"id\":\"1\",\"badge\":3,"
                + "\"refresh_at\":1490235867164,\"image\":{\"from\":\"qiniu\",\"url\":\"http://img/a.png\"}}]}", InvitationsResponse.class);
        ListDTO row = list.getResult().get(0);
        // refresh_at is larger than an int can hold, so the getter returns it as a Long.
        assertEquals(Long.valueOf(1490235867164L), row.getRefreshAt());
        assertEquals(3, row.getBadge());
        assertEquals("qiniu", row.getImage().getFrom());
        // A round trip through toJSONString and back must give an equal ListDTO, so the key names
        // written match the key names read.
        assertEquals(row, JSON.parseObject(JSON.toJSONString(row), ListDTO.class));

        List<Message> messages = JSON.parseObject("{\"resultCode\":200,\"messages\":[{\"id\":\"m1\",\"is_sender\":true,"
                + "\"text\":\"hi\"},{\"id\":\"m2\",\"is_sender\":false}]}", InvitationMessagesResponse.class).getMessages();
        assertTrue(messages.get(0).isSender());
        // m2 has no text field, and the list still parses, with is_sender false.
        assertFalse(messages.get(1).isSender());
    }

    @Test
    public void updateInfoAndCachedSplashAdSurviveJson() {
        UpdateInfoResponse update = JSON.parseObject("{\"resultCode\":200,\"updates\":{\"version\":\"1.3.3\",\"versionCode\":\"33\","
                + "\"absoluteUrl\":\"http://a/app.apk\",\"allowAppUpdate\":true}}", UpdateInfoResponse.class);
        // versionCode arrives as the JSON string "33" but must read back as the number 33.
        assertEquals(33, update.getUpdateInfo().getVersionCode());
        assertTrue(update.getUpdateInfo().getAllowAppUpdate());

        SplashScreenAd ad = JSON.parseObject("{\"resultCode\":200,\"result\":{\"expireDate\":999,\"image\":{\"from\":\"cynefen\","
                + "\"url\":\"http://a/ad.png\"}}}", SplashScreenAdResponse.class).getResult();
        // Writing the ad to JSON and reading it back, as a cached copy would be, must keep the
        // expiry and the nested image.
        SplashScreenAd cached = JSON.parseObject(JSON.toJSONString(ad), SplashScreenAd.class);
        assertEquals(Long.valueOf(999L), cached.getExpireDate());
        assertEquals("http://a/ad.png", cached.getImage().getUrl());
    }
}
