package com.reyun.tracking.utils;

/** Stand-in for ReYun's attribution answer callback. */
public interface IAttributionQueryListener {
    void onComplete(int status, String response);
}
