/*
 * Lazily created shared wrapper that forwards native-ad data storage, event callbacks and
 * embedded-ad open and close calls to a NativeAdManager. If building that service throws in the
 * constructor, nativeAdService stays null. Every method then returns at once with null, false or
 * nothing. Each forwarding call catches Throwable, so no service failure reaches the caller. A
 * failure turns into the same default result, sometimes with a stack trace or a log line.
 */
package ad.mediation;

import app.android.util.LogHelper;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import app.nativead.NativeAdManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

/**
 * 原生广告服务的单例代理，服务调用中的异常都在这里吞掉。
 */
public class NativeAdProxy {
    /**
     * Tag used for the removeNativeData log and the dispatch failure log.
     */
    public static String TAG = "NativeDispachProxy";

    /**
     * Assigned on the first getInstance call and reused afterwards.
     */
    public static NativeAdProxy instance = null;

    /**
     * Only Exception is caught here; an Error from the NativeAdManager constructor still
     * propagates.
     */
    public NativeAdProxy() {
        try {
            nativeAdService = new NativeAdManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NativeAdProxy getInstance() {
        if(instance == null) {
            instance = new NativeAdProxy();
        }
        return instance;
    }

    /**
     * Field initializers run before the constructor body regardless of position, so this null is
     * overwritten by a successful construction rather than overwriting it.
     */
    public NativeAdManager nativeAdService = null;

    public void putNativeData(int id, Object data) {
        if(nativeAdService == null){
            return;
        }
        try{
            nativeAdService.putNativeData(id,data);
        }catch (Throwable t){
        }
    }

    /**
     * Returns null both when the service is absent and when the lookup throws, so null does not
     * tell the two apart.
     */
    public Object getNativeData(int id){
        if(nativeAdService == null){
            return null;
        }
        try{
            return nativeAdService.getNativeDataById(id);
        }catch (Throwable t){
            t.printStackTrace();
        }
        return null;
    }

    public void removeNativeData(int id) {
        LogHelper.logTagged(TAG, StringDecoder2.decode(new byte[]{}, 197));
        if(nativeAdService == null){
            return;
        }
        try{
            nativeAdService.removeNativeData(id);
        }catch (Throwable t){
        }
    }

    /**
     * Failures are logged with the throwable's message plus stack trace instead of being rethrown.
     */
    public boolean dispatchNativeAd(AdSlot slot, AdViewHost data) {
        if(nativeAdService == null){
            return false;
        }
        try{
            nativeAdService.dispatchNativeAd(slot,data);
        }catch (Throwable t){
            LogHelper.logTagged(TAG,StringDecoder.decode(new byte[]{}, 21) + t.getMessage());
            t.printStackTrace();
        }
        return false;
    }

    public void sendEventCallback(int startId) {
        if(nativeAdService == null){
            return;
        }
        try{
            nativeAdService.eventCallBack(startId, 1, null);
        }catch (Throwable t){
        }
    }

    public boolean closeEmbeddedAd(AdSlot slot) {
        if(nativeAdService == null){
            return false;
        }
        try{
            return nativeAdService.closeEmbeddedAd(slot);
        }catch (Throwable t){
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Any Throwable yields false silently, with no log or stack trace.
     */
    public boolean openEmbeddedAd(AdContainer adContainer, AdViewHost slot) {
        if(nativeAdService == null){
            return false;
        }
        try{
            return nativeAdService.openEmbeddedAd(adContainer,slot);
        }catch (Throwable t){
            return false;
        }
    }

    public void closeNativeAd(int id) {
        if(nativeAdService == null){
            return;
        }
        try{
            nativeAdService.closeNativeAdById(id);
        }catch (Throwable t){
            t.printStackTrace();
        }
    }
}
