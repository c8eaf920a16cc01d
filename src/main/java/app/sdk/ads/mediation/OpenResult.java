/*
 * Three end states of an ad's showing, with no data attached to any of them.
 */
package app.sdk.ads.mediation;

/** How an ad's showing ended. */
public enum OpenResult {
    SHOWN,
    FAILED,
    CLOSED
}
