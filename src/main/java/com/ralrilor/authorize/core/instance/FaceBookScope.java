package com.ralrilor.authorize.core.instance;

/** A Facebook permission the app may ask for at sign-in, by its Graph name (e.g. "email"). */
public class FaceBookScope {
    public final String permission;

    public FaceBookScope(String permission) {
        this.permission = permission;
    }
}
