/*
 * Finds the current process's name from three sources and compares it with the package name to
 * decide whether code runs in the main process. getProcessName first tries a reflective static
 * method call, then reads a file byte by byte, then searches the ActivityManager list of running
 * processes, moving on only when the previous source yields an empty string. The first two sources
 * return "" on failure, and the ActivityManager path returns "" when it finds no matching PID.
 */
package app.android.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public final class ProcessUtils {
    public static String getProcessNameReflect(Context context) {
        String processName = "";
        try {
            // The class is loaded without being initialized, through the Application class loader;
            // any reflection failure lands in the catch and leaves the name as "".
            Class cls = Class.forName(StringDecoder2.decode(new byte[]{}, 94), false, Application.class.getClassLoader());
            Method nameMethod = cls.getDeclaredMethod(StringDecoder2.decode(new byte[]{}, 158), new Class[0]);
            nameMethod.setAccessible(true);
            Object name = nameMethod.invoke(null, new Object[0]);
            // A non-String result is ignored, and the empty default is kept.
            if (name instanceof String) {
                processName = (String) name;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return processName;
    }

    public static boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessName(context);
        // The length check means an empty name never counts as the main process, even if the
        // package name is also empty.
        return packageName.equals(processName) && processName.length() > 0;
    }

    public static String getProcessName(Context context) {
        String processNameReflect = getProcessNameReflect(context);
        if (processNameReflect.isEmpty()) {
            processNameReflect = readProcCmdline();
            if (processNameReflect.isEmpty()) {
                processNameReflect = getProcessNameFromAm(context);
            }
        }
        return processNameReflect;
    }

    public static String getProcessNameFromAm(Context context) {
        int myPid = Process.myPid();
        List<RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decodeStr(new byte[]{}, 250))).getRunningAppProcesses();
        // A null list from getRunningAppProcesses is treated like a missing match.
        if (runningAppProcesses == null) {
            return "";
        }
        for (RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            // Entries are matched by the PID from Process.myPid, and the first match wins.
            if (runningAppProcessInfo.pid == myPid) {
                return runningAppProcessInfo.processName;
            }
        }
        return "";
    }

    // Reads up to 256 bytes, stopping at the first NUL byte or end of stream.
    public static String readProcCmdline() {
        int read;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(StringDecoder2.decode(new byte[]{}, 131));
            byte[] buffer = new byte[256];
            int length = 0;
            while (true) {
                read = inputStream.read();
                // read returns -1 at the end of the stream and 0 at a NUL byte; the length test
                // comes before the store, so the buffer index stays within 0..255.
                if (read <= 0 || length >= 256) {
                    break;
                }
                buffer[length++] = (byte) read;
            }
            if (length > 0) {
                return new String(buffer, 0, length, StringDecoder2.decode(new byte[]{}, 105));
            }
            return "";
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        } finally {
            try {
                // If opening the stream threw, inputStream is still null here, so close throws a
                // NullPointerException, which this catch absorbs.
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
