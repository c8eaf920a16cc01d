/*
 * Two volatile flags, so a write on one thread is seen at once by readers on other threads.
 */
package app.sdk;

/** Whether the identity SDK was initialised, and whether this device offers its ids. */
public final class SdkState {
    public static volatile boolean initialized;
    public static volatile boolean supported;

    private SdkState() {
    }
}
