/*
 * Tracks a running used amount that addUsage adds to, plus a configuration-change hook.
 */
package app.services.core;

/** Service role that keeps the pay amount used and re-lays its dialog out on a configuration change. */
public interface PayQuota {
    int getUsedAmount();

    void addUsage(int amount);

    void onConfigChanged();
}
