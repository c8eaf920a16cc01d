/*
 * One eagerly created shared instance, reached through getInstance, receives the parsed ad-config
 * report entries together with a flag.
 */
package analytics.report;

import java.util.List;

import app.ads.model.AdConfig;

/** Handles the ad-config report entries that {@code AdLoader} parsed. */
public final class ReportManager {
    private static final ReportManager instance = new ReportManager();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return instance;
    }

    /** Nothing is pending unless entries are given. */
    public void processEntries(boolean flag, List<AdConfig> entries) {
    }
}
