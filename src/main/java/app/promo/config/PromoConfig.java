/*
 * Holds the app's splash and promo settings in one lazily created shared instance, fills them from
 * a configuration asset, and builds the splash view and its notice dialog from them.
 * loadConfigFile runs once per instance: it reads the asset text, stores each top-level XML
 * element in rawValues and copies typed values into fields through the parse helpers and setters.
 * createSplashView and resolveTipText read those fields back through getInstance() and mix in
 * values from AppConfig and RemoteConfig, so loading has to happen first or every field keeps its
 * declared default. applyFullscreen, applyCutout and hideSystemUi adjust an Activity window from
 * the same flags.
 */
package app.promo.config;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.fy.bywzl.nearme.gamecenter.R;
import com.device.DeviceInfo;
import com.config.AppConfig;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import app.android.util.AssetConfig;
import app.android.util.Base64Codec;
import app.android.util.DeviceUtils;
import app.android.util.LogHelper;
import app.config.RemoteConfig;
import app.error.ErrorReporter;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.text.StringHelper;
import app.toast.DensityUtils;
import app.widget.AutoSizeTextView;
import app.widget.ViewHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PromoConfig {
    /**
     * Created on the first getInstance() call. The instance methods read settings through
     * getInstance() rather than this, so they only see loaded values when that is the object
     * loadConfigFile ran on.
     */
    public static PromoConfig instance;
    public int styleIndex;
    public String footerNote;
    public List<String> pathList;
    /**
     * Set by loadConfigFile to 0 when the configured value equals a decoded word, ignoring case,
     * and to 1 otherwise, including when the key is absent.
     */
    public int mode;
    public String packageName;
    public String pageTitle;
    public String subtitle;
    public String extraTitle;
    /**
     * loadConfigFile falls back to 3000 when the key is missing or empty.
     */
    public int timeoutMs;
    public String linkUrl;
    public boolean forceShow;
    /**
     * -1 means no explicit margin, and createSplashView then uses 30 dp. loadConfigFile stores -1
     * when the key is missing.
     */
    public int bottomMargin;
    public String imagePath;
    public String noticeText;
    public String[] tags;
    /**
     * ARGB color applied to every splash text line; loadConfigFile parses it as hex and uses
     * Color.BLACK when the key is missing.
     */
    public int textColor;
    public String companyName;
    /**
     * loadConfigFile stores -1 when the key is missing or empty.
     */
    public int retryCount;
    @RequiresApi(api = 19)
    public ArrayMap<String, String> rawValues = new ArrayMap<>();
    public boolean reportEnabled = false;
    public boolean showOnLaunch = true;
    public boolean enabled = true;
    public boolean showSplash = true;
    public boolean useWebView = false;
    public boolean debugOnly = false;
    public boolean animate = true;
    public boolean useDefault = false;
    public boolean visible = true;
    /**
     * Serves as the fallback when the config omits its delay key, so an absent key keeps 1000.
     */
    public int delayMs = 1000;
    public boolean autoClose = false;
    public boolean cacheEnabled = true;
    /**
     * Set at the start of loadConfigFile, before any parsing, so a load that fails is not
     * attempted again on this instance.
     */
    public boolean loaded = false;
    public boolean updateChecked = false;
    public boolean dialogFlag = false;
    public String ticket = "";
    public String hintText = "";
    public boolean openFlag = false;
    public boolean shouldShow = false;
    public boolean hasHint = false;
    public String buttonText = "";

    /**
     * Creates the instance on first use, without synchronization, and returns the same object on
     * every later call.
     */
    public static PromoConfig getInstance() {
        if (instance == null) {
            instance = new PromoConfig();
        }
        return instance;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public int getStyleIndex() {
        return styleIndex;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLegacyTag(String value) {}

    public void setUseWebView(boolean useWebView) {
        this.useWebView = useWebView;
    }

    public void setDebugOnly(boolean debugOnly) {
        this.debugOnly = debugOnly;
    }

    public boolean isDebugOnly() {
        return debugOnly;
    }

    public String getTicket() {
        return ticket;
    }

    public void setFooterNote(String footerNote) {
        this.footerNote = footerNote;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setLegacyLabel(String value) {}

    public boolean isDialogFlag() {
        return dialogFlag;
    }

    public void setDelayMs(int delayMs) {
        this.delayMs = delayMs;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Parses through Long and then narrows to int so that full ARGB values fit. For example,
     * "FF000000" is 4278190080 as a long and becomes -16777216 (opaque black) as an int, where
     * Integer.parseInt would throw. Non-hex text throws NumberFormatException.
     */
    public final int parseHexOr(String value, int fallback) {
        return !TextUtils.isEmpty(value) ? (int) Long.parseLong(value, 16) : fallback;
    }

    public String getHintText() {
        return hintText;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String[] getTags() {
        return tags;
    }

    public void setHasHint(boolean hasHint) {
        this.hasHint = hasHint;
    }

    public void setStyleIndex(int index) {
        styleIndex = index;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setLegacyNote(String value) {}

    /**
     * Picks the text for the tip dialog from the requested mode and the current remote mode.
     * Sources are tried in order: an AppConfig value, then the RemoteConfig message, then the
     * string resource, which is used only for mode 2.
     */
    public String resolveTipText(Context context, int requestedMode) {
        int remoteMode = getInstance().getRemoteMode();
        String modeLog = StringDecoder2.decode(new byte[]{}, 248) + requestedMode
                + StringDecoder.decode(new byte[]{}, 80) + remoteMode;
        LogHelper.logInfo(StringDecoder2.decode(new byte[]{}, 252), modeLog);
        String tip;
        // Reads the config sources unless mode 2 is requested while the remote mode differs. For
        // example, requested 1 with remote 3 still reads them, but requested 2 with remote 3 goes
        // straight to the resource.
        if (requestedMode != 2 || remoteMode == requestedMode) {
            tip = AppConfig.getConfigValue(StringDecoder.decode(new byte[]{}, 86));
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 174), StringDecoder2.decode(new byte[]{}, 215) + tip);
            if (TextUtils.isEmpty(tip)) {
                // An empty or missing AppConfig value falls through to the RemoteConfig message.
                tip = getInstance().getRemoteMessage();
            }
            LogHelper.logInfo(StringDecoder2.decode(new byte[]{}, 177), StringDecoder2.decode(new byte[]{}, 189) + tip);
            // Only mode 2 falls back to the resource text. For other modes the result can stay
            // empty, and the tip icon's click handler then shows no dialog.
            if (requestedMode == 2 && TextUtils.isEmpty(tip)) {
                tip = context.getResources().getString(R.string.tec);
            }
        } else {
            // Mode 2 was requested while the remote mode is something else, so both config sources
            // are skipped.
            tip = context.getResources().getString(R.string.tec);
        }
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 74), StringDecoder2.decode(new byte[]{}, 70) + tip);
        return tip;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Stores the caller's list object itself rather than a copy, then logs it.
     */
    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
        LogHelper.logList(pathList);
    }

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    /**
     * On API 28 and above, lets the window extend into the display cutout along the short edges
     * when the screen is elongated.
     */
    public void applyCutout(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            String object = StringDecoder2.decode(new byte[]{}, 192) + width + StringDecoder.decode(new byte[]{}, 248) + height;
            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 152), object);
            // Divides the shorter side by the longer one, so orientation does not matter. For
            // example, 1080 by 1920 in either order gives about 0.56.
            double ratio = width < height ?
                    DeviceUtils.divideWithScale(width, height, 1) : DeviceUtils.divideWithScale(height, width, 1);
            object = StringDecoder2.decode(new byte[]{}, 39) + ratio;
            LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 10), object);
            // Below 0.8 the screen counts as elongated; a 4:3 tablet at 0.75 also passes, while a
            // 5:4 screen at 0.8 does not.
            if (ratio < 0.8) {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(attributes);
            }

        }
    }

    /**
     * Does nothing unless the visible flag is set. Otherwise it sets FLAG_FULLSCREEN, applies the
     * cutout mode only when animate is also set, and then hides the system bars.
     */
    public void applyFullscreen(Activity activity) {
        boolean object = PromoConfig.getInstance().isVisible();

        if (object) {
            activity.getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (PromoConfig.getInstance().isAnimate()) {
                applyCutout(activity);
            }
            // Hides the navigation bar as well, which FLAG_FULLSCREEN alone leaves on screen.
            hideSystemUi(activity);
        }
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    public boolean isUseDefault() {
        return useDefault;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setLegacyMode(int code) {}

    /**
     * Boolean.parseBoolean returns true only for "true" in any case, so a non-empty value such as
     * "yes" or "1" yields false rather than the fallback.
     */
    public final boolean parseBooleanOr(String value, boolean fallback) {
        if (!TextUtils.isEmpty(value)) {
            return Boolean.parseBoolean(value);
        }
        return fallback;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    /**
     * Shows msg in a modal dialog built from the app layout, with a fixed title from resources.
     */
    public void showAlertDialog(Context context, String msg) {
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 217), StringDecoder2.decode(new byte[]{}, 93));

        Dialog alertDialog = new Dialog(context, R.style.b1z);

        View alertDialogContent =
                LayoutInflater.from(context).inflate(R.layout.byr, null);

        TextView title =
                alertDialogContent.findViewById(R.id.ose);

        title.setText(context.getResources().getString(R.string.yuw));
        ViewHelper.showLines(msg, alertDialogContent);

        TextView okButton =
                alertDialogContent.findViewById(R.id.n_q);

        // The OK button is the only way to close the dialog, because back presses and outside taps
        // are disabled below.
        okButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts an alpha animation on the tapped button, then dismisses the
                        // dialog straight away.
                        ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f, 300f).start();
                        alertDialog.dismiss();
                    }
                });

        alertDialog.setContentView(alertDialogContent);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // The window size is set after show(): the width becomes 80% of the screen width (1080 px
        // gives 864 px) and the height wraps the content.
        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width =
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Loads the config once per instance and fills rawValues and the typed fields. Any exception,
     * whether from I/O, Base64, the XML parser or a bad number, ends the load silently. Fields
     * assigned before the failure keep their new values, and the rest keep their defaults.
     */
    public void loadConfigFile(final Context context) {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            // The asset name is a decoded constant passed through StringHelper. It also decides
            // which of the three input paths below is used.
            String configName = StringHelper.shared().decodeText(StringDecoder.decode(new byte[]{}, 57));
            String objects = AssetConfig.readContent(context, configName);

            InputStream inputSource;

            // Text supplied by AssetConfig is first decoded as Base64 twice. If that throws, the
            // same text is parsed as plain XML.
            if (!TextUtils.isEmpty(objects)) {
                try {
                    // 尝试Base64解码
                    String decoded = new String(Base64Codec.decode(new String(Base64Codec.decode(objects))));
                    inputSource = new ByteArrayInputStream(decoded.getBytes(StringDecoder.decode(new byte[]{}, 34)));
                } catch (Throwable t) {
                    inputSource = new ByteArrayInputStream(objects.getBytes(StringDecoder2.decode(new byte[]{}, 151)));
                }
            } else if (TextUtils.isEmpty(configName) || configName.equals(StringDecoder2.decode(new byte[]{}, 8))) {
                inputSource = context.getAssets().open(StringDecoder2.decode(new byte[]{}, 105));
            } else {
                // Any other named asset is read line by line and the lines are joined without
                // separators, so Base64 wrapped over several lines becomes one string before the
                // double decode.
                InputStreamReader inputReader = new InputStreamReader(context.getAssets().open(configName));
                BufferedReader reader = new BufferedReader(inputReader);
                StringBuffer sb = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                objects = new String(Base64Codec.decode(new String(Base64Codec.decode(sb.toString()))));
                LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 187), StringDecoder2.decode(new byte[]{}, 113) + objects);
                inputSource = new ByteArrayInputStream(objects.getBytes(StringDecoder.decode(new byte[]{}, 216)));
            }

            // 使用 XML 解析
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            // A malformed document throws here. The catch at the end then leaves every field at
            // its default, while loaded stays true.
            Document doc = builder.parse(inputSource);
            Element root = doc.getDocumentElement();
            if (root != null) {
                NodeList nodes = root.getChildNodes();
                if (nodes != null) {
                    for (int i = 0; i < nodes.getLength(); i++) {
                        // Only element children are kept, so whitespace text and comments between
                        // them are skipped. getTextContent flattens any nested elements into one
                        // string.
                        if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                            getRawValues().put(nodes.item(i).getNodeName(), nodes.item(i).getTextContent());
                        }
                    }
                }

                // When the device identifier from DeviceInfo matches a decoded value, useDefault
                // starts as true. The useDefault key read below can still set it to false.
                if (DeviceInfo.getDeviceImei().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 23))) {
                    this.useDefault = true;
                }

                // An absent key reads as "", which never matches, so mode becomes 1.
                this.setMode(!getValueOr(StringDecoder2.decode(new byte[]{}, 58), "")
                        .equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 239)) ? 1 : 0);
                // Each boolean below keeps the field's current value when its key is missing or
                // empty. Each int key uses the literal fallback given, and a non-numeric int value
                // aborts the rest of the load.
                this.setReportEnabled(this.parseBooleanOr(getValueOr(StringDecoder2.decode(new byte[]{}, 76), ""), this.reportEnabled));
                this.setLinkUrl(getValueOr(StringDecoder2.decode(new byte[]{}, 46), ""));
                this.setImagePath(getValueOr(StringDecoder2.decode(new byte[]{}, 14), ""));
                this.setLegacyTag(getValueOr(StringDecoder2.decode(new byte[]{}, 62), ""));
                this.setShowOnLaunch(this.parseBooleanOr(getValueOr(StringDecoder2.decode(new byte[]{}, 11), ""), this.showOnLaunch));
                this.setEnabled(this.parseBooleanOr(getValueOr(StringDecoder2.decode(new byte[]{}, 141), ""), this.enabled));
                this.setShowSplash(this.parseBooleanOr(getValueOr(StringDecoder2.decode(new byte[]{}, 173), ""), this.showSplash));
                this.setUseWebView(this.parseBooleanOr(getValueOr(StringDecoder.decode(new byte[]{}, 77), ""), this.useWebView));
                this.setDebugOnly(this.parseBooleanOr(getValueOr(StringDecoder.decode(new byte[]{}, 43), ""), this.debugOnly));
                this.setAnimate(this.parseBooleanOr(getValueOr(StringDecoder.decode(new byte[]{}, 163), ""), this.animate));
                this.setUseDefault(this.parseBooleanOr(getValueOr(StringDecoder.decode(new byte[]{}, 190), ""), this.useDefault));
                this.setVisible(this.parseBooleanOr(getValueOr(StringDecoder.decode(new byte[]{}, 43), ""), this.visible));
                // Missing timeout becomes 3000 no matter what timeoutMs held before.
                this.setTimeoutMs(this.parseIntOr(getValueOr(StringDecoder.decode(new byte[]{}, 243), ""), 3000));
                // Falls back to the current delayMs, 1000 unless something set it earlier.
                this.setDelayMs(this.parseIntOr(getValueOr(StringDecoder.decode(new byte[]{}, 15), ""), getInstance().getDelayMs()));
                this.setAnimDuration(this.parseIntOr(getValueOr(StringDecoder.decode(new byte[]{}, 255), ""), 0));
                this.setStyleIndex(this.parseIntOr(getValueOr(StringDecoder.decode(new byte[]{}, 246), ""), 0));
                this.setRetryCount(this.parseIntOr(getValueOr(StringDecoder2.decode(new byte[]{}, 14), ""), -1));
                // Unlike its neighbours, forceShow falls back to false rather than to its current
                // value.
                this.setForceShow(this.parseBooleanOr(getValueOr(StringDecoder.decode(new byte[]{}, 25), ""), false));
                this.setAutoClose(this.parseBooleanOr(getValueOr(StringDecoder.decode(new byte[]{}, 240), ""), this.autoClose));
                this.setCacheEnabled(this.parseBooleanOr(getValueOr(StringDecoder2.decode(new byte[]{}, 193), ""), this.cacheEnabled));
                this.setPageTitle(getValueOr(StringDecoder.decode(new byte[]{}, 28), ""));
                this.setExtraTitle(getValueOr(StringDecoder2.decode(new byte[]{}, 15), ""));
                this.setCompanyName(getValueOr(StringDecoder.decode(new byte[]{}, 16), ""));
                this.setPackageName(getValueOr(StringDecoder2.decode(new byte[]{}, 225), ""));
                this.setNoticeText(getValueOr(StringDecoder2.decode(new byte[]{}, 41), ""));
                this.setSubtitle(getValueOr(StringDecoder2.decode(new byte[]{}, 138), ""));
                this.setFooterNote(getValueOr(StringDecoder2.decode(new byte[]{}, 155), ""));
                // Color is hex text, so "FF0000FF" gives opaque blue; a missing key gives
                // Color.BLACK.
                this.setTextColor(this.parseHexOr(getValueOr(StringDecoder.decode(new byte[]{}, 185), ""), Color.BLACK));
                this.setBottomMargin(this.parseIntOr(getValueOr(StringDecoder2.decode(new byte[]{}, 133), ""), -1));
                this.setDialogFlag(this.parseBooleanOr(getValueOr(StringDecoder.decode(new byte[]{}, 138), ""), this.dialogFlag));
                this.setOpenFlag(this.parseBooleanOr(getValueOr(StringDecoder2.decode(new byte[]{}, 149), ""), this.openFlag));
                this.setShouldShow(this.parseBooleanOr(getValueOr(StringDecoder.decode(new byte[]{}, 145), ""), this.shouldShow));
                this.setHasHint(this.parseBooleanOr(getValueOr(StringDecoder2.decode(new byte[]{}, 240), ""), this.hasHint));
                this.setTicket(getValueOr(StringDecoder2.decode(new byte[]{}, 38), ""));
                this.setHintText(getValueOr(StringDecoder2.decode(new byte[]{}, 58), ""));
                this.setLegacyMode(this.parseIntOr(getValueOr(StringDecoder2.decode(new byte[]{}, 13), ""), 0));
                this.setLegacyNote(getValueOr(StringDecoder2.decode(new byte[]{}, 2), ""));
                this.setButtonText(getValueOr(StringDecoder2.decode(new byte[]{}, 109), ""));
                this.setLegacyLabel(getValueOr(StringDecoder2.decode(new byte[]{}, 230), ""));

                // Only a non-empty value produces a path list; otherwise pathList keeps whatever
                // it held. A value without the separator gives a one-element list.
                if (!TextUtils.isEmpty(getValueOr(StringDecoder.decode(new byte[]{}, 135), ""))) {
                    String[] parts = getValueOr(StringDecoder.decode(new byte[]{}, 225), "")
                            .split(StringDecoder2.decode(new byte[]{}, 108));
                    if (parts != null && parts.length > 0) {
                        List<String> list = new ArrayList<String>();
                        for (int i = 0; i < parts.length; i++) {
                            list.add(parts[i]);
                        }
                        setPathList(list);
                    }
                }

                // A present key, even with an empty value, leaves tags unchanged unless the value
                // read on the next line is non-empty. An absent key replaces tags with an empty
                // array, so tags is not null after a load that reaches this point.
                if (getValueOr(StringDecoder.decode(new byte[]{}, 151), null) != null) {
                    String tagValue = getValueOr(StringDecoder2.decode(new byte[]{}, 62), "");
                    if (!TextUtils.isEmpty(tagValue)) {
                        String[] tagArray = tagValue.split(StringDecoder2.decode(new byte[]{}, 219));
                        setTags(tagArray);
                    }
                } else {
                    setTags(new String[]{});
                }
            }
        } catch (Exception error) {
            // a missing or broken config keeps the defaults
        }
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public boolean hasHint() {
        return hasHint;
    }

    /**
     * Returns "" for a missing key, so callers can pass the result straight to the parse helpers
     * and get their fallback.
     */
    public String getRawValue(String key) {
        ArrayMap<String, String> rawValues = this.rawValues;
        if (rawValues != null && rawValues.containsKey(key)) {
            return this.rawValues.get(key);
        }
        return "";
    }

    /**
     * On API 19 and above, hides the status and navigation bars in sticky immersive mode. A swipe
     * shows the bars only briefly, and the layout flags keep the content sized as if the bars were
     * hidden.
     */
    public void hideSystemUi(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity
                    .getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        }
    }

    public int getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reads the raw map directly by a literal key. Any value other than "true" (ignoring case), or
     * a missing key, means false.
     */
    public boolean isHideUpdate() {
        return parseBooleanOr(getRawValue("hide_update"), false);
    }

    /**
     * Reads the raw map the same way; a missing key means false.
     */
    public boolean isForceUpdate() {
        return parseBooleanOr(getRawValue("force_update"), false);
    }

    /** Set once the update prompt has asked this session. */
    public void setUpdateChecked(boolean updateChecked) {
        this.updateChecked = updateChecked;
    }

    /** The local class name of the app's launcher activity, as {@code Activity.getLocalClassName} gives it. */
    public String getActivityName() {
        Context context = SdkManager.getSdk().getApplication();
        // Returns "" when the SDK has no application context, or when the package has no launch
        // intent or component.
        Intent launch = context == null ? null : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return "";
        }
        String name = launch.getComponent().getClassName();
        String prefix = context.getPackageName() + ".";
        // Strips the package prefix, so for package com.x a launcher class com.x.ui.Main gives
        // "ui.Main". A class outside the package is returned in full.
        return name.startsWith(prefix) ? name.substring(prefix.length()) : name;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setAnimDuration(int duration) {}

    public String getExtraTitle() {
        return extraTitle;
    }

    public void setExtraTitle(String extraTitle) {
        this.extraTitle = extraTitle;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public boolean isUseWebView() {
        return useWebView;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Delegates to the shared RemoteConfig; resolveTipText uses it when the AppConfig tip value is
     * empty.
     */
    public String getRemoteMessage() {
        return RemoteConfig.getShared().getMessage();
    }

    public boolean isShowOnLaunch() {
        return showOnLaunch;
    }

    public void setShowSplash(boolean show) {
        showSplash = show;
    }

    public void setShowOnLaunch(boolean showOnLaunch) {
        this.showOnLaunch = showOnLaunch;
    }

    public void setTrackingEnabled(boolean enabled) {}

    public boolean isShouldShow() {
        return shouldShow;
    }

    /**
     * Empty or null text gives the fallback. Non-numeric or out-of-range text throws
     * NumberFormatException, which callers must expect.
     */
    public final int parseIntOr(String value, int fallback) {
        if (!TextUtils.isEmpty(value)) {
            return Integer.parseInt(value);
        }
        return fallback;
    }

    public void setDialogFlag(boolean dialogFlag) {
        this.dialogFlag = dialogFlag;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    /**
     * Below API 19 this always returns the fallback, since rawValues is an ArrayMap. A key mapped
     * to null also gives the fallback, while a stored empty string is returned as is.
     */
    public final String getValueOr(String key, String fallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getRawValues().containsKey(key) && getRawValues().get(key) != null) {
            return (String) getRawValues().get(key);
        }
        return fallback;
    }

    public void setUseDefault(boolean useDefault) {
        this.useDefault = useDefault;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isAnimate() {
        return animate;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public View createSplashView(Context context, boolean fullBlack) {
        // Shows the tip icon by default.
        return createSplashView(context, fullBlack, true);
    }

    /**
     * Returns one of three results. fullBlack gives a plain black full-size ImageView. useWebView
     * gives null, with no touch listener. Otherwise it builds the splash from a layout and the
     * loaded settings. The top-left debug tap listener is attached to any non-null result.
     */
    public View createSplashView(Context context, boolean fullBlack, boolean showTipIcon) {
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 141), StringDecoder2.decode(new byte[]{}, 204));
        View view = null;
        if (fullBlack) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView blackView = new ImageView(context);
            view = blackView;
            blackView.setScaleType(ImageView.ScaleType.FIT_XY);
            blackView.setLayoutParams(params);
            blackView.setBackgroundColor(Color.BLACK);
        } else if (!getInstance().isUseWebView()) {
            // The scale type comes from manifest meta-data. An unrecognised value keeps FIT_XY;
            // getMetaDataString must not return null, or equals throws.
            String scaleName = DeviceUtils.getMetaDataString(context, StringDecoder.decode(new byte[]{}, 213));
            ImageView.ScaleType type = ImageView.ScaleType.FIT_XY;
            if (scaleName.equals(StringDecoder2.decode(new byte[]{}, 153))) {
                type = ImageView.ScaleType.FIT_CENTER;
            } else if (scaleName.equals(StringDecoder.decode(new byte[]{}, 211))) {
                type = ImageView.ScaleType.FIT_XY;
            } else if (scaleName.equals(StringDecoder2.decode(new byte[]{}, 135))) {
                type = ImageView.ScaleType.CENTER_CROP;
            }
            Resources resources = context.getResources();
            String appPackage = context.getPackageName();
            // Looks up a layout by name at run time. When the app provides one, it is inflated as
            // is, and the image, text lines, tip icon and footer below are all skipped.
            int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 85),
                    StringDecoder.decode(new byte[]{}, 176), appPackage);
            if (identifier > 0) {
                view = View.inflate(context, identifier, null);
            } else {
                view = View.inflate(context, R.layout.oju, null);
                ImageView splashImage = (ImageView) view.findViewById(R.id.fpv);
                splashImage.setScaleType(type);
                // FIT_XY stretches the image, so the ImageView is also made to fill its
                // FrameLayout parent.
                if (type == ImageView.ScaleType.FIT_XY) {
                    splashImage.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                // An image path loads a bitmap from assets. An IOException is only printed and
                // leaves the ImageView without an image.
                if (!TextUtils.isEmpty(getInstance().getImagePath())) {
                    try {
                        InputStream stream = context.getAssets().open(getInstance().getImagePath());
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        stream.close();
                        splashImage.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    int width = context.getResources().getDisplayMetrics().widthPixels;
                    int height = context.getResources().getDisplayMetrics().heightPixels;
                    String sizeLog = StringDecoder2.decode(new byte[]{}, 28) + width
                            + StringDecoder.decode(new byte[]{}, 14) + height;
                    LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 41), sizeLog);
                    double ratio = width < height ?
                            DeviceUtils.divideWithScale(width, height, 1) : DeviceUtils.divideWithScale(height, width, 1);
                    LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 93) + ratio);
                    // With no image path, an elongated screen (ratio below 0.8, as in applyCutout)
                    // gets one bundled drawable and any other screen gets the other.
                    int imageRes = ratio < 0.8 ? R.drawable.unz : R.drawable.fb1;
                    if (imageRes > 0) {
                        splashImage.setImageResource(imageRes);
                    }
                }
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.rj_);
                int sideMargin = DensityUtils.dp2px(context, 6.0F);
                int defaultBottomMargin = DensityUtils.dp2px(context, 30.0F);
                int textSize = 12;
                // The base text size is 14 sp in landscape and 12 sp otherwise, including an
                // undefined orientation.
                int orientation = context.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    textSize = 14;
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    textSize = 12;
                }
                // The text block and tip icon are added only when autoClose is set. Otherwise the
                // inflated layout keeps its own children.
                if (getInstance().isAutoClose()) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
                    // The -1 sentinel selects the 30 dp default bottom margin; either way the side
                    // margins are 6 dp.
                    if (getInstance().getBottomMargin() != -1) {
                        layoutParams.setMargins(sideMargin, 0, sideMargin, getInstance().getBottomMargin());
                    } else {
                        layoutParams.setMargins(sideMargin, 0, sideMargin, defaultBottomMargin);
                    }
                    layout.setLayoutParams(layoutParams);

                    TextView titleView = new TextView(context);
                    titleView.setMaxLines(1);
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    titleView.setTextColor(context.getResources().getColor(android.R.color.black));
                    titleView.setText(context.getResources().getString(R.string.gxw));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);

                    float lineTextSize = textSize;
                    // The two advice lines are created hidden, and the true argument leaves them
                    // GONE until createLineView's delayed runnable runs.
                    AutoSizeTextView adviceView = createLineView(context, lineTextSize, true);
                    AutoSizeTextView adviceView2 = createLineView(context, lineTextSize, true);
                    AutoSizeTextView titleLineView = createLineView(context, lineTextSize, false);
                    AutoSizeTextView companyLineView = createLineView(context, lineTextSize, false);
                    AutoSizeTextView subtitleView = createLineView(context, lineTextSize, false);
                    AutoSizeTextView noticeView = createLineView(context, lineTextSize, false);
                    AutoSizeTextView footerNoteView = createLineView(context, lineTextSize, false);

                    String adviceText = context.getResources().getString(R.string.fck);
                    adviceView.setText(adviceText);
                    adviceView2.setText(R.string.fr_);

                    String titleLine = getInstance().getPageTitle()
                            + StringDecoder2.decode(new byte[]{}, 38)
                            + getInstance().getExtraTitle();
                    // Centers short lines by padding them against the advice text length, using
                    // getTextWeight. For example, advice of 20 characters and "ABC" (weight 1.5)
                    // give (20 - 1.5) / 2 + 1 = 10.25, so 10 pads go on each side. Lines as wide
                    // as the advice get no padding.
                    if (!TextUtils.isEmpty(titleLine)) {
                        float weight = getTextWeight(titleLine);
                        if (adviceText.length() > weight) {
                            int padCount = (int) ((adviceText.length() - weight) / 2.0F + 1.0F);
                            if (padCount > 0) {
                                titleLine = padBothSides(titleLine, padCount, StringDecoder2.decode(new byte[]{}, 200));
                            }
                        }
                        titleLineView.setText(titleLine);
                    }

                    String companyLine = getInstance().getCompanyName()
                            + StringDecoder2.decode(new byte[]{}, 228)
                            + getInstance().getPackageName();
                    if (!TextUtils.isEmpty(companyLine)) {
                        float weight = getTextWeight(companyLine);
                        if (adviceText.length() > weight) {
                            int padCount = (int) ((adviceText.length() - weight) / 2.0F + 1.0F);
                            if (padCount > 0) {
                                companyLine = padBothSides(companyLine, padCount, StringDecoder.decode(new byte[]{}, 188));
                            }
                        }
                        companyLineView.setText(companyLine);
                    }

                    String subtitleLine = getInstance().getSubtitle();
                    if (!TextUtils.isEmpty(subtitleLine)) {
                        float weight = getTextWeight(subtitleLine);
                        if (adviceText.length() > weight) {
                            int padCount = (int) ((adviceText.length() - weight) / 2.0F + 1.0F);
                            LogHelper.logInfo(StringDecoder2.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 61) + padCount);
                            if (padCount > 0) {
                                subtitleLine = padBothSides(subtitleLine, padCount, StringDecoder2.decode(new byte[]{}, 31));
                            }
                        }
                        subtitleView.setText(subtitleLine);
                    }

                    String noticeLine = getInstance().getNoticeText();
                    if (!TextUtils.isEmpty(noticeLine)) {
                        float weight = getTextWeight(noticeLine);
                        if (adviceText.length() > weight) {
                            int padCount = (int) ((adviceText.length() - weight) / 2.0F + 1.0F);
                            LogHelper.logInfo(StringDecoder2.decode(new byte[]{}, 56), StringDecoder2.decode(new byte[]{}, 151) + padCount);
                            if (padCount > 0) {
                                noticeLine = padBothSides(noticeLine, padCount, StringDecoder.decode(new byte[]{}, 42));
                            }
                        }
                        noticeView.setText(noticeLine);
                    }

                    // Every text view takes the configured color, overriding the black set at
                    // creation.
                    titleView.setTextColor(getInstance().getTextColor());
                    adviceView.setTextColor(getInstance().getTextColor());
                    adviceView2.setTextColor(getInstance().getTextColor());
                    titleLineView.setTextColor(getInstance().getTextColor());
                    companyLineView.setTextColor(getInstance().getTextColor());
                    subtitleView.setTextColor(getInstance().getTextColor());
                    noticeView.setTextColor(getInstance().getTextColor());
                    footerNoteView.setTextColor(getInstance().getTextColor());

                    int adviceVisibility;
                    // The title and both advice lines are shown only when the advice text is
                    // non-empty and cacheEnabled is true.
                    if (adviceView.getText().length() > 0 && getInstance().isCacheEnabled()) {
                        adviceVisibility = View.VISIBLE;
                    } else {
                        adviceVisibility = View.GONE;
                    }
                    titleView.setVisibility(adviceVisibility);
                    adviceView.setVisibility(adviceVisibility);
                    adviceView2.setVisibility(adviceVisibility);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Clears the inflated children so the order below is the whole content: icon,
                    // title, the two advice lines, then the optional title, company, subtitle,
                    // footer-note and notice lines.
                    layout.removeAllViews();
                    // The remote mode is read once here, and the click handler below reuses this
                    // value rather than reading it again.
                    int remoteMode = getInstance().getRemoteMode();
                    ImageView tipIcon = new ImageView(context);
                    Drawable drawable;
                    // Modes 1, 2 and 3 each show their own drawable; any other mode hides the
                    // icon.
                    if (remoteMode == 1) {
                        tipIcon.setVisibility(View.VISIBLE);
                        drawable = context.getResources().getDrawable(R.drawable.ynj);
                        tipIcon.setImageDrawable(drawable);
                    } else if (remoteMode == 2) {
                        tipIcon.setVisibility(View.VISIBLE);
                        drawable = context.getResources().getDrawable(R.drawable.zkq);
                        tipIcon.setImageDrawable(drawable);
                    } else if (remoteMode == 3) {
                        tipIcon.setVisibility(View.VISIBLE);
                        drawable = context.getResources().getDrawable(R.drawable.c1e);
                        tipIcon.setImageDrawable(drawable);
                    } else {
                        tipIcon.setVisibility(View.GONE);
                    }
                    // showTipIcon false hides the icon whatever the mode, but the icon is still
                    // added to the layout.
                    if (!showTipIcon) {
                        tipIcon.setVisibility(View.GONE);
                    }
                    tipIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the dialog only when resolveTipText returns non-empty text.
                            String tip = PromoConfig.this.resolveTipText(context, remoteMode);
                            if (!TextUtils.isEmpty(tip)) {
                                PromoConfig.this.showAlertDialog(context, tip);
                            }
                        }
                    });
                    // The icon is 40 by 50 dp, centered horizontally, with 20 dp below it.
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                            DensityUtils.dp2px(context, 40.0F), DensityUtils.dp2px(context, 50.0F));
                    iconParams.bottomMargin = DensityUtils.dp2px(context, 20.0F);
                    iconParams.gravity = Gravity.CENTER_HORIZONTAL;
                    layout.addView(tipIcon, iconParams);
                    layout.addView(titleView, params);
                    layout.addView(adviceView, params);
                    layout.addView(adviceView2, params);
                    // The title line is added only when the page title or the extra title is
                    // non-empty; the company line below follows the same rule with company name
                    // and package name.
                    if (TextUtils.isEmpty(getInstance().getPageTitle()) && TextUtils.isEmpty(getInstance().getExtraTitle())) {
                        titleLineView.setVisibility(View.GONE);
                    } else {
                        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 131));
                        layout.addView(titleLineView, params);
                    }
                    if (TextUtils.isEmpty(getInstance().getCompanyName()) && TextUtils.isEmpty(getInstance().getPackageName())) {
                        companyLineView.setVisibility(View.GONE);
                    } else {
                        layout.addView(companyLineView, params);
                    }
                    if (!TextUtils.isEmpty(getInstance().getSubtitle())) {
                        layout.addView(subtitleView, params);
                    } else {
                        subtitleView.setVisibility(View.GONE);
                    }
                    String footerNote = getInstance().getFooterNote();
                    if (!TextUtils.isEmpty(footerNote)) {
                        // The footer note is trimmed and given a decoded prefix.
                        footerNoteView.setText(StringDecoder.decode(new byte[]{}, 108) + footerNote.trim());
                        layout.addView(footerNoteView, params);
                    } else {
                        footerNoteView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(getInstance().getNoticeText())) {
                        layout.addView(noticeView, params);
                    } else {
                        noticeView.setVisibility(View.GONE);
                    }
                }
                // The bottom footer of the built-in layout shows DeviceInfo's footer text and is
                // hidden when that text is empty.
                String footerText = DeviceInfo.getFooterText();
                TextView footerView = (TextView) view.findViewById(R.id.tk9);
                if (!TextUtils.isEmpty(footerText)) {
                    footerView.setText(footerText);
                    footerView.setVisibility(View.VISIBLE);
                } else {
                    footerView.setVisibility(View.GONE);
                }
            }
        }
        if (view != null) {
            // Counts ACTION_DOWN events inside the top-left 200 by 200 pixels of the splash view,
            // measured in view coordinates rather than dp. The third such tap sends an
            // ErrorReporter report for the SDK's current activity.
            view.setOnTouchListener(new View.OnTouchListener() {
                public int tapCount = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        float x = event.getX();
                        float y = event.getY();
                        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 50) + tapCount);
                        // three taps in the top-left corner open the debug report once
                        if (x < 200.0F && y < 200.0F && ++tapCount >= 3) {
                            // Resetting to -1000 means another report would need 1003 more corner
                            // taps, so in practice it fires once per view.
                            tapCount = -1000;
                            try {
                                ErrorReporter.report(SdkManager.getInstance().getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 2),
                                    StringDecoder.decode(new byte[]{}, 101) + DeviceInfo.getDebugInfo());
                        }
                    }
                    // Returns true for every event, marking all touches the listener sees as
                    // consumed.
                    return true;
                }
            });
        }
        return view;
    }

    // Letters and digits count as half a character, everything else as a whole one.
    private float getTextWeight(String text) {
        // Walks the text from the end. For example, "ab中" weighs 0.5 + 0.5 + 1 = 2.0.
        // Character.isDigit also counts digits from other scripts as half.
        float weight = 0.0F;
        for (int index = text.length() - 1; index >= 0; index--) {
            char ch = text.charAt(index);
            if (!Character.isDigit(ch) && (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                weight += 1.0F;
            } else {
                weight = (float) (weight + 0.5);
            }
        }
        return weight;
    }

    /**
     * Repeats pad count times on each side, so ("X", 2, "-") gives "--X--". A count of 0 returns
     * the text unchanged.
     */
    private String padBothSides(String text, int count, String pad) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < count; i++) {
            buffer.append(pad);
        }
        return buffer.toString() + text + buffer.toString();
    }

    /**
     * Builds a single-line, centered AutoSizeTextView at textSize sp, passing 14 dp, 8 dp and 6 dp
     * pixel values to its size and margin setters. A true hidden argument makes the view GONE at
     * first.
     */
    private AutoSizeTextView createLineView(Context context, float textSize, boolean hidden) {
        AutoSizeTextView lineView = new AutoSizeTextView(context);
        lineView.setMaxLines(1);
        lineView.setGravity(Gravity.CENTER);
        lineView.setTextColor(context.getResources().getColor(android.R.color.black));
        lineView.setmMaxTextSize(DensityUtils.dp2px(context, 14.0F));
        lineView.setmMinTextSize(DensityUtils.dp2px(context, 8.0F));
        lineView.setmMargin(DensityUtils.dp2px(context, 6.0F));
        if (hidden) {
            lineView.setVisibility(View.GONE);
        }
        lineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // After 100 ms the view is made VISIBLE, and this happens for every line view whatever its
        // hidden argument. Visibility set between creation and this runnable can be replaced when
        // it runs.
        lineView.postDelayed(new Runnable() {
            @Override
            public void run() {
                lineView.setVisibility(View.VISIBLE);
            }
        }, 100L);
        return lineView;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFooterNote() {
        return footerNote;
    }

    /**
     * An AppConfig value is parsed as an int and otherwise falls back to RemoteConfig's retry
     * limit. A non-numeric value throws NumberFormatException into the caller.
     */
    public int getRemoteMode() {
        String value = AppConfig.getConfigValue(StringDecoder.decode(new byte[]{}, 29));
        return TextUtils.isEmpty(value) ? RemoteConfig.getShared().getRetryLimit() : Integer.parseInt(value);
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getDelayMs() {
        return delayMs;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * Returns the live map, so a caller that changes it changes what getValueOr and getRawValue
     * return.
     */
    public ArrayMap<String, String> getRawValues() {
        return rawValues;
    }
}
