/*
 * Routes ad-slot requests to one of six per-format agent fields by comparing the slot's ad type
 * with decoded key strings. loadAD holds a request back while the init agent exists but is not
 * enabled, retrying every two seconds, or while a load delay is set, and then hands it to
 * dispatchAd. clearTimeOutAd, closeAD and openAD follow the same pattern as dispatchAd: a matched
 * key whose agent field is null is skipped without a report, and an unmatched key is reported on
 * the slot through reportEvent. Subclasses fill the agent fields, supply getName and checkAD, and
 * may override the empty lifecycle hooks.
 */
package ad.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.android.util.LogHelper;
import app.android.util.UiHandler;
import app.task.base.MsgAdAgent;
import app.task.base.InterstitialAdAgent;
import app.task.base.RewardVideoAdAgent;
import app.task.base.BannerAdAgent;
import app.ads.mediation.agent.BaseAgent;
import app.task.base.InitAgent;
import app.task.base.SplashAdAgent;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public abstract class AdAdapter {
    /**
     * Assigned during construction by calling getLogTag, so a subclass override that reads its own
     * fields sees them still at their default values.
     */
    public String TAG = getLogTag();

    /**
     * Acts only when an init agent exists and is not yet enabled, passing the request to it with a
     * callback that overrides nothing; otherwise the request is dropped.
     */
    public void loadAdSource(final AdSourceRequest adSourceRequest) {
        if (baseInitAgent != null && !baseInitAgent.enabled) {
            baseInitAgent.handle(adSourceRequest, new InitAgent.Callback() {});
        }
    }

    /**
     * The keys are tested in order and the first match wins, so each type reaches at most one
     * agent call. A null adType throws at the first equals. Two different keys both lead to
     * afterTaskDestroy.
     */
    private void dispatchAd(String adType, AdSlot adSlot) {
        if (adType.equals(StringDecoder.decode(new byte[]{}, 145))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.afterTaskStop(adSlot);
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 125))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.beforeTaskStart(adSlot);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 120))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.attachTo(adSlot);
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 173))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.beforeTaskPause(adSlot);
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 203))) {
            if (baseInterstitialAgent != null) {
                baseInterstitialAgent.onPageStop(adSlot);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 253))) {
            if (baseInterstitialAgent != null) {
                baseInterstitialAgent.onPagePause(adSlot);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 208))
                || adType.equals(StringDecoder.decode(new byte[]{}, 174))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.afterTaskDestroy(adSlot);
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 50))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.afterTaskCreate(adSlot);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 213))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onTaskEnd(adSlot);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 220))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onStateExited(adSlot);
            }
        } else {
            // Any type not matched above is reported on the slot with an empty first argument
            // instead of being dispatched.
            adSlot.reportEvent("", StringDecoder.decode(new byte[]{}, 19));
        }
    }

    /**
     * These agents are public and may stay null; every routing method checks the field before use,
     * so a missing format is ignored.
     */
    public MsgAdAgent baseMsgAgent;
    public BannerAdAgent baseBannerAgent;
    public SplashAdAgent baseSplashAgent;
    public InterstitialAdAgent baseInterstitialAgent;
    public RewardVideoAdAgent baseRewardVideoAgent;
    public InitAgent baseInitAgent;

    public abstract String getName();

    /**
     * Returns the simple name of AdAdapter itself, so every subclass logs under the same tag
     * unless it overrides this.
     */
    public String getLogTag() {
        return AdAdapter.class.getSimpleName();
    }

    public void loadAndShowAD(AdSlot adSlot) {
    }

    /**
     * Chooses the agent for the slot's type and copies the slot's state onto it. Several keys
     * share baseMsgAgent.
     */
    public void clearTimeOutAd(AdSlot adSlot) {
        LogHelper.logDebugOnly(TAG, StringDecoder.decode(new byte[]{}, 211) + adSlot.getAdType());
        BaseAgent agent;
        String adType = adSlot.getAdType();
        if (adType.equals(StringDecoder2.decode(new byte[]{}, 227))) {
            agent = baseBannerAgent;
            // A matched type with no agent ends the call without reporting, unlike an unmatched
            // type.
            if (agent == null)
                return;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 177))) {
            agent = baseInterstitialAgent;
            if (agent == null)
                return;
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 239))) {
            agent = baseMsgAgent;
            if (agent == null) return;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 205))) {
            agent = baseMsgAgent;
            if (agent == null) return;
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 126))) {
            agent = baseSplashAgent;
            if (agent == null) return;
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 129))) {
            agent = baseMsgAgent;
            if (agent == null) return;
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 74))) {
            agent = baseInterstitialAgent;
            if (agent == null) return;
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 117))) {
            agent = baseMsgAgent;
            if (agent == null) return;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 136))) {
            agent = baseRewardVideoAgent;
            if (agent == null) return;
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 67))) {
            agent = baseMsgAgent;
            if (agent == null) return;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 191))) {
            agent = baseMsgAgent;
            if (agent == null) return;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 239))) {
            agent = baseMsgAgent;
            if (agent == null) return;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 4))) {
            agent = baseMsgAgent;
            if (agent == null) return;
        } else {
            adSlot.reportEvent("", StringDecoder.decode(new byte[]{}, 69));
            return;
        }
        // Reached only when a key matched and its agent is non-null; every agent is handled here
        // through the BaseAgent setState call.
        agent.setState(adSlot.getState());
    }

    public void closeAD(AdSlot adSlot) {
        LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 46) + adSlot.getAdType());
        String adType = adSlot.getAdType();
        // The splash branch calls start without the slot, unlike the other branches, which pass it
        // on.
        if (adType.equals(StringDecoder.decode(new byte[]{}, 135))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.start();
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 178))) {
            if (baseInterstitialAgent != null) {
                baseInterstitialAgent.onPageStart(adSlot);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 54))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onStateEntered(adSlot);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 132))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onTaskStart(adSlot);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 174))) {
            if (baseInterstitialAgent != null) {
                baseInterstitialAgent.onPageDestroy(adSlot);
            }
        } else {
            adSlot.reportEvent("", StringDecoder.decode(new byte[]{}, 10));
        }
    }

    /**
     * The default reports success; subclasses that need activity setup override it.
     */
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

    /**
     * The default has no native view, so callers must handle a null result.
     */
    public AdContainerView getNativeAd(AdSlot adSlot) {
        return null;
    }

    /**
     * Only the banner and splash branches receive adViewHost; the other agents get just the slot.
     */
    public void openAD(AdSlot adSlot, AdViewHost adViewHost) {
        LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 246) + adSlot.getAdType());
        String adType = adSlot.getAdType();
        if (adType.equals(StringDecoder.decode(new byte[]{}, 16))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onStateChanged(adSlot);
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 100))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onTaskEvent(adSlot, adViewHost);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 103))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.dispatchEvent(adSlot, adViewHost);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 78))) {
            if (baseInterstitialAgent != null) {
                baseInterstitialAgent.onPageCreate(adSlot);
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 197))) {
            if (baseInterstitialAgent != null) {
                baseInterstitialAgent.onPageResume(adSlot);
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

    /**
     * Measured in seconds, since loadAD multiplies it by 1000; zero means dispatch right away.
     */
    private int delayLoadAdTime = 0;

    public void loadAD(final AdSlot adSlot) {
        LogHelper.logDebugOnly(TAG, StringDecoder.decode(new byte[]{}, 159) + adSlot.getAdType());
        final String adType = adSlot.getAdType();
        // Because && binds tighter than ||, this reads as (init agent present and not enabled) or
        // a nonzero delay.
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
            // No init agent, or an enabled one, together with a zero delay takes this path and
            // dispatches on the calling thread.
            dispatchAd(adType, adSlot);
        }
    }

    public void openSplash(String event, String a, String b, String c) {
        if (baseSplashAgent != null) {
            // The splash agent is given the current init agent as its config before each report,
            // so it always sees the latest one.
            baseSplashAgent.config = baseInitAgent;
            baseSplashAgent.reportError(event, a, b, c);
            return;
        }
        // Without a splash agent, the four arguments are discarded and only a tagged log line is
        // written.
        LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 195));
    }

    /**
     * Each subclass defines its own check; the base class never calls it.
     */
    public abstract void checkAD(AdSlot adSlot);
}
