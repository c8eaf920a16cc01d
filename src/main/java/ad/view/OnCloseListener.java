/*
 * Callback the overlay calls in reset(1), before dismissing its ad.
 */
package ad.view;

public interface OnCloseListener {
    public void onClose();
}
