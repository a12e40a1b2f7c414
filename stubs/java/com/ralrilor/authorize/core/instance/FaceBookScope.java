package com.ralrilor.authorize.core.instance;

/**
 * Stand-in for the maker's sign-in library (authorize): a Facebook permission the sign-in asks
 * for. The app only holds a list of them (MathUtils.faceBookScopes).
 */
public class FaceBookScope {
}
