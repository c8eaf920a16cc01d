/*
 * Single yes-or-no check for a popup ad, by position, ad type and three flags.
 */
package app.services.core;

/** Service role asked whether a popup ad may show at a position. */
public interface PopupAdPolicy {
    boolean isAllowed(String position, String adType, boolean a, boolean b, boolean c);
}
