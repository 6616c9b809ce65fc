/*
 * Checks fastjson parsing of a login reply, where the user object becomes the account and
 * access_token becomes its token. A failed reply wrapped in ApiException must take both its
 * message and its failure cause from failureCause. It also checks CategoryKt.find on a small
 * category tree.
 */
package com.cynefen.up.data.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.job.Category;
import com.cynefen.up.data.entity.job.CategoryKt;
import com.cynefen.up.error.ApiException;

import org.junit.Test;

public class ResponseParsingTest {

    @Test
    public void loginReplyFillsAccountFromUserAndFailureMapsToApiException() {
        LoginResponse ok = JSON.parseObject(
                "{\"resultCode\":200,\"needPhone\":true,\"user\":{\"id\":\"u1\",\"access_token\":\"t1\"}}",
                LoginResponse.class);
        assertEquals(200, ok.getResultCode());
        assertEquals(true, ok.getNeedPhone());
        assertEquals("u1", ok.getAccount().getId());
        assertEquals("t1", ok.getAccount().getToken());

        LoginResponse failed = JSON.parseObject("{\"resultCode\":400,\"failureCause\":\"wrong password\"}",
                LoginResponse.class);
        ApiException error = new ApiException(failed);
        assertEquals("wrong password", error.getMessage());
        assertEquals("wrong password", error.getFailureCause());
        // The failed reply has no user object, so getAccount returns null.
        assertNull(failed.getAccount());
    }

    @Test
    public void findSearchesTheCategoryTreeDepthFirst() {
        Category root = JSON.parseObject("{\"id\":\"r\",\"children\":[{\"id\":\"a\",\"children\":[{\"id\":\"x\",\"name\":\"deep\"}]},"
                + "{\"id\":\"x\",\"name\":\"shallow\"}]}", Category.class);
        // The root's own id matches, and find returns that same instance.
        assertSame(root, CategoryKt.find(root, "r"));
        // Two nodes share the id x; the deep one under a is returned, so find searches a child's
        // subtree before that child's later siblings.
        assertEquals("deep", CategoryKt.find(root, "x").getName());
        // An id that is not in the tree gives null, not an exception.
        assertNull(CategoryKt.find(root, "missing"));
    }
}
