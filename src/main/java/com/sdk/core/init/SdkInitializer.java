/*
 * Base for SDK initializers that receive Application lifecycle calls and report a pay type;
 * isInited reads false until onInitFinish runs.
 */
package com.sdk.core.init;

import android.app.Application;
import android.content.Context;

public abstract class SdkInitializer {
    public boolean mIsInited = false;

    public abstract void attachBaseContext(Application application, Context baseContext);

    public abstract void onCreate(Application application);

    /**
     * 获取支付参数
     */
    public abstract int getPayType();

    /**
     * 获取SDK是否初始化完成
     */
    public final boolean isInited() {
        return mIsInited;
    }

    public final void onInitFinish() {
        // Nothing resets the flag, so it stays true once set.
        mIsInited = true;
    }
}
