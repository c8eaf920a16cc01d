/*
 * Declares five task hooks, two before start and pause, three after stop, create and destroy, each
 * taking the slot concerned.
 */
package app.task.base;

import ad.mediation.AdSlot;
import app.ads.mediation.agent.BaseAgent;

/** The agent of message (native) ads: it follows the slot's task through its life. */
public interface MsgAdAgent extends BaseAgent {
    void beforeTaskStart(AdSlot slot);

    void beforeTaskPause(AdSlot slot);

    void afterTaskStop(AdSlot slot);

    void afterTaskCreate(AdSlot slot);

    void afterTaskDestroy(AdSlot slot);
}
