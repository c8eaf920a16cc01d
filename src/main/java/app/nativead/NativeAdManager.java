/*
 * Tracks native ad popups by slot id in two registries, one for ad data containers and one for the
 * live views, and builds a view for each ad slot. dispatchNativeAd chooses a view class from the
 * slot's format and, through getMsgViewByOpentype, its ad type and open type, then posts show to
 * the UI handler after 200 ms. show registers a close callback that clears both registries, stores
 * the view, and attaches it to a host. The close methods look the view up by id and call
 * onAdFailed on it. The splash view is held in its own field, so only one exists at a time.
 */
package app.nativead;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.daldavel.SplashActivity;

import java.util.List;

import app.android.util.LogHelper;
import app.android.util.UiHandler;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import ad.mediation.AdManager;
import ad.mediation.AdSlot;
import ad.mediation.AdViewHost;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ad.view.AdViewListener;
import ad.view.OnCloseListener;
import ad.popup.NativeAdCardView;
import ad.popup.BannerAdView;
import ad.popup.BannerView;
import ad.popup.JsonOverlayView;
import ad.popup.NativeAdCardView;
import ad.popup.NativeAdView;
import ad.popup.NativeCoverView;
import ad.popup.NativeGifAdView;
import ad.popup.NativeGifCoverView;
import ad.popup.PopupAdView;
import ad.popup.SplashAdView;

/**
 * 原生广告弹窗管理
 */
public class NativeAdManager {
    /**
     * Log tag for this class's debug and tagged log calls.
     */
    public String TAG = StringDecoder.decode(new byte[]{}, 237);
    /**
     * 原生广告时的广告数据，其中key为广告位id
     */
    private SparseArray<AdContainer> nativeDataArray = new SparseArray<>();
    /**
     * 原生广告时的弹窗视图
     */
    private SparseArray<AdViewListener> nativeViewArray = new SparseArray<>();
    /**
     * 原生闪屏弹窗页
     */
    private SplashAdView nativeSplashView;

    /**
     * 根据广告类型和打开方式获取对应的view
     */
    private AdViewListener getMsgViewByOpentype(Context context, AdSlot ad, AdContainerView data) {

        // Stays null for unmatched ad types and for the branch that launches an activity, and
        // callers read null as no view.
        AdViewListener view = null;

        String adType = ad.getAdType();
        int type = ad.getOpenType();

        // All checks call equals on adType, so a null ad type throws NullPointerException.
        if (adType.equals(StringDecoder2.decode(new byte[]{}, 224))) {
            view = new NativeGifCoverView(context, data);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 210))) {
            view = new NativeAdView(context, data);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 155))) {
            // The open type picks the layout: 5 gives a cover, 6 to 8 give a GIF view, and any
            // other value gives a card.
            if (type == 5) {
                view = new NativeCoverView(context, data);
            } else if (type > 5 && type < 9) {
                view = new NativeGifAdView(context, data);
            } else {
                view = new NativeAdCardView(context, data);
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 133))) {
            // For example, open type 17 builds a BannerView, and unlisted types fall back to a
            // card.
            switch (type) {

                case 16:
                case 17:
                case 18:
                    view = new BannerView(context, data);
                    break;
                case 27:
                    String shortCutName = ad.getString(StringDecoder.decode(new byte[]{}, 53));
                    List<AdSlot> slots = AdManager.getAdManager().getAdsByNames(shortCutName);
                    // Exactly two slots for the name give a two-slot banner and fewer than two
                    // give a card, while three or more leave view null.
                    if (!TextUtils.isEmpty(shortCutName) && slots.size() == 2) {
                        BannerAdView bannerAdView = new BannerAdView(context, shortCutName);
                        view = bannerAdView;
                    } else if (slots != null && slots.size() < 2) {
                        view = new NativeAdCardView(context, data);
                    }
                    break;
                default:
                    view = new NativeAdCardView(context,data);
                    break;
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 47))) {
            view = new SplashAdView(context, data);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 228))) {
            // 该类型不创建view，直接启动页面展示
            Intent mIntent = new Intent(context, SplashActivity.class);
            // The slot id travels as an extra, and FLAG_ACTIVITY_NEW_TASK is needed because the
            // context passed in may be the Application rather than an Activity.
            mIntent.putExtra(StringDecoder2.decode(new byte[]{}, 139), ad.getId());
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }

        return view;
    }

    /**
     * 按列表获取view，目前始终返回null
     */
    private AdViewListener getMsgViewByOpentype(Context context, List<AdSlot> dataList, List<AdContainerView> dataViewList) {
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).getAdType().equals(StringDecoder2.decode(new byte[]{}, 139))) {
                return null;
            }
        }
        return null;
    }


    /**
     * 展现广告页
     */
    private void show(AdSlot data, AdViewHost host, AdViewListener view) {

        /*
         * 注册关闭回调，关闭时移除对应的视图和数据
         */
        view.onAdLoaded(new OnCloseListener() {
            @Override
            public void onClose() {
                // An id of -1 marks the splash view held in nativeSplashView, and any other id is
                // cleared from both registries.
                if (data.getId() != -1) {

                    removeBaseNativeView(data.getId());
                    removeNativeData(data.getId());
                } else {
                    nativeSplashView = null;

                }
            }
        });

       // The view is stored before it is attached, so eventCallBack and the close methods can find
       // it by id, but negative ids are not stored.
       putBaseNativeView(data.getId(), view);

        // Without a host, the listener that AdManager creates for this slot serves as the host.
        if (host != null) {
            view.onAdAttached(host);
        } else {
            view.onAdAttached(AdManager.getAdManager().createAdListener(data));
        }
    }

    /**
     * 事件回调，事件为1时触发对应view的点击
     */
    public void eventCallBack(final int adid, final int event, Object extra) {

        AdViewListener base = nativeViewArray.get(adid);


        // Only event 1 is acted on, and the extra argument is ignored.
        if (event == 1) {
            base.onClick();
        }
    }

    /**
     * 根据源名称关闭原生广告弹窗
     */
    public void closeNativeAD(String source) {

        try {
            // Scans the entries in key order and stops at the first whose source name matches and
            // whose view is still registered, so each call closes at most one popup.
            for (int i = 0; i < nativeDataArray.size(); i++) {
                AdContainer cdata = nativeDataArray.valueAt(i);

                AdSlot data = cdata.getTracker();

                LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 110), StringDecoder2.decode(new byte[]{}, 87) + data.getSourceName());

                if (TextUtils.equals(data.getSourceName(), source) && nativeViewArray.get(data.getId()) != null) {
                    LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 185) + data.getId());
                    closeNativeAdById(data.getId());
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception during the scan is logged and not rethrown.
            LogHelper.logError(StringDecoder2.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 230), e);
        }

    }


    public boolean closeEmbeddedAd(AdSlot adSlot) {
        // Refreshes the manager's stored slot from the incoming copy before closing its view, and
        // returns false on every path.
        AdSlot adSlot1 = AdManager.getAdManager().getAdById(adSlot.getId());
        if (adSlot1 != null) {
            adSlot1.updateFrom(adSlot);

            AdViewListener adViewListener = nativeViewArray.get(adSlot.getId());
            if (null != adViewListener) {
                adViewListener.onAdFailed();
            }
        }
        return false;
    }

    /**
     * 关闭原生广告
     */
    public void closeNativeAdById(int adId) {
        AdViewListener listener = getBaseNativeViewById(adId);

        // Closing is done through onAdFailed, and an unknown or negative id does nothing.
        if (listener != null)
            listener.onAdFailed();
    }

    /**
     * 展示原生广告
     */
    public boolean dispatchNativeAd(final AdSlot data, final AdViewHost host) {
        LogHelper.logDebugOnly(TAG, StringDecoder.decode(new byte[]{}, 174) + data.getId());

        // The format string picks the branch below, and the ad type picks within a branch.
        String sid = data.getFormat();
        AdContainer cdata = AdManager.getAdManager().getAdView(data);

        AdViewListener view = null;
        SdkManager sm = null;
        // Views are built with the application context.
        Application context = sm.getSdk().getApplication();
        AdContainerView viewData = (AdContainerView) cdata;
        String stringId = data.getSlotName();


        // A missing container ends dispatch with false before any view is built or any event is
        // reported.
        if (cdata == null) {
            LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 244));
            return false;
        }
        if (sid.equals(StringDecoder.decode(new byte[]{}, 52))) {

            // All ad types but one get a generic popup, with events reported before and after it
            // is built, and that one type goes through the type mapping.
            if (!data.getAdType().equals(StringDecoder.decode(new byte[]{}, 174))) {
                data.reportEvent(StringDecoder.decode(new byte[]{}, 224), data.getString(StringDecoder.decode(new byte[]{}, 76)));

                view = new PopupAdView(context, viewData);
                data.reportEvent(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 121));
            } else {

                view = getMsgViewByOpentype(context, data, viewData);
            }
        } else if (sid.equals(StringDecoder.decode(new byte[]{}, 130))) {
            view = new SplashAdView(context, viewData);
        } else if (sid.equals(StringDecoder2.decode(new byte[]{}, 210))) {

            // The mapping may return null, and for one ad type that still counts as success, so no
            // failure is reported.
            view = getMsgViewByOpentype(context, data, viewData);
            if (view == null) {
                if (StringDecoder2.decode(new byte[]{}, 222).equals(data.getAdType())) {
                    return true;
                }
            }
        } else {
            // An unknown format reports an event with the slot name, drops the stored data, and
            // returns false.
            data.reportEvent(StringDecoder.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 51) + stringId);
            LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 229) + stringId);
            removeNativeData(data.getId());
            return false;
        }


        // With no view, the failure is reported and the stored data dropped, so a later put for
        // this id can store data again.
        if (view == null) {

            data.reportEvent(StringDecoder.decode(new byte[]{}, 140), StringDecoder2.decode(new byte[]{}, 109));
            LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 240));
            removeNativeData(data.getId());
            return false;
        }
        final AdViewListener target = view;

        // The method returns true right away, and the view is shown on the UI handler about 200 ms
        // later.
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show(data, host, target);
            }
        }, 200);

        return true;
    }


    /**
     * 打开原生广告（嵌入式）
     */
    public boolean openEmbeddedAd(AdContainer adData, AdViewHost host) {
        try {
            final AdSlot data = adData.getTracker();

            // Builds a JSON overlay from the container, and any Throwable here or in show makes
            // the method return false.
            JsonOverlayView view = new JsonOverlayView(SdkManager.getSdk().getApplication(), (AdContainerView) adData);
            show(data, host, view);

            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * 根据广告位ID获取基础原生view
     */
    public AdViewListener getBaseNativeViewById(int adid) {
        // Negative ids are never stored, so they always give null.
        if (adid >= 0)
            return nativeViewArray.get(adid);
        return null;
    }

    /**
     * 移除原生view
     */
    public void removeBaseNativeView(int adid) {
        // Removal is skipped for negative ids, matching putBaseNativeView.
        if (adid >= 0)
            nativeViewArray.remove(adid);
    }

    /**
     * 保存原生view
     */
    public void putBaseNativeView(int adid, AdViewListener adViewListener) {
        if (adid >= 0)
            nativeViewArray.put(adid, adViewListener);
    }

    /**
     * 根据广告位ID获取基础广告数据Data
     */
    public Object getNativeDataById(int adid) {
        if (adid >= 0)
            return nativeDataArray.get(adid);
        return null;
    }

    /**
     * 移除原生数据data
     */
    public void removeNativeData(int adid) {
        // Unlike the other accessors, this method does not check the sign of the id, and a missing
        // id is only logged.
        LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 119));

        if (nativeDataArray.get(adid) != null) {
            LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 39) + adid + StringDecoder2.decode(new byte[]{}, 64) + nativeDataArray.size());
            // The size is logged before and after, so the log shows the entry going.
            nativeDataArray.remove(adid);
            LogHelper.logTagged(TAG, StringDecoder2.decode(new byte[]{}, 201) + nativeDataArray.size());
        } else {
            LogHelper.logTagged(TAG, StringDecoder2.decode(new byte[]{}, 7) + adid);
        }

    }

    /**
     * 保存原生数据data
     */
    public void putNativeData(int adid, Object adData) {
        // The first container stored for an id is kept, and later puts are ignored until
        // removeNativeData, while a non-AdContainer value throws ClassCastException.
        if (adid >= 0 && nativeDataArray.get(adid) == null)
            nativeDataArray.put(adid, (AdContainer) adData);
    }

    public void showNatSplash(AdContainer adContainer) {
        // The current splash is closed through onAdFailed before a new one replaces it.
        if (null != nativeSplashView) {
            nativeSplashView.onAdFailed();
        }

        AdSlot adslot = adContainer.getTracker();
        nativeSplashView = new SplashAdView(SdkManager.getSdk().getApplication(), (AdContainerView) adContainer);
        // Always passes a host built from the slot, so show never falls back to its own listener.
        show(adslot, AdManager.getAdManager().createAdListener(adslot), nativeSplashView);
    }
}
