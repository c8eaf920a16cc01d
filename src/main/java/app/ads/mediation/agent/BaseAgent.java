/*
 * The single method through which an adapter pushes its slot's state into an agent.
 */
package app.ads.mediation.agent;

/** An ad network's agent for one kind of ad; the adapter tells it the state of its slot. */
public interface BaseAgent {
    void setState(int state);
}
