/*
 * Derives, persists and reports a device identifier through one shared instance whose fields carry
 * state between calls. getDeviceId reads the stored id and, once the SDK is initialized and more
 * than 1500 ms have passed since its first empty read, hands DeviceInfo's id to
 * ensureDeviceIdFrom. ensureDeviceIdFrom keeps a valid stored id, otherwise stores a name-based
 * UUID of a valid key, or falls back to generateDeviceId. generateDeviceId walks a chain of
 * sources until one yields an id isValid accepts, then writes the id and its idSource label to
 * MMKV. getHashedId returns idSource as Base64.
 */
package app.startup.bridge;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.device.DeviceInfo;

import java.util.UUID;
import java.util.regex.Pattern;

import app.android.util.Base64Codec;
import app.android.util.LogHelper;
import app.android.util.KvStore;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class DeviceId {
    public static DeviceId instance;
    /**
     * Label for the source that produced the current id; written next to deviceId and
     * Base64-encoded by getHashedId.
     */
    public String idSource;
    /**
     * Stays 0 until getDeviceId first sees an empty stored id with the SDK initialized, and is
     * never reset afterwards.
     */
    public long firstQueryTime;
    public String deviceId;
    /**
     * Raised by getDeviceId after the delay and by ensureDeviceIdFrom on an empty key; once
     * positive, ensureDeviceIdFrom proceeds even when the key is empty.
     */
    public int attemptCount;

    public static DeviceId getInstance() {
        if (instance == null)
            instance = new DeviceId();

        return instance;
    }


    // True for a non-empty id that does not match the rejected pattern.
    public boolean isValid(String deviceId) {
            if (TextUtils.isEmpty(deviceId)) {
                return false;
            }
            // The pattern is compiled on each call, and only a full match rejects the id, not a
            // substring hit.
            String regex = StringDecoder.decode(new byte[]{}, 115);
            Pattern pattern = Pattern.compile(regex);
            return !pattern.matcher(deviceId).matches();
    }

    public String getDeviceId() {
        // Each call overwrites the field with the stored value, so an id set in memory but not
        // persisted is lost here.
        deviceId = KvStore.getString(StringDecoder.decode(new byte[]{}, 132), "");
        if (TextUtils.isEmpty(deviceId) && SdkManager.getSdk().isInitialized()) {
            long firstTime = firstQueryTime;
            long currentTime = System.currentTimeMillis();
            // Example: the first empty read at t=1000 only records the time and returns empty. A
            // read at t=2400 is 1400 ms later and does nothing. A read at t=2600 is 1600 ms later,
            // so it counts an attempt and retries, as does every later read.
            if (firstTime == 0) {
                firstQueryTime = currentTime;
            } else if (currentTime - firstQueryTime > 1500) {
                attemptCount += 1;
                // Passing true lets ensureDeviceIdFrom reach generateDeviceId even when no current
                // activity is reported.
                ensureDeviceIdFrom(DeviceInfo.getOrCreateDeviceId(), true);
            }
        }
        return deviceId;
    }

    // Tries each hardware source in turn until a valid id has been derived, then persists it.
    public final void generateDeviceId() {
        // API 26 is Android 8.0; the first source is tried only below it, and the system-property
        // step only from it upwards.
        int sdkInt = Build.VERSION.SDK_INT;
        String source;

        if (sdkInt < 26) {
            source = DeviceInfo.getDeviceMac();
            String hardware = DeviceInfo.getHardware();
            // Concatenation turns a null part into the text "null", so the emptiness check fails
            // only when both parts are empty strings.
            source = source + hardware;
            if (!TextUtils.isEmpty(source)) {
                idSource = DeviceInfo.getHardware() + StringDecoder2.decode(new byte[]{}, 86);
                // nameUUIDFromBytes builds an MD5-based version 3 UUID, so the same source text
                // always yields the same id.
                deviceId = UUID.nameUUIDFromBytes(source.getBytes()).toString();
            }
            String logMessage = StringDecoder.decode(new byte[]{}, 27);
            logMessage = logMessage + source;
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 176), logMessage);
        }

        // Every later block runs only while deviceId is still empty or rejected, so the first
        // source giving an accepted hash wins. A block whose hash is still rejected has already
        // replaced idSource.
        if (!isValid(deviceId)) {
            source = DeviceInfo.getCachedDeviceId();
            if (!TextUtils.isEmpty(source)) {
                idSource = source + StringDecoder2.decode(new byte[]{}, 180);
                deviceId = UUID.nameUUIDFromBytes(source.getBytes()).toString();
            }
            String logMessage = StringDecoder.decode(new byte[]{}, 244);
            logMessage = logMessage + source;
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 111), logMessage);
        }

        if (!isValid(deviceId)) {
            source = DeviceInfo.getStoredCarrierId();
            if (!TextUtils.isEmpty(source)) {
                idSource = source + StringDecoder2.decode(new byte[]{}, 195);
                deviceId = UUID.nameUUIDFromBytes(source.getBytes()).toString();
            }
            String logMessage = StringDecoder2.decode(new byte[]{}, 184);
            logMessage = logMessage + source;
            LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 252), logMessage);
        }

        if (!isValid(deviceId)) {
            source = DeviceInfo.getBrand();

            // Only brands that equal one of two decoded names after lowercasing use the system
            // property plus hardware.
            if (!TextUtils.isEmpty(source)
                    && (source.toLowerCase().equals(StringDecoder2.decode(new byte[]{}, 177))
                    || source.toLowerCase().equals(StringDecoder.decode(new byte[]{}, 210)))) {
                source = DeviceInfo.getSystemProperty("");
                String hardware = DeviceInfo.getHardware();
                source = source + hardware;
                if (!TextUtils.isEmpty(source)) {
                    idSource = DeviceInfo.getHardware() + StringDecoder.decode(new byte[]{}, 250);
                    deviceId = UUID.nameUUIDFromBytes(source.getBytes()).toString();
                }
                String logMessage = StringDecoder2.decode(new byte[]{}, 52);
                logMessage = logMessage + source;
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 91), logMessage);
            }
        }

        if (!isValid(deviceId) && sdkInt >= 26) {
            source = DeviceInfo.getSystemPropertyValue();
            // The step is skipped when the property equals a decoded placeholder value.
            if (!TextUtils.isEmpty(source) && !source.equals(StringDecoder.decode(new byte[]{}, 87))) {
                source = DeviceInfo.getSystemPropertyValue() + DeviceInfo.getBuildId();
                if (!TextUtils.isEmpty(source)) {
                    idSource = DeviceInfo.getBuildId() + StringDecoder.decode(new byte[]{}, 134);
                    deviceId = UUID.nameUUIDFromBytes(source.getBytes()).toString();
                }
                String logMessage = StringDecoder.decode(new byte[]{}, 155);
                logMessage = logMessage + source;
                LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 79), logMessage);
            }
        }

        if (!isValid(deviceId)) {
            String hardware = DeviceInfo.getHardware();
            // Boot time is concatenated with hardware, so this source changes whenever the boot
            // time does.
            source = DeviceInfo.getBootTimeMillis() + hardware;
            if (!TextUtils.isEmpty(source)) {
                idSource = DeviceInfo.getHardware() + StringDecoder.decode(new byte[]{}, 5);
                deviceId = UUID.nameUUIDFromBytes(source.getBytes()).toString();
            }
            String logMessage = StringDecoder2.decode(new byte[]{}, 172);
            logMessage = logMessage + source;
            LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 120), logMessage);
        }

        if (!isValid(deviceId)) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 130), StringDecoder2.decode(new byte[]{}, 112));
            // Last resort: a fixed decoded value, so deviceId is non-null when the persistence
            // check below runs.
            deviceId = StringDecoder2.decode(new byte[]{}, 19);
        }

        // The id and idSource are written only when the id differs from one decoded value.
        if (!deviceId.equals(StringDecoder.decode(new byte[]{}, 4))) {
            MMKV mmkv = KvStore.getMMKV();
            mmkv.putString(StringDecoder2.decode(new byte[]{}, 71), deviceId);
            MMKV mmkv1 = KvStore.getMMKV();
            mmkv1.putString(StringDecoder2.decode(new byte[]{}, 22), idSource);
        }
    }

    /**
     * A missing idSource is loaded from the store, or else set to a decoded default. Either way it
     * is kept in the field, so later calls skip the store.
     */
    public String getHashedId() {
        if (TextUtils.isEmpty(idSource)) {
            idSource = KvStore.getMMKV().getString(StringDecoder2.decode(new byte[]{}, 172), "");
            if (TextUtils.isEmpty(idSource)) {
                idSource = StringDecoder.decode(new byte[]{}, 32);
            }
        }
        String encoded = Base64Codec.encode(idSource.getBytes());
        String logMessage = StringDecoder2.decode(new byte[]{}, 171);
        logMessage = logMessage + encoded;
        LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 220), logMessage);
        return encoded;
    }

    /**
     * Passing false means generateDeviceId runs only when the SDK reports a current activity.
     */
    public void ensureDeviceId(String key) {
        ensureDeviceIdFrom(key, false);
    }

    public void ensureDeviceIdFrom(String key, boolean offAppActivityResumed) {
        deviceId = KvStore.getString(StringDecoder2.decode(new byte[]{}, 12), "");
        // A valid persisted id ends the call without touching idSource.
        if (isValid(deviceId)) {
            return;
        }
        // Example: with attemptCount 0 and an empty key, the call only raises the count. A second
        // call with an empty key then passes this check because the count is 1.
        if (attemptCount > 0 || !TextUtils.isEmpty(key)) {
            String log = StringDecoder.decode(new byte[]{}, 7);
            log = log + key;
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 230), log);
            // An accepted key is hashed to a UUID and stored together with a fixed decoded source
            // label. An empty or rejected key falls through to the hardware chain instead.
            if (isValid(key)) {
                idSource = StringDecoder2.decode(new byte[]{}, 61);
                deviceId = UUID.nameUUIDFromBytes(key.getBytes()).toString();
                KvStore.getMMKV().putString(StringDecoder.decode(new byte[]{}, 16), deviceId);
                KvStore.getMMKV().putString(StringDecoder.decode(new byte[]{}, 255), idSource);
            } else {
                if (SdkManager.getSdk().getCurrentActivity() != null || offAppActivityResumed) {
                    generateDeviceId();
                }
            }
        } else {
            attemptCount += 1;
        }
    }

}
