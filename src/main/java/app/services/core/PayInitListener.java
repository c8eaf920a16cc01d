/*
 * One-method role that receives whether the pay channel has initialised.
 */
package app.services.core;

/** Service role told when the pay channel has initialised. */
public interface PayInitListener {
    void setInitFlag(boolean inited);
}
