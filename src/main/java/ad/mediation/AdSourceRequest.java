/*
 * Immutable pair of a source name and an app id, both set once in the constructor; nulls are kept
 * as given.
 */
package ad.mediation;

/** A request to set up an ad network source: its name and app id. */
public class AdSourceRequest {
    public final String sourceName;
    public final String appId;

    public AdSourceRequest(String sourceName, String appId) {
        this.sourceName = sourceName;
        this.appId = appId;
    }
}
