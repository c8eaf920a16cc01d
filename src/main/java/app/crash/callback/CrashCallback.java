/*
 * Adapts the crash SDK's client callbacks: most of them only log or pass their input through, and
 * onLogGenerated also reports the log type to analytics. onGetCallbackInfo does the real work. It
 * reads three private static values from an SDK class by reflection: a list of records, a
 * UMCrashCallback and a Context. It then picks one of three sources by category: a JSON summary of
 * the records, a static method called with the Context, or the callback's own text. Any failure
 * along the way yields null rather than an exception.
 */
package app.crash.callback;

import android.content.Context;
import android.util.Log;

import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.android.util.LogHelper;
import app.analytics.AnalyticsReporter;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashCallback implements ICrashClient {

    @Override // com.uc.crashsdk.export.ICrashClient
    public File onBeforeUploadLog(File file) {
        return file;
    }

    @Override // com.uc.crashsdk.export.ICrashClient
    public void onClientProcessLogGenerated(String type, File log, String processName) {
    }

    @Override // com.uc.crashsdk.export.ICrashClient
    public void onLogGenerated(File log, String type) {
        // log must be non-null, because log.toString() is called before the analytics report.
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 215), StringDecoder2.decode(new byte[]{}, 100) + type + StringDecoder.decode(new byte[]{}, 254) + log.toString());
        AnalyticsReporter.reportCustom(type);
    }

    @Override // com.uc.crashsdk.export.ICrashClient
    public void onAddCrashStats(String processName, int key, int count) {
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 142), StringDecoder2.decode(new byte[]{}, 57) + processName + StringDecoder.decode(new byte[]{}, 67) + key + StringDecoder.decode(new byte[]{}, 187) + count);
    }

    @Override // com.uc.crashsdk.export.ICrashClient
    public void onCrashRestarting(boolean restarting) {
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 57), StringDecoder2.decode(new byte[]{}, 108) + restarting);
    }

    @Override // com.uc.crashsdk.export.ICrashClient
    public String onGetCallbackInfo(String category, boolean isJavaCrash) {
        // These are declared outside the try so the JSON stage after it can still read records.
        UMCrashCallback crashCallback;
        Context context;
        ArrayList records;
        try {
            // The crash SDK's state is read from its private static fields via reflection
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, 102));
            Field recordsField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 110));
            recordsField.setAccessible(true);
            // Passing null to get works only for static fields; anything else throws and lands in
            // the catch below.
            records = (ArrayList) recordsField.get(null);
            Field crashCallbackField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 189));
            crashCallbackField.setAccessible(true);
            crashCallback = (UMCrashCallback) crashCallbackField.get(null);
            Field contextField = cls.getDeclaredField(StringDecoder2.decode(new byte[]{}, 57));
            contextField.setAccessible(true);
            context = (Context) contextField.get(null);
            LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 155) + records.size() + StringDecoder2.decode(new byte[]{}, 119) + crashCallback + StringDecoder.decode(new byte[]{}, 192) + context);
            // The constant is the receiver of equals, so a null category does not throw. It simply
            // fails every match and returns null at the end of this branch.
            if (!StringDecoder2.decode(new byte[]{}, 212).equals(category)) {
                if (StringDecoder2.decode(new byte[]{}, 82).equals(category)) {
                    Method infoMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 26), Context.class);
                    infoMethod.setAccessible(true);
                    // The method is static, so the receiver is null and the reflected Context is
                    // its only argument.
                    String info = (String) infoMethod.invoke(null, context);
                    LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 46), StringDecoder2.decode(new byte[]{}, 175) + info);
                    return info;
                } else if (StringDecoder.decode(new byte[]{}, 208).equals(category)) {
                    if (crashCallback != null) {
                        String onCallback = crashCallback.onCallback();
                        if (onCallback == null) {
                            return null;
                        }
                        // The size is counted in bytes of the trimmed text in the default charset.
                        // For example, 300 ASCII characters exceed 256, so the untrimmed string
                        // goes to splitByByte with the limit 256.
                        if (onCallback.trim().getBytes().length > 256) {
                            onCallback = UMCrashUtils.splitByByte(onCallback, 256);
                        }
                        return onCallback;
                    }
                }
                return null;
            }
        } catch (Throwable th) {
            // A missing class, field or method, or a failed cast, all end here with null.
            th.printStackTrace();
            LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 183), StringDecoder2.decode(new byte[]{}, 185) + th);
            return null;
        }
        String callbackInfo;
        try {
            // A null or empty record list produces no JSON at all.
            if (records == null || records.size() <= 0) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The top level holds the integer 0, a fixed string and, below, the array of entries.
            json.put(StringDecoder2.decode(new byte[]{}, 245), 0);
            json.put(StringDecoder2.decode(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 196));
            JSONArray entries = new JSONArray();
            for (int i = 0; i < records.size(); i++) {
                String entry = (String) records.get(i);
                // Null entries are skipped, so the list [a, null, b] yields two objects. A
                // non-String element fails the cast and returns null.
                if (entry != null) {
                    JSONObject entryJson = new JSONObject();
                    entryJson.put(StringDecoder.decode(new byte[]{}, 98), entry);
                    entries.put(entryJson);
                }
            }
            json.put(StringDecoder2.decode(new byte[]{}, 105), entries);
            callbackInfo = json.toString();
        } catch (Throwable unused) {
            return null;
        }
        // Logging is guarded so that a failure in Log.i still returns the JSON already built.
        try {
            Log.i(StringDecoder.decode(new byte[]{}, 52), StringDecoder2.decode(new byte[]{}, 0) + callbackInfo);
            return callbackInfo;
        } catch (Throwable unused) {
            return callbackInfo;
        }
    }
}
