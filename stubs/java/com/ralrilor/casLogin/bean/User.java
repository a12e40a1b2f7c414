/*
 * Holds one signed-in user's openid, tokens, scope, expiry and current flag, each set through its
 * own setter.
 */
package com.ralrilor.casLogin.bean;

/**
 * Stand-in for the maker's sign-in library (casLogin) row of its user table: only the members the
 * app uses.
 */
public class User {
    public String openid;
    public String accessToken;
    public String refreshToken;
    public String tokenType;
    public String scope;
    public String expiresIn;
    public boolean current;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
