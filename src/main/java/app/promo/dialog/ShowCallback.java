/*
 * Status listener that showWhenReady registers. The first time the SDK reports both AdState.DONE
 * and AdAction.DONE while the manager is not yet handled, it marks the manager handled. It then
 * posts a RetryRunnable on UiHandler after readDelayMillis.
 */
package app.promo.dialog;

import app.android.util.LogHelper;
import app.android.util.UiHandler;
import app.startup.core.AdAction;
import app.startup.core.AdState;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class ShowCallback implements SdkManager.StatusListener {

    public final PromoDialogManager manager;
    public final boolean dispatch;

    public ShowCallback(PromoDialogManager manager, boolean dispatch) {
        this.manager = manager;
        this.dispatch = dispatch;
    }

    @Override
    public void onStatusChanged(AdState adState, AdAction adAction) {
        // handled is set before the post, so repeated DONE reports do not queue further runnables.
        if (adState != null && adState == AdState.DONE && adAction != null && adAction == AdAction.DONE && !PromoDialogManager.isHandled(manager)) {
            LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 17), StringDecoder2.decode(new byte[]{}, 29) + adState + StringDecoder.decode(new byte[]{}, 78) + adAction);
            PromoDialogManager.setHandled(manager, true);
            int delay = PromoDialogManager.getDelayMillis(manager);
            UiHandler.postDelayed(new RetryRunnable(this), delay);
        }
    }

}
