package com.umeng.umcrash;

import java.nio.charset.StandardCharsets;

/** Stand-in for Umeng crash's text helper. */
public final class UMCrashUtils {
    private UMCrashUtils() {
    }

    /** The longest prefix of {@code text} whose UTF-8 form fits in {@code maxBytes}. */
    public static String splitByByte(String text, int maxBytes) {
        int end = text.length();
        while (end > 0 && text.substring(0, end).getBytes(StandardCharsets.UTF_8).length > maxBytes) {
            end--;
        }
        return text.substring(0, end);
    }
}
