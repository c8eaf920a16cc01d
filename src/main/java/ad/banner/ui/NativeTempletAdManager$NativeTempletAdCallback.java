package ad.banner.ui;

/** One loaded template ad of the manager: the manager and the ad item its listeners serve. */
public class NativeTempletAdManager$NativeTempletAdCallback {
    public final NativeTempletAdManager this$0;
    public final NativeTempletAdManager.TempletItem val$adItem;

    public NativeTempletAdManager$NativeTempletAdCallback(NativeTempletAdManager manager, NativeTempletAdManager.TempletItem item) {
        this.this$0 = manager;
        this.val$adItem = item;
    }
}
