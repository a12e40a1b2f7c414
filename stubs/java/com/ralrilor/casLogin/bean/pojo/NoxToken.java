package com.ralrilor.casLogin.bean.pojo;

/**
 * Stand-in for the maker's sign-in library (casLogin) token: the app's tokens as its token
 * interceptor hands them on. Only the members the app reads.
 */
public class NoxToken {
    public String access_token;
    public String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
