/*
 * Declares six page callbacks, one for each stage from create to destroy, each given the AdSlot
 * the page belongs to.
 */
package app.task.base;

import ad.mediation.AdSlot;
import app.ads.mediation.agent.BaseAgent;

/** The agent of interstitial ads: it follows the slot's page through its life. */
public interface InterstitialAdAgent extends BaseAgent {
    void onPageCreate(AdSlot slot);

    void onPageStart(AdSlot slot);

    void onPageResume(AdSlot slot);

    void onPagePause(AdSlot slot);

    void onPageStop(AdSlot slot);

    void onPageDestroy(AdSlot slot);
}
