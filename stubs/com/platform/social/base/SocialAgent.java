package com.platform.social.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

import app.ads.api.AdInfo;
import app.ads.api.ResultCallback;

/**
 * Stand-in for the social SDK's plugin base class, which {@code SocialManager} loads its plugins
 * on by class name. Called members only; the lifecycle hooks do nothing unless a plugin needs them.
 */
public abstract class SocialAgent {

    public abstract int getType();

    public abstract void init(Context context, Runnable onReady);

    public abstract boolean isInited();

    public abstract boolean isSupport();

    public abstract boolean isLogined();

    public abstract void login(ResultCallback callback);

    public abstract void login(int timeout, ResultCallback callback);

    public abstract void logout();

    public abstract AdInfo getLoginResult();

    public abstract AdInfo getUserInfo();

    public abstract void setUserInfo(HashMap<String, String> info);

    public abstract void updateUserInfo(ResultCallback callback);

    public abstract void updateUserInfo(ResultCallback callback, int timeout);

    public abstract void askPeopleForSomething(int what, String[] ids, String message, String tips, ResultCallback callback);

    public abstract void share(HashMap<String, String> info, ResultCallback callback);

    public abstract void invite(HashMap<String, String> info, ResultCallback callback);

    public abstract boolean inviteEnable();

    public abstract void openWxCustomer(String corpId, String url, ResultCallback callback);

    public abstract void launchMiniProgram(String userName, String path);

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onCreate(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onPause(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
