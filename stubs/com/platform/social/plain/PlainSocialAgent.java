package com.platform.social.plain;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.platform.social.base.SocialAgent;

import java.util.HashMap;
import java.util.UUID;

import app.ads.api.AdInfo;
import app.ads.api.ResultCallback;

/**
 * Stand-in for a social plugin (sign-in and share). No social service is reached: sign-in answers
 * with this device's player, sharing and the other calls answer done; each call is written to the
 * log (tag "PlainSocialAgent").
 */
public class PlainSocialAgent extends SocialAgent {
    public static final String TAG = "PlainSocialAgent";
    public static final int TYPE = 1;
    private boolean inited;
    private boolean logined;
    private String userId = "";
    private HashMap<String, String> userInfo = new HashMap<>();

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void init(Context context, Runnable onReady) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        userId = UUID.nameUUIDFromBytes(("social" + androidId).getBytes()).toString();
        inited = true;
        onReady.run();
    }

    @Override
    public boolean isInited() {
        return inited;
    }

    @Override
    public boolean isSupport() {
        return true;
    }

    @Override
    public boolean isLogined() {
        return logined;
    }

    @Override
    public void login(ResultCallback callback) {
        logined = true;
        userInfo.put("userId", userId);
        Log.i(TAG, "login " + userId);
        callback.onResult(getLoginResult());
    }

    @Override
    public void login(int timeout, ResultCallback callback) {
        login(callback);
    }

    @Override
    public void logout() {
        logined = false;
        Log.i(TAG, "logout");
    }

    @Override
    public AdInfo getLoginResult() {
        AdInfo result = new AdInfo(logined ? 0 : 1, logined ? "logged in" : "not logged in");
        result.setExtras(new HashMap<>(userInfo));
        return result;
    }

    @Override
    public AdInfo getUserInfo() {
        return getLoginResult();
    }

    @Override
    public void setUserInfo(HashMap<String, String> info) {
        userInfo.putAll(info);
    }

    @Override
    public void updateUserInfo(ResultCallback callback) {
        callback.onResult(getUserInfo());
    }

    @Override
    public void updateUserInfo(ResultCallback callback, int timeout) {
        updateUserInfo(callback);
    }

    @Override
    public void askPeopleForSomething(int what, String[] ids, String message, String tips, ResultCallback callback) {
        Log.i(TAG, "ask " + what + " " + message);
        callback.onResult(new AdInfo(0, message));
    }

    @Override
    public void share(HashMap<String, String> info, ResultCallback callback) {
        Log.i(TAG, "share " + info);
        callback.onResult(new AdInfo(0, "shared"));
    }

    @Override
    public void invite(HashMap<String, String> info, ResultCallback callback) {
        Log.i(TAG, "invite " + info);
        callback.onResult(new AdInfo(0, "invited"));
    }

    @Override
    public boolean inviteEnable() {
        return true;
    }

    @Override
    public void openWxCustomer(String corpId, String url, ResultCallback callback) {
        Log.i(TAG, "customer service " + corpId + " " + url);
        callback.onResult(new AdInfo(0, url));
    }

    @Override
    public void launchMiniProgram(String userName, String path) {
        Log.i(TAG, "mini program " + userName + " " + path);
    }
}
