/*
 * Static helpers for ending the app and reading integer feature flags. Flags come from the SDK's
 * DomConfig. When that is null, they come from a config built out of a node in an XML file under
 * the app's files directory. readIntConfig turns the stored text into an int, using -1 for a
 * missing or unparsable value. isFlagSet treats any nonzero result, including -1, as set. killApp
 * finishes the app tasks, kills every other listed process, and then kills the current one.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.android.util.LogHelper;
import app.promo.config.DomConfig;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.w3c.dom.Element;

public class AppUtils {
    public static void killApp(Activity act) {
        ActivityManager mActivityManager = (ActivityManager) act.getSystemService(StringDecoder.decode(new byte[]{}, 10));
        // AppTask access needs API 21, so older devices skip straight to killing processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> tasks = mActivityManager.getAppTasks();
            if (tasks != null) {
                for (ActivityManager.AppTask task : tasks) {
                    LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 171) + task.getTaskInfo());
                    task.finishAndRemoveTask();
                }
            }
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 164), StringDecoder2.decode(new byte[]{}, 117) + appProcess.processName);
            // The current process is skipped so the loop can finish; it is killed last, after the
            // activity is finished.
            if (appProcess.pid != Process.myPid()) {
                LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 49) + appProcess.processName);
                Process.killProcess(appProcess.pid);
            }
        }
        // Finishes the calling activity unless it is already finishing.
        if (act != null && !act.isFinishing()) {
            act.finish();
        }
        // System.exit is a second stop in case execution continues after killProcess.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    public static boolean isSecondaryFeatureEnabled() {
        // Follows the same pattern as isFeatureEnabled with a different key, and logs the result
        // before returning it.
        boolean isSuccess = isFlagSet(StringDecoder.decode(new byte[]{}, 180));
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 231), StringDecoder2.decode(new byte[]{}, 216) + isSuccess);
        return isSuccess;
    }

    public static void sleepQuietly(int timeMs) {
        try {
            Thread.sleep((long) timeMs);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static boolean isFlagSet(String conf) {
        // Example: a missing key gives -1, which counts as set; only a stored 0 gives false.
        if (readIntConfig(conf) != 0) {
            return true;
        }
        return false;
    }

    public static int readIntConfig(String conf) {
        // The SDK config takes precedence; the XML file is read only when it is null.
        DomConfig config = SdkManager.getSdk().getDomConfig();
        if (config == null) {
            String domConfig = readXmlValue(StringDecoder.decode(new byte[]{}, 59));
            // A null or empty node text leaves config null, so the method returns -1.
            if (domConfig != null && domConfig.length() > 0) {
                config = DomConfig.create(domConfig);
            }
        }
        if (config != null) {
            // The empty default sends a missing key to the -1 branch.
            String cnf = config.getValue(conf, "");
            LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 119) + conf + StringDecoder2.decode(new byte[]{}, 158) + cnf);
            if (TextUtils.isEmpty(cnf)) {
                return -1;
            }
            try {
                // Non-numeric text such as "abc" also yields -1, so callers cannot tell an
                // explicit -1 from a parse failure.
                return Integer.parseInt(cnf);
            } catch (Exception e) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    public static String readXmlValue(String nodeName) {
        // The file is reopened and reparsed on every call, with no caching.
        File mConfigFile = new File(SdkManager.getSdk().getAvailableContext().getFilesDir().getAbsolutePath() + File.separator + StringDecoder2.decode(new byte[]{}, 88));
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Refuse DOCTYPE declarations so no external entities get resolved
        try {
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // parser without this feature; it does not load external entities
        }
        String text = null;
        try (FileInputStream in = new FileInputStream(mConfigFile)) {
            // Only the first element with the given tag anywhere under the root is read.
            Element localNode = ((Element) dbf.newDocumentBuilder().parse(in).getDocumentElement().getElementsByTagName(nodeName).item(0));
            if (localNode != null) {
                text = localNode.getTextContent();
            }
        } catch (Exception e) {
        }
        // Any failure opening or parsing the file, including a missing file, leaves the result
        // null.
        return text;
    }

    public static boolean isFeatureEnabled() {
        boolean isSuccess = isFlagSet(StringDecoder.decode(new byte[]{}, 72));
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 40), StringDecoder2.decode(new byte[]{}, 6) + isSuccess);
        return isSuccess;
    }
}
