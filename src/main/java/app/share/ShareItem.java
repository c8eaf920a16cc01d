/*
 * Plain mutable holder of a url and subtitle plus four int settings, with no behaviour of its own.
 */
package app.share;

/** A link that the web page hands on (to a download): its address and its title. */
public class ShareItem {
    public int pageSize;
    public int position;
    public int iconStyle;
    public int enabled;
    public String subtitle;
    public String url;
}
