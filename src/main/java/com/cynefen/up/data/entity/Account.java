/*
 * Holds an account id and its access token; fastjson maps the token to the JSON key access_token.
 */
package com.cynefen.up.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

public final class Account {

    private String id;

    @JSONField(name = "access_token")
    private String token;

    public Account() {
    }

    /**
     * Leaves the token null.
     */
    public Account(String id) {
        this.id = id;
    }

    public Account(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public final String getId() {
        return this.id;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
