package ad.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.android.util.LogHelper;
import app.android.util.UiHandler;
import app.task.base.ActivityLifecycleAdapter;
import app.task.base.ActivityLifecycleHandler;
import app.task.base.ActivityStateListener;
import app.task.base.AppEventDispatcher;
import app.ads.mediation.agent.BaseAgent;
import app.task.base.ConfigHolder;
import app.task.base.LoadTask;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public abstract class AdAdapter {
    public String TAG = getLogTag();

    public void loadAdSource(final AdSourceRequest adSourceRequest) {
        if (baseInitAgent != null && !baseInitAgent.enabled) {
            baseInitAgent.handle(adSourceRequest, new ConfigHolder.Callback2() {});
        }
    }

    private void dispatchAd(String t, AdSlot adSlot) {
        if (t.equals(StringDecoder.decode(new byte[]{}, 145))) {
            ActivityLifecycleAdapter activityLifecycleAdapter = baseMsgAgent;
            if (activityLifecycleAdapter != null) {
                activityLifecycleAdapter.afterTaskStop(adSlot);
            }
        } else if (t.equals(StringDecoder.decode(new byte[]{}, 125))) {
            ActivityLifecycleAdapter activityLifecycleAdapter4 = baseMsgAgent;
            if (activityLifecycleAdapter4 != null) {
                activityLifecycleAdapter4.beforeTaskStart(adSlot);
            }
        } else if (t.equals(StringDecoder2.decode(new byte[]{}, 120))) {
            LoadTask loadTask = baseSplashAgent;
            if (loadTask != null) {
                loadTask.attachTo(adSlot);
            }
        } else if (t.equals(StringDecoder.decode(new byte[]{}, 173))) {
            ActivityLifecycleAdapter activityLifecycleAdapter1 = baseMsgAgent;
            if (activityLifecycleAdapter1 != null) {
                activityLifecycleAdapter1.beforeTaskPause(adSlot);
            }
        } else if (t.equals(StringDecoder.decode(new byte[]{}, 203))) {
            ActivityLifecycleHandler activityLifecycleHandler1 = baseIntersitialAgent;
            if (activityLifecycleHandler1 != null) {
                activityLifecycleHandler1.onPageStop(adSlot);
            }
        } else if (t.equals(StringDecoder2.decode(new byte[]{}, 253))) {
            ActivityLifecycleHandler activityLifecycleHandler = baseIntersitialAgent;
            if (activityLifecycleHandler != null) {
                activityLifecycleHandler.onPagePause(adSlot);
            }
        } else if (t.equals(StringDecoder2.decode(new byte[]{}, 208))
                || t.equals(StringDecoder.decode(new byte[]{}, 174))) {
            ActivityLifecycleAdapter activityLifecycleAdapter2 = baseMsgAgent;
            if (activityLifecycleAdapter2 != null) {
                activityLifecycleAdapter2.afterTaskDestroy(adSlot);
            }
        } else if (t.equals(StringDecoder.decode(new byte[]{}, 50))) {
            ActivityLifecycleAdapter activityLifecycleAdapter3 = baseMsgAgent;
            if (activityLifecycleAdapter3 != null) {
                activityLifecycleAdapter3.afterTaskCreate(adSlot);
            }
        } else if (t.equals(StringDecoder2.decode(new byte[]{}, 213))) {
            AppEventDispatcher appEventDispatcher = baseBannerAgent;
            if (appEventDispatcher != null) {
                appEventDispatcher.onTaskEnd(adSlot);
            }
        } else if (t.equals(StringDecoder2.decode(new byte[]{}, 220))) {
            ActivityStateListener activityStateListener2 = baseRewardVideoAgent;
            if (activityStateListener2 != null) {
                activityStateListener2.onStateExited(adSlot);
            }
        } else {
            adSlot.reportEvent("", StringDecoder.decode(new byte[]{}, 19));
        }
    }

    public ActivityLifecycleAdapter baseMsgAgent;
    public AppEventDispatcher baseBannerAgent;
    public LoadTask baseSplashAgent;
    public ActivityLifecycleHandler baseIntersitialAgent;
    public ActivityStateListener baseRewardVideoAgent;
    public ConfigHolder baseInitAgent;

    public abstract String getName();

    public String getLogTag() {
        return AdAdapter.class.getSimpleName();
    }

    public void loadAndShowAD(AdSlot adSlot) {
    }

    public void clearTimeOutAd(AdSlot adSlot) {
        LogHelper.logDebugOnly(TAG, StringDecoder.decode(new byte[]{}, 211) + adSlot.getAdType());
        BaseAgent hb;
        String t = adSlot.getAdType();
        if (t.equals(StringDecoder2.decode(new byte[]{}, 227))) {
            hb = baseBannerAgent;
            if (hb == null)
                return;
        } else if (t.equals(StringDecoder2.decode(new byte[]{}, 177))) {
            hb = baseIntersitialAgent;
            if (hb == null)
                return;
        } else if (t.equals(StringDecoder.decode(new byte[]{}, 239))) {
            hb = baseMsgAgent;
            if (hb == null) return;
        } else if (t.equals(StringDecoder2.decode(new byte[]{}, 205))) {
            hb = baseMsgAgent;
            if (hb == null) return;
        } else if (t.equals(StringDecoder.decode(new byte[]{}, 126))) {
            hb = baseSplashAgent;
            if (hb == null) return;
        } else if (t.equals(StringDecoder.decode(new byte[]{}, 129))) {
            hb = baseMsgAgent;
            if (hb == null) return;
        } else if (t.equals(StringDecoder.decode(new byte[]{}, 74))) {
            hb = baseIntersitialAgent;
            if (hb == null) return;
        } else if (t.equals(StringDecoder.decode(new byte[]{}, 117))) {
            hb = baseMsgAgent;
            if (hb == null) return;
        } else if (t.equals(StringDecoder2.decode(new byte[]{}, 136))) {
            hb = baseRewardVideoAgent;
            if (hb == null) return;
        } else if (t.equals(StringDecoder.decode(new byte[]{}, 67))) {
            hb = baseMsgAgent;
            if (hb == null) return;
        } else if (t.equals(StringDecoder2.decode(new byte[]{}, 191))) {
            hb = baseMsgAgent;
            if (hb == null) return;
        } else if (t.equals(StringDecoder2.decode(new byte[]{}, 239))) {
            hb = baseMsgAgent;
            if (hb == null) return;
        } else if (t.equals(StringDecoder2.decode(new byte[]{}, 4))) {
            hb = baseMsgAgent;
            if (hb == null) return;
        } else {
            adSlot.reportEvent("", StringDecoder.decode(new byte[]{}, 69));
            return;
        }
        hb.setState(adSlot.getState());
    }

    public void closeAD(AdSlot adSlot) {
        LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 46) + adSlot.getAdType());
        String adType = adSlot.getAdType();
        if (adType.equals(StringDecoder.decode(new byte[]{}, 135))) {
            LoadTask loadTask = baseSplashAgent;
            if (loadTask != null) {
                loadTask.start();
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 178))) {
            ActivityLifecycleHandler activityLifecycleHandler = baseIntersitialAgent;
            if (activityLifecycleHandler != null) {
                activityLifecycleHandler.onPageStart(adSlot);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 54))) {
            ActivityStateListener activityStateListener = baseRewardVideoAgent;
            if (activityStateListener != null) {
                activityStateListener.onStateEntered(adSlot);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 132))) {
            AppEventDispatcher appEventDispatcher = baseBannerAgent;
            if (appEventDispatcher != null) {
                appEventDispatcher.onTaskStart(adSlot);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 174))) {
            ActivityLifecycleHandler activityLifecycleHandler1 = baseIntersitialAgent;
            if (activityLifecycleHandler1 != null) {
                activityLifecycleHandler1.onPageDestroy(adSlot);
            }
        } else {
            adSlot.reportEvent("", StringDecoder.decode(new byte[]{}, 10));
        }
    }

    public boolean init(Activity activity) {
        return true;
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public AdContainerView getNativeAd(AdSlot adSlot) {
        return null;
    }

    public void openAD(AdSlot adSlot, AdViewHost adViewHost) {
        LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 246) + adSlot.getAdType());
        String adType = adSlot.getAdType();
        if (adType.equals(StringDecoder.decode(new byte[]{}, 16))) {
            ActivityStateListener activityStateListener = baseRewardVideoAgent;
            if (activityStateListener != null) {
                activityStateListener.onStateChanged(adSlot);
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 100))) {
            AppEventDispatcher appEventDispatcher = baseBannerAgent;
            if (appEventDispatcher != null) {
                appEventDispatcher.onTaskEvent(adSlot, adViewHost);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 103))) {
            LoadTask loadTask = baseSplashAgent;
            if (loadTask != null) {
                loadTask.dispatchEvent(adSlot, adViewHost);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 78))) {
            ActivityLifecycleHandler activityLifecycleHandler = baseIntersitialAgent;
            if (activityLifecycleHandler != null) {
                activityLifecycleHandler.onPageCreate(adSlot);
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 197))) {
            ActivityLifecycleHandler activityLifecycleHandler1 = baseIntersitialAgent;
            if (activityLifecycleHandler1 != null) {
                activityLifecycleHandler1.onPageResume(adSlot);
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 255))) {
            // known type, nothing to open here
        } else {
            adSlot.reportEvent("", StringDecoder.decode(new byte[]{}, 96));
        }
    }

    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;
    }

    private int delayLoadAdTime = 0;

    public void loadAD(final AdSlot adSlot) {
        LogHelper.logDebugOnly(TAG, StringDecoder.decode(new byte[]{}, 159) + adSlot.getAdType());
        final String adType = adSlot.getAdType();
        if (baseInitAgent != null && !baseInitAgent.enabled || delayLoadAdTime != 0) {
            LogHelper.logDebugOnly(TAG, adSlot.getSourceName() + StringDecoder2.decode(new byte[]{}, 237) + adSlot.getAdType());
            // retry later: after 2 s while the init agent is not ready, else after the configured delay
            UiHandler.postDelayed(baseInitAgent != null && !baseInitAgent.enabled ? new Runnable() {
                @Override
                public void run() {
                    loadAD(adSlot);
                }
            } : new Runnable() {
                @Override
                public void run() {
                    dispatchAd(adType, adSlot);
                }
            }, baseInitAgent != null && !baseInitAgent.enabled ? 2000L : delayLoadAdTime * 1000);
        } else {
            dispatchAd(adType, adSlot);
        }
    }

    public void openSplash(String str, String str2, String str3, String str4) {
        if (baseSplashAgent != null) {
            baseSplashAgent.config = baseInitAgent;
            baseSplashAgent.reportError(str, str2, str3, str4);
            return;
        }
        LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 195));
    }

    public abstract void checkAD(AdSlot adSlot);
}
