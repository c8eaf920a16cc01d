/*
 * Base for network init agents: subclasses implement handle for a source request and report back
 * through Callback.
 */
package app.task.base;

import ad.mediation.AdSourceRequest;

/** The init agent: whether the network is set up, and how it handles a request to set up a source. */
public abstract class InitAgent {
    /**
     * A plain public flag, false until something sets it.
     */
    public boolean enabled;

    public abstract void handle(AdSourceRequest request, Callback callback);

    /** Hears the end of a source's set-up. */
    public interface Callback {
        /**
         * Does nothing unless a Callback overrides it.
         */
        default void onDone(boolean ok) {
        }
    }
}
