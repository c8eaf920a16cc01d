/*
 * Writes log calls to Android logcat. A call is dropped on an empty tag, or when the tag is not in
 * the shared ignore map, the printer is disabled and neither tag passes Log.isLoggable. When the
 * instance's own tag is loggable, the caller's class, method and line are put in front of the
 * message. The prefixed tag and message then go to the logcat method for the priority.
 */
package app.logging;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class LogcatPrinter implements LogPrinter {

    /**
     * Used as a set: the values are always empty strings. It is static, so every LogcatPrinter
     * shares one set of tags.
     */
    public static HashMap<String, String> ignoredTags = new HashMap<>();

    public boolean enabled = true;
    public String tagPrefix = StringDecoder.decode(new byte[]{}, 173);
    public String tag = StringDecoder.decode(new byte[]{}, 135);

    /**
     * A null or empty list changes nothing, and a duplicate tag just overwrites its own entry.
     */
    public static void addIgnoredTags(List<String> tags) {
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                ignoredTags.put(tags.get(i), "");
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void print(int priority, String tag, String msg, Throwable tr) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // getBytes uses the platform charset, so a multi-byte character counts more than once
            // toward the limit.
            if (tag.getBytes().length > 23) { // 25 及以下版本限制 tag 长度
                tag = StringDecoder.decode(new byte[]{}, 98);
            }
        }

        boolean byTag = Log.isLoggable(this.tag, priority); // 根据 TAG 开启日志
        boolean byClsName = Log.isLoggable(tag, priority); // 根据传入的 tag 开启日志

        // Returns only when all four conditions hold, so a tag in ignoredTags is always printed,
        // even with the printer disabled.
        if ((ignoredTags != null && !ignoredTags.containsKey(tag)) && !enabled && !byTag && !byClsName) {
            return;
        }

        if (byTag) {
            StackTraceElement[] traceElement = Thread.currentThread().getStackTrace();
            // Picks a fixed depth of five frames up the current thread's stack, so the reported
            // location depends on how many calls sit between the caller and this method.
            StackTraceElement info = traceElement[5];
            String className = info.getClassName();
            String method = info.getMethodName();
            int line = info.getLineNumber();
            // Keeps only the text after the last occurrence of the decoded separator. If there is
            // none, lastIndexOf gives -1 and the whole name is kept.
            className = className.substring(className.lastIndexOf(StringDecoder2.decode(new byte[]{-80}, 158)) + 1);
            msg = className + StringDecoder.decode(new byte[]{}, 190)
                    + method + StringDecoder.decode(new byte[]{}, 172)
                    + line + StringDecoder.decode(new byte[]{}, 23)
                    + msg;
        }

        // The prefix is added after the length check and the isLoggable lookups, so those saw the
        // unprefixed tag.
        tag = tagPrefix + tag;
        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, msg, tr);
                break;
            case Log.DEBUG:
                Log.d(tag, msg, tr);
                break;
            case Log.INFO:
                Log.i(tag, msg, tr);
                break;
            case Log.WARN:
                Log.w(tag, msg, tr);
                break;
            case Log.ERROR:
                Log.e(tag, msg, tr);
                break;
            // Unknown priorities are logged at info level, and the throwable is dropped.
            default:
                Log.i(tag, msg);
                break;
        }
    }
}
