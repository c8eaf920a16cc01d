/*
 * Holds one payment's parameters and result as public fields and converts between them and a flat
 * string-to-string map. The map constructor compares each key with decoded names and sends its
 * value through the matching setter, parsing the numeric ones; keys that match nothing go into
 * extras. toMap goes the other way, putting each field under a decoded name and then copying the
 * extras on top. setStatus also fills statusMessage for the codes -1, -2 and -3, and applyPayInfo
 * copies the pay type and attribute from a BasePaySdk.
 */
package app.config.xml;

import com.pay.fee.BasePaySdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class PayConfig {
    /**
     * Leaves every field at its declared default, for example status -4 with an empty
     * statusMessage, version 1 and discount 1.0.
     */
    public PayConfig() {
    }

    /**
     * A null params map throws NullPointerException at entrySet; an empty map gives the same state
     * as the no-argument constructor.
     */
    public PayConfig(HashMap<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            final String key = param.getKey();
            final String value = param.getValue();
            // An entry with a null key or value is dropped entirely and is not kept as an extra.
            if (key == null || value == null) {
                continue;
            }
            if (key.equals(StringDecoder2.decode(new byte[]{}, 24))) {
                setChannel(value);
            } else if (key.equals(StringDecoder2.decode(new byte[]{}, 80))) {
                setRegion(value);
            } else if (key.equals(StringDecoder2.decode(new byte[]{}, 42))) {
                // HashMap iteration order is unspecified, so when both this key and the status key
                // are present, statusMessage ends up with whichever is visited last, because
                // setStatus(-1), setStatus(-2) and setStatus(-3) overwrite it.
                setStatusMessage(value);
            } else if (key.equals(StringDecoder2.decode(new byte[]{}, 40))) {
                // Integer.parseInt throws NumberFormatException for text such as "1.5" or "",
                // which aborts the whole constructor; the other parseInt and parseFloat branches
                // behave the same way.
                setStatus(Integer.parseInt(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 2))) {
                setPayerId(value);
            } else if (key.equals(StringDecoder2.decode(new byte[]{}, 119))) {
                setPayerName(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 184))) {
                setPayType(Integer.parseInt(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 86))) {
                setAmount(Integer.parseInt(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 241))) {
                // Float.parseFloat accepts text such as "9.99" and trims surrounding whitespace,
                // unlike Integer.parseInt.
                setPrice(Float.parseFloat(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 67))) {
                setCurrency(value);
            } else if (key.equals(StringDecoder2.decode(new byte[]{}, 1))) {
                setDescription(value);
            } else if (key.equals(StringDecoder2.decode(new byte[]{}, 180))) {
                setDiscount(Float.parseFloat(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 195))) {
                setOrderId(value);
            } else if (key.equals(StringDecoder2.decode(new byte[]{}, 194))) {
                setRetryCount(Integer.parseInt(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 218))) {
                setVersion(Integer.parseInt(value));
            } else {
                // unrecognised keys are kept as extras
                putExtra(key, value);
            }
        }
    }

    /**
     * No setter in the constructor's key table writes payAttribute, so after map construction it
     * keeps -1 unless applyPayInfo runs.
     */
    public int version = 1;
    // 充值方式
    public int payType = 0;
    // 充值属性
    public int payAttribute = -1;
    public String description = "";
    public int retryCount = 0;

    // 充值用户ID
    public String payerId = "";
    // 充值用户名称
    public String payerName = "";

    // 充值状态码
    public int status = -4;
    // 充值地域信息
    public String region = "";
    // 充值状态码 描述
    public String statusMessage = "";

    // 充值结果支付订单号
    public String orderId = "";
    // 充值结果支付金额
    public int amount = 0;
    // 充值结果物品价格
    public float price = 0;
    // 充值结果折扣比
    public float discount = 1.0f;
    // 充值结果货币符号
    public String currency = "";
    // 充值结果支付渠道名称
    public String channel = "";

    // 充值参数扩展
    public HashMap<String, String> extras = new HashMap<>();

    /**
     * Builds a new map on each call: first one entry per field, then the extras. Numeric fields
     * become text, for example discount 0.8f becomes "0.8" and status -4 becomes "-4".
     */
    public static HashMap<String, String> toMap(final PayConfig data) {
        // Double-brace initialisation creates an anonymous HashMap subclass whose initialiser runs
        // these puts and captures data, so data must be final.
        final HashMap<String, String> map = new HashMap<String, String>() {{
            put(StringDecoder.decode(new byte[]{}, 63),
                    String.valueOf(data.getVersion()));
            put
                    (StringDecoder2.decode(new byte[]{}, 85),
                            String.valueOf(data.getPayType()));
            put(StringDecoder.decode(new byte[]{}, 214),
                    String.valueOf(data.getPayAttribute()));
            // String.valueOf turns a null field into the text "null", while entries that pass the
            // getter directly, as with payerName below, store a null value.
            put(StringDecoder.decode(new byte[]{}, 64),
                    String.valueOf(data.getDescription()));
            put(StringDecoder2.decode(new byte[]{}, 41),
                    String.valueOf(data.getRetryCount()));

            put(StringDecoder.decode(new byte[]{}, 45),
                    String.valueOf(data.getPayerId()));
            put(StringDecoder2.decode(new byte[]{}, 89),
                    data.getPayerName());

            put(StringDecoder.decode(new byte[]{}, 199),
                    String.valueOf(data.getStatus()));
            put(StringDecoder2.decode(new byte[]{}, 154),
                    data.getRegion());
            put(StringDecoder2.decode(new byte[]{}, 44),
                    String.valueOf(data.getStatusMessage()));

            put(StringDecoder.decode(new byte[]{}, 83),
                    data.getOrderId());
            put(StringDecoder.decode(new byte[]{}, 77),
                    String.valueOf(data.getAmount()));
            put(StringDecoder.decode(new byte[]{}, 137),
                    String.valueOf(data.getPrice()));
            put(StringDecoder.decode(new byte[]{}, 15),
                    String.valueOf(data.getDiscount()));
            put(StringDecoder2.decode(new byte[]{}, 89),
                    data.getCurrency());

            put(StringDecoder.decode(new byte[]{}, 137),
                    data.getChannel());
        }};
        // Extras are copied after the fixed entries, so an extra whose key equals a fixed key
        // replaces that field's value in the result.
        Set<Map.Entry<String, String>> entries = data.getExtras().entrySet();
        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Null or empty keys and null values are skipped here, even though putExtra accepts
            // them.
            if (key != null && !key.equals("") && value != null) {
                map.put(key, value);
            }
        }

        return map;
    }

    /**
     * Null is stored as "", so getOrderId never returns null after this setter; setStatusMessage
     * and setRegion do the same.
     */
    public void setOrderId(String orderId) {
        orderId = orderId == null ? "" : orderId;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getChannel() {
        return channel;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Unlike setOrderId, this stores null as given, so toMap would then write the text "null" for
     * it.
     */
    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public String getPayerId() {
        return payerId;
    }

    public int getPayType() {
        return payType;
    }

    public int getAmount() {
        return amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Writes into the live extras map; a repeated key replaces the earlier value.
     */
    public void putExtra(String key, String value) {
        this.extras.put(key, value);
    }

    public void setStatusMessage(String statusMessage) {
        statusMessage = statusMessage == null ? "" : statusMessage;
        this.statusMessage = statusMessage;
    }

    public String getCurrency() {
        return currency;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public float getDiscount() {
        return discount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Returns the internal map itself, so changes made by the caller are visible to toMap.
     */
    public HashMap<String, String> getExtras() {
        return this.extras;
    }

    public int getPayAttribute() {
        return payAttribute;
    }

    /**
     * For example, setStatus(-2) also replaces statusMessage with a fixed text, while setStatus(0)
     * or setStatus(-4) leave the current statusMessage unchanged.
     */
    public void setStatus(int status) {
        this.status = status;
        // known error codes carry a fixed status message
        if (status == -1) {
            this.statusMessage = StringDecoder.decode(new byte[]{}, 55);
        } else if (status == -2) {
            this.statusMessage = StringDecoder2.decode(new byte[]{}, 46);
        } else if (status == -3) {
            this.statusMessage = StringDecoder.decode(new byte[]{}, 239);
        }
    }

    /**
     * This is the only method here that changes payAttribute; a null payInfo throws
     * NullPointerException before either field is written.
     */
    public void applyPayInfo(BasePaySdk payInfo) {
        this.payType = payInfo.getPayType();
        this.payAttribute = payInfo.getPayAttribute();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRegion(String region) {
        region = region == null ? "" : region;
        this.region = region;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getRegion() {
        return region;
    }
}
