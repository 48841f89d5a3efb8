// Stand-in for Firebase Auth (not served): one instance; a is the app, e the backend client, f the
// current user (none until a sign-in), i the tenant id. Sign-in has no backend: see authapi.SignInRequest.
package com.google.firebase.auth;

import account.AuthUser;
import authapi.AuthApiClient;
import core.AppInstance;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    public final AppInstance a;
    public final AuthApiClient e = new AuthApiClient();
    public AuthUser f;
    public String i;

    private FirebaseAuth(AppInstance app) {
        this.a = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth(AppInstance.getInstance());
        return instance;
    }
}
