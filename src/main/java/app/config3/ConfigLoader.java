/*
 * Reads one integer setting from the remote config's extras string, parsed as a JSON object. The
 * result is 0 when the SDK has no config, the extras are empty, the JSON fails to parse, or the
 * key is missing.
 */
package app.config3;

import android.text.TextUtils;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.android.util.LogHelper;
import app.promo.config.RemoteConfig;
import app.startup.core.SdkManager;

import org.json.JSONObject;

public class ConfigLoader {

    public static int loadCount() {
        int count = 0;
        RemoteConfig config = SdkManager.getSdk().getConfig();
        if (config != null) {
            String configString = config.getExtras();
            LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 224) + configString);

            if (!TextUtils.isEmpty(configString)) {
                try {
                    JSONObject json = new JSONObject(configString);
                    // optInt returns 0 for a missing key and converts numeric strings, so "5"
                    // gives 5.
                    count = json.optInt(StringDecoder2.decode(new byte[]{}, 50));
                    LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 134) + count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return count;
    }
}
