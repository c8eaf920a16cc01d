/*
 * Copies a stored purchase into a new order: the code becomes the order id, the title the payer
 * name and the summary the description. The status always starts at 0, and the purchase must not
 * be null.
 */
package app.config.xml;

import app.data.records.BookInfo;

/** Turns a purchase that the store kept into an order for the pay framework. */
public final class DeviceInfoHelper {
    private DeviceInfoHelper() {
    }

    public static PayConfig buildInfo(BookInfo purchase) {
        PayConfig order = new PayConfig();
        order.setOrderId(purchase.getCode());
        order.setPayerName(purchase.getTitle());
        order.setDescription(purchase.getSummary());
        order.setStatus(0);
        return order;
    }
}
