/*
 * Declares three banner callbacks keyed by AdSlot; only onTaskEvent also receives the AdViewHost
 * the banner uses.
 */
package app.task.base;

import ad.mediation.AdSlot;
import ad.mediation.AdViewHost;
import app.ads.mediation.agent.BaseAgent;

/** The agent of banner ads. */
public interface BannerAdAgent extends BaseAgent {
    void onTaskStart(AdSlot slot);

    void onTaskEvent(AdSlot slot, AdViewHost host);

    void onTaskEnd(AdSlot slot);
}
