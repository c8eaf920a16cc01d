/*
 * Adapts the app's analytics interface to the Umeng SDK. The init method logs and initializes the
 * reporter, and the pay methods pass their arguments straight to the game agent. The map-taking
 * event call maps the event id to a type and copies the caller's values, converting some to
 * integers. It then appends device identifiers, sanitizes the map and sends one or two Umeng
 * events, named according to whether a type was found.
 */
package com.talmetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.device.DeviceInfo;

import java.util.HashMap;

import app.android.util.LogHelper;
import analytics.AnalyticsAdapter;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.analytics.AnalyticsReporter;

public class UmengAnalytics extends AnalyticsAdapter {
	private static final String EMPTY_VALUE = null;

	@Override
	public boolean init(Context context) {
		LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 33));
        AnalyticsReporter.init(context);
		// No outcome is checked, so success is reported unconditionally.
		return true;
	}


	@Override
	public void pay(double money, double coin, int source)
	{
		UMGameAgent.pay(money, coin, source);
	}

	@Override
	public void pay(double money, String item, int number, double price, int source)
	{
		UMGameAgent.pay(money, item, number, price, source);
	}

	@Override
	public void event(Context context,String eventId, HashMap<String,String> keyValue)
	{
		LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 187), StringDecoder2.decode(new byte[]{}, 166) + eventId);
		HashMap<String,Object> params = new HashMap<String,Object>();
		String type = "";
        // Calls equals on eventId, so a null id throws here; the first id matched in this chain
        // sets the type, and an unmatched id leaves type at its initial value.
        if (eventId.equals(StringDecoder.decode(new byte[]{}, 43))) {
            type = StringDecoder.decode(new byte[]{}, 53);
        } else if (eventId.equals(StringDecoder2.decode(new byte[]{}, 240))) {
            type = StringDecoder2.decode(new byte[]{}, 125);
        } else if (eventId.equals(StringDecoder2.decode(new byte[]{}, 96))) {
            type = StringDecoder.decode(new byte[]{}, 27);
        } else if (eventId.equals(StringDecoder.decode(new byte[]{}, 59))) {
            type = StringDecoder.decode(new byte[]{}, 5);
        } else if (eventId.equals(StringDecoder2.decode(new byte[]{}, 155))) {
            type = StringDecoder2.decode(new byte[]{}, 190);
        } else if (eventId.equals(StringDecoder.decode(new byte[]{}, 251))) {
            type = StringDecoder2.decode(new byte[]{}, 189);
        }
        // keyValue must be non-null; one encoded key is left out of the copied parameters.
        for(String key : keyValue.keySet())
        {
            if (StringDecoder.decode(new byte[]{}, 11).equals(key))
            {
                continue;
            }
            String valueStr = keyValue.get(key);
            // Values under keys containing a marker substring become Integers when they parse:
            // "12" becomes 12, while "1.5" or "99999999999" makes Integer.valueOf throw and is
            // stored as the original string.
            if (key.contains(StringDecoder.decode(new byte[]{}, 165)) && !TextUtils.isEmpty(valueStr))
            {
                try{
                    params.put(key, Integer.valueOf(valueStr));
                }
                catch (Exception e)
                {
                    params.put(key, valueStr);
                }
            }
            else
            {
                params.put(key, valueStr);
            }
        }

        // Device identifiers are put after the caller's values, so they replace any caller entry
        // with the same key.
        params.put(StringDecoder.decode(new byte[]{}, 86), DeviceInfo.getCarrierName());
        params.put(StringDecoder2.decode(new byte[]{}, 76), DeviceInfo.getAndroidId());
        params.put(StringDecoder.decode(new byte[]{}, 100), DeviceInfo.getDeviceHashId());
		// Optional identifiers are added only when present and non-empty.
		if (!TextUtils.isEmpty(DeviceInfo.getOaidCache()))
			params.put(StringDecoder2.decode(new byte[]{}, 230), DeviceInfo.getOaidCache());
		if (!TextUtils.isEmpty(DeviceInfo.getStoredSecondaryId()))
			params.put(StringDecoder2.decode(new byte[]{}, 13), DeviceInfo.getStoredSecondaryId());
		LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 53) + eventId + StringDecoder.decode(new byte[]{}, 65) + type + StringDecoder.decode(new byte[]{}, 159) + params.toString());
		// The log line above shows the map before sanitizing; every send below uses the sanitized
		// map.
		HashMap sanitizedParams = AnalyticsReporter.sanitize(params);

		if(type.length() > 0)
		{
            // These three ids send an extra event before the scene event, named by joining a
            // prefix, a caller value and the type; a missing caller value is concatenated as
            // "null".
            if (eventId.equals(StringDecoder2.decode(new byte[]{}, 177)) ||
                    eventId.equals(StringDecoder.decode(new byte[]{}, 35)) ||
                    eventId.equals(StringDecoder2.decode(new byte[]{}, 149))) {
				MobclickAgent.onEventObject(context, StringDecoder2.decode(new byte[]{}, 255) +
						keyValue.get(StringDecoder.decode(new byte[]{}, 251)) + StringDecoder2.decode(new byte[]{}, 43) + type, sanitizedParams);
			}
			// The scene part of the event name comes from the caller's map unless the type
			// contains a marker, in which case a fixed scene replaces it.
			String currentScene = keyValue.get(StringDecoder2.decode(new byte[]{}, 54));
            if (type.contains(StringDecoder2.decode(new byte[]{}, 243))) {
				currentScene = StringDecoder.decode(new byte[]{}, 67);
			}
            MobclickAgent.onEventObject(context, StringDecoder.decode(new byte[]{}, 66) +
					keyValue.get(StringDecoder2.decode(new byte[]{}, 192)) + StringDecoder.decode(new byte[]{}, 149) + currentScene +
					StringDecoder2.decode(new byte[]{}, 234)+type, sanitizedParams);
		}
		else
		{
			// Ids with no mapped type are sent under their own name.
			MobclickAgent.onEventObject(context, eventId, sanitizedParams);
		}
	}

	@Override
	public void event(Context context,String eventId)
	{

	}

	@Override
	public void event(Context context,String eventId,String label)
	{

	}

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }


    @Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
	{

	}

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onCreate(Activity activity) {

    }
}
