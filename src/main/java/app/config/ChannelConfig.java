/*
 * Constant holder; the private constructor prevents instances.
 */
package app.config;

/** Channel numbers the app treats apart. */
public final class ChannelConfig {
    /** The channel whose CD-key messages read differently. */
    public static final int SPECIAL_CHANNEL = 1;

    private ChannelConfig() {
    }
}
