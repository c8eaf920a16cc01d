package com.umeng.umcrash;

/** Stand-in for Umeng crash's callback that adds the app's own text to a crash report. */
public interface UMCrashCallback {
    String onCallback();
}
