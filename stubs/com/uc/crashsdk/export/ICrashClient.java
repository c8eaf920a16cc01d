package com.uc.crashsdk.export;

import java.io.File;

/** Stand-in for the UC crash SDK's client interface, which the app implements. */
public interface ICrashClient {
    File onBeforeUploadLog(File log);

    void onClientProcessLogGenerated(String type, File log, String processName);

    void onLogGenerated(File log, String type);

    void onAddCrashStats(String processName, int key, int count);

    void onCrashRestarting(boolean restarting);

    String onGetCallbackInfo(String category, boolean isJavaCrash);
}
