/*
 * Declares enter, change and exit callbacks for a reward slot's state, each receiving only the
 * AdSlot.
 */
package app.task.base;

import ad.mediation.AdSlot;
import app.ads.mediation.agent.BaseAgent;

/** The agent of reward ads: it hears the slot's state. */
public interface RewardVideoAdAgent extends BaseAgent {
    void onStateEntered(AdSlot slot);

    void onStateChanged(AdSlot slot);

    void onStateExited(AdSlot slot);
}
