package com.ralrilor.casLogin.bean.pojo;

/**
 * Stand-in for the maker's sign-in library (casLogin) result: the tokens its server hands back
 * after a provider sign-in. Only the members the app reads.
 */
public class LoginBean {
    public String accessToken;
    public String openid;
    public String refreshToken;
    public String tokenType;
    public String scope;
    public String expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getScope() {
        return scope;
    }

    public String getExpiresIn() {
        return expiresIn;
    }
}
