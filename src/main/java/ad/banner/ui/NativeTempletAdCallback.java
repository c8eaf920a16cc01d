package ad.banner.ui;

/** One loaded template ad of the manager: the manager and the ad item its listeners serve. */
public class NativeTempletAdCallback {
    public final NativeTempletAdManager manager;
    public final NativeTempletAdManager.TempletItem adItem;

    public NativeTempletAdCallback(NativeTempletAdManager manager, NativeTempletAdManager.TempletItem item) {
        this.manager = manager;
        this.adItem = item;
    }
}
