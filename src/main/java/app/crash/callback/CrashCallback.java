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
    public void onClientProcessLogGenerated(String str, File file, String str2) {
    }

    @Override // com.uc.crashsdk.export.ICrashClient
    public void onLogGenerated(File file, String str) {
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 215), StringDecoder2.decode(new byte[]{}, 100) + str + StringDecoder.decode(new byte[]{}, 254) + file.toString());
        AnalyticsReporter.reportCustom(str);
    }

    @Override // com.uc.crashsdk.export.ICrashClient
    public void onAddCrashStats(String str, int i, int i2) {
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 142), StringDecoder2.decode(new byte[]{}, 57) + str + StringDecoder.decode(new byte[]{}, 67) + i + StringDecoder.decode(new byte[]{}, 187) + i2);
    }

    @Override // com.uc.crashsdk.export.ICrashClient
    public void onCrashRestarting(boolean z) {
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 57), StringDecoder2.decode(new byte[]{}, 108) + z);
    }

    @Override // com.uc.crashsdk.export.ICrashClient
    public String onGetCallbackInfo(String str, boolean z) {
        UMCrashCallback uMCrashCallback;
        Context context;
        ArrayList arrayList;
        try {
            // The crash SDK's state is read from its private static fields via reflection
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, 102));
            Field declaredField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 110));
            declaredField.setAccessible(true);
            arrayList = (ArrayList) declaredField.get(null);
            Field declaredField2 = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 189));
            declaredField2.setAccessible(true);
            uMCrashCallback = (UMCrashCallback) declaredField2.get(null);
            Field declaredField3 = cls.getDeclaredField(StringDecoder2.decode(new byte[]{}, 57));
            declaredField3.setAccessible(true);
            context = (Context) declaredField3.get(null);
            LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 155) + arrayList.size() + StringDecoder2.decode(new byte[]{}, 119) + uMCrashCallback + StringDecoder.decode(new byte[]{}, 192) + context);
            if (!StringDecoder2.decode(new byte[]{}, 212).equals(str)) {
                if (StringDecoder2.decode(new byte[]{}, 82).equals(str)) {
                    Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 26), Context.class);
                    declaredMethod.setAccessible(true);
                    String str3 = (String) declaredMethod.invoke(null, context);
                    LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 46), StringDecoder2.decode(new byte[]{}, 175) + str3);
                    return str3;
                } else if (StringDecoder.decode(new byte[]{}, 208).equals(str)) {
                    if (uMCrashCallback != null) {
                        String onCallback = uMCrashCallback.onCallback();
                        if (onCallback == null) {
                            return null;
                        }
                        if (onCallback.trim().getBytes().length > 256) {
                            onCallback = UMCrashUtils.splitByByte(onCallback, 256);
                        }
                        return onCallback;
                    }
                }
                return null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder2.decode(new byte[]{}, 185));
            sb2.append(th);
            LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 183), sb2.toString());
            return null;
        }
        String jSONObject3;
        try {
            if (arrayList == null || arrayList.size() <= 0) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder2.decode(new byte[]{}, 245), 0);
            jSONObject.put(StringDecoder2.decode(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 196));
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < arrayList.size(); i++) {
                String str2 = (String) arrayList.get(i);
                if (str2 != null) {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put(StringDecoder.decode(new byte[]{}, 98), str2);
                    jSONArray.put(jSONObject2);
                }
            }
            jSONObject.put(StringDecoder2.decode(new byte[]{}, 105), jSONArray);
            jSONObject3 = jSONObject.toString();
        } catch (Throwable unused) {
            return null;
        }
        try {
            Log.i(StringDecoder.decode(new byte[]{}, 52), StringDecoder2.decode(new byte[]{}, 0) + jSONObject3);
            return jSONObject3;
        } catch (Throwable unused) {
            return jSONObject3;
        }
    }
}
