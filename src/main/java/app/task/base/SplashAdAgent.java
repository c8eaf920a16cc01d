/*
 * An abstract splash agent holding an InitAgent in config; subclasses attach to a slot, start,
 * forward events with a view host, and report errors as an event name plus three strings.
 */
package app.task.base;

import ad.mediation.AdSlot;
import ad.mediation.AdViewHost;
import app.ads.mediation.agent.BaseAgent;

/** The agent of splash ads, with the init agent's config. */
public abstract class SplashAdAgent implements BaseAgent {
    public InitAgent config;

    public abstract void attachTo(AdSlot slot);

    public abstract void start();

    public abstract void dispatchEvent(AdSlot slot, AdViewHost host);

    public abstract void reportError(String event, String a, String b, String c);
}
