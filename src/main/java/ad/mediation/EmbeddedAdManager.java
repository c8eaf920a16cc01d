/*
 * Routes embedded-ad lifecycle calls (load, show, close, click, remove) for an AdSlot to an
 * AdEventListener, looking first in adsById by the slot's id and then in adsByTag by its tag.
 * Action requests, generic events and dismissals go instead to an AdActionListener found by tag
 * alone. The shared instance comes from InstanceCache through getManager. The listener maps are
 * public and this class never adds to them. Its only removal is from adsById after a show, so
 * later lookups for that slot can still reach a tag listener.
 */
package ad.mediation;

import android.text.TextUtils;

import app.ads.api.ResultCallback;
import app.registry.InstanceCache;
import app.android.util.LogHelper;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import java.util.HashMap;

/**
 * 嵌入式广告事件分发，按广告位的 id 或 tag 查找监听器。
 */
public class EmbeddedAdManager extends InstanceCache {

    /**
     * Keyed by slot tag and read by findActionListener and closeAdByTag; entries are never removed
     * here.
     */
    public final HashMap<String, AdActionListener> actionListeners = new HashMap<>();

    /**
     * Fallback map used only when adsById has no entry for the slot id; nothing here removes from
     * it.
     */
    public final HashMap<String, AdEventListener> adsByTag = new HashMap<>();
    /**
     * Checked first in findAd; removeEmbeddedAd deletes a slot's entry once its ad has been shown.
     */
    public final HashMap<Integer, AdEventListener> adsById = new HashMap<>();

    public static EmbeddedAdManager getManager() {
        return (EmbeddedAdManager) getInstance(EmbeddedAdManager.class);
    }

    /**
     * Id wins over tag: if id 5 is a key, its listener is returned even when the tag is also
     * mapped. A key mapped to null still returns null without trying the tag. A null slot, or a
     * null or empty tag with no id match, yields null.
     */
    public final AdEventListener findAd(AdSlot slot) {
        AdEventListener adEventListener = null;
        if (slot == null) {
            return null;
        }
        if (adsById.size() > 0 && adsById.containsKey(slot.getId())) {
            adEventListener = adsById.get(slot.getId());
        } else if (adsByTag.size() > 0 && !TextUtils.isEmpty(slot.getTag())) {
            adEventListener = adsByTag.get(slot.getTag());
        }
        return adEventListener;
    }

    /**
     *
     * 显示嵌入式广告
     * @param slot
     */
    public void showEmbeddedAd(AdSlot slot) {
        String message = StringDecoder2.decode(new byte[]{}, 31) + adsByTag.size();
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 1), message);
        AdEventListener adEventListener = findAd(slot);
        if (adEventListener != null) {
            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 130),
                    StringDecoder2.decode(new byte[]{}, 250));
            // If onShow throws, removal is skipped and the id entry stays for the next call.
            adEventListener.onShow(slot); // 分发广告展示事件
            //显示了，就可以把它移除了
            removeEmbeddedAd(slot);
        }
    }

    /**
     * Unlike showEmbeddedAd, closing keeps the registration, so repeated closes dispatch again.
     */
    public void closeAd(AdSlot slot) {
        AdEventListener adEventListener = findAd(slot);
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 187));
        if (adEventListener != null) {
            LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 68));
            adEventListener.onClose(slot);
        }
    }

    public void clickAd(AdSlot slot) {
        AdEventListener adEventListener = findAd(slot);
        if (adEventListener != null) {
            adEventListener.onClicked(slot);
        }
    }

    public void dispatchAdRemove(AdSlot slot){
        AdEventListener adEventListener = findAd(slot);
        if (adEventListener != null) {
            adEventListener.onRemove(slot);
        }
    }

    public void notifyAdEvent(AdSlot slot) {
        AdActionListener adEventListener = findActionListener(slot);
        if (adEventListener != null) {
            adEventListener.onEvent(slot);
        }
    }

    /**
     * Looks up the tag as given, with no empty check; a null tag is a legal HashMap key.
     */
    public void closeAdByTag(String tag){
        AdActionListener adEventListener = actionListeners.get(tag);
        if (adEventListener != null) {
            adEventListener.onDismiss();
        }
    }


    /**
     * 按名称获取广告提供者
     *
     * @param providerName 广告提供者名称
     */
    public AdContainer findAdProvider(String providerName) {
        // Forwards the name unchanged to the AdManager singleton.
        return AdManager.getAdManager().requestAd(providerName);
    }

    /**
     * With no matching listener the callback is never invoked, so callers must not wait on it
     * unconditionally.
     */
    public void loadEmbeddedAd(AdSlot slot, ResultCallback callback) {
        AdEventListener adEventListener = findAd(slot);
        if (adEventListener != null) {
            adEventListener.onLoad(slot,callback); // 事件分发广告加载
        }
    }


    /**
     * Only the id map is touched, so a tag listener for the same slot stays reachable through
     * findAd.
     */
    public final void removeEmbeddedAd(AdSlot slot) {
        if (slot != null && adsById.size() > 0) {
            adsById.remove(slot.getId());
        }
    }

    public interface AdEventListener {
        void onLoad(AdSlot slot,ResultCallback callback);

        void onShow(AdSlot slot);

        void onClose(AdSlot slot);

        void onClicked(AdSlot slot);

        void onRemove(AdSlot slot);
    }

    public interface AdActionListener{
        void onAction(AdSlot slot, ResultCallback callback);
        void onDismiss();
        void onEvent(AdSlot slot);
    }


    /**
     * Ignores the slot id entirely; null slot or null or empty tag yields null.
     */
    public final AdActionListener findActionListener(AdSlot slot){
        if(slot == null || TextUtils.isEmpty(slot.getTag())){
            return null;
        }
        return actionListeners.get(slot.getTag());
    }

    /**
     * As in loadEmbeddedAd, a missing listener means the callback never fires.
     */
    public void loadAction(AdSlot slot, ResultCallback callback) {
        AdActionListener adActionListener = findActionListener(slot);
        if(adActionListener != null){
            adActionListener.onAction(slot, callback);
        }
    }
}
