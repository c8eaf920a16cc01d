/*
 * Lays out and wires up a popup ad card inside an AdContainerView. initContent builds the content
 * tree: either a bare white frame holding a new AspectRatioFrame, or an inflated layout whose
 * frames and buttons are kept in fields and given listeners. isShowing then reads size, pin and
 * weighted-position settings from currentPage and turns them into FrameLayout parameters for this
 * view, writing the computed size and margins back into the page. Ad content is placed in
 * progressView by addContentView or showBitmap. isShowing reads adType and the view fields that
 * initContent sets, so initContent has to run first; if adType is still null, the adType.equals
 * call throws inside isShowing's try block, and isShowing returns false.
 */
package ad.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.fy.bywzl.nearme.gamecenter.R;
import com.widget.AspectRatioFrame;

import java.util.Random;

import app.toast.ScreenOrientation;
import app.toast.DensityUtils;
import app.services.ServiceLocator;
import app.services.core.PopupAdPolicy;
import app.android.util.IntPair;
import app.android.util.LogHelper;
import app.android.util.ScreenUtils;
import app.promo.config.PromoConfig;
import app.startup.core.SdkManager;
import app.image.util.ViewHelper;
import ad.mediation.AdManager;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;
import ad.view.AdCardView;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONObject;

public class PopupAdView extends AdCardView {


    /**
     * Tag passed to the tagged log calls in isShowing, onClick and the listeners set up in
     * setupListeners.
     */
    public String logTag = StringDecoder2.decode(new byte[]{}, 222);

    public PopupAdView(@NonNull Context context, AdContainerView parent) {
        super(context, parent);
    }

    /**
     * Static accessor for another instance's tag; a null view throws NullPointerException.
     */
    public static String getLogTag(PopupAdView view) {
        return view.logTag;
    }

    /**
     * The fields below are assigned only in the inflated branch of initContent; in the plain
     * branch only contentContainer and progressView are created, so the button fields stay null
     * there.
     */
    public RelativeLayout rootLayout;
    public AspectRatioFrame progressView;
    public ViewGroup contentContainer;
    public ImageView skipButton;
    public ImageView dismissButton;
    public String adType;
    public ImageView touchArea;
    public ImageView closeButton;
    public ImageView helpButton;

    /**
     * Applies the configured size and position to the popup; returns false if that fails.
     */
    @Override
    public boolean isShowing() {
        // Screen size is taken from the application held by AdManager, not from the activity, so
        // it does not follow a per-activity size.
        IntPair screenSize = ScreenUtils.getScreenSize(AdManager.getAdManager().getApplication());
        // These parses sit outside the try block, so a missing or non-numeric value throws
        // NumberFormatException to the caller instead of making isShowing return false.
        int adWidth = Integer.parseInt(currentPage.getString(StringDecoder.decode(new byte[]{}, 1)));
        int adHeight = Integer.parseInt(currentPage.getString(StringDecoder.decode(new byte[]{}, 129)));
        int screenWidth = screenSize.getFirst();
        int screenHeight = screenSize.getSecond();

        // If either dimension is zero, both are replaced, so the ad becomes a square. For example,
        // in portrait on a 1080x1920 screen, 0x500 becomes 1080x1080.
        if (adWidth == 0 || adHeight == 0) {
            // No configured size: fall back to a square taken from the screen size
            if (ScreenOrientation.isPortrait(SdkManager.getSdk().getAvailableContext())) {
                adWidth = screenWidth;
                adHeight = screenWidth;
            } else {
                adWidth = screenHeight;
                adHeight = screenHeight;
            }
        }

        String coordinateString = currentPage.getString(StringDecoder2.decode(new byte[]{}, 193));
        // The pair is (-1, -1) when no location is configured or the JSON can't be used; the
        // margin code below treats -1 as "not set".
        Pair<Integer, Integer> pair = pickWeightedPosition(coordinateString);

        int floatX = pair.first;
        int floatY = pair.second;


        // One percent of the screen width and height
        float xOneScreen = screenWidth / 100f;
        float yOneScreen = screenHeight / 100f;

        // The pin values are parsed here, and only the policy branch further down reassigns them.
        int pinX = Integer.parseInt(currentPage.getString(StringDecoder2.decode(new byte[]{}, 152)));
        int pinY = Integer.parseInt(currentPage.getString(StringDecoder2.decode(new byte[]{}, 39)));


        FrameLayout.LayoutParams params;
        // Two position values get a wrapping width; every other position starts at full width.
        // Each adType branch below then adjusts or replaces these params.
        if (currentPage.getPosition().equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 21))
                || currentPage.getPosition().equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 112))) {
            params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 159), StringDecoder2.decode(new byte[]{}, 76) + currentPage.getId());
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 31), StringDecoder2.decode(new byte[]{}, 149) + screenWidth);
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 209) + screenHeight);
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 167), StringDecoder2.decode(new byte[]{}, 113) + adWidth);
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 197), StringDecoder2.decode(new byte[]{}, 24) + adHeight);
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 247), StringDecoder2.decode(new byte[]{}, 171) + floatX);
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 69), StringDecoder2.decode(new byte[]{}, 240) + floatY);


        try {
            // A null or empty event name stays as the empty string, so the TextUtils.equals checks
            // below need no null guard. Otherwise the name is lower-cased once, so those checks
            // compare against lower-case text.
            String eventName = "";
            if (!TextUtils.isEmpty(currentPage.getEventName())) {
                eventName = currentPage.getEventName().toLowerCase();
            }

            // In this branch the params from above are kept, and only their height, gravity and
            // the inner layout change; no margins are set.
            if (adType.equals(StringDecoder.decode(new byte[]{}, 86))) {

                int padding = DensityUtils.dpToPx(getContext(), 10);
                LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 127),
                        StringDecoder2.decode(new byte[]{}, 244) + currentPage.getPosition());

                // Two positions are centred with a wrapping height. Every other position gets a
                // background colour on this view and fills the parent's height.
                if (currentPage.getPosition()
                        .equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 215))
                        || currentPage.getPosition()
                        .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 85))
                ) {
                    params.height = LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER;
                } else {
                    setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 77)));
                    params.height = LayoutParams.MATCH_PARENT;
                }
                if (TextUtils.equals(eventName, StringDecoder2.decode(new byte[]{}, 71))) {
                    ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
                    // Makes the root layout a square whose side is the screen width.
                    layoutParams.height = layoutParams.width = screenSize.getFirst();
                    rootLayout.setLayoutParams(layoutParams);
                }
                String displayMode = currentPage.getDisplayMode();
                int orientation = SdkManager.getSdk().getTopActivity().getResources().getConfiguration().orientation;
                if (TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, 39))
                        && displayMode.contains(StringDecoder2.decode(new byte[]{}, 210))
                        && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
                    // Three quarters of the screen width, then a 4:3 box. For example, 2400 px
                    // wide gives 1800x1350. This applies only in landscape and when the display
                    // mode contains the given marker.
                    layoutParams.width = screenSize.getFirst() * 3 / 4;
                    layoutParams.height = layoutParams.width * 3 / 4;
                    rootLayout.setLayoutParams(layoutParams);
                }
                if (TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, 145))
                        || TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, 200))
                        || TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, 74))) {

                    rootLayout.setPadding(padding, padding, padding, padding);
                    rootLayout.setBackgroundResource(R.drawable.popup_frame_background);
                    // Style index 0 uses the single dismiss button; any other index shows the skip
                    // panel and skip button instead.
                    if (PromoConfig.getInstance().getStyleIndex() == 0) {
                        dismissButton.setVisibility(VISIBLE);
                    } else {
                        contentContainer.findViewById(R.id.popup_skip_panel).setVisibility(VISIBLE);
                        skipButton.setVisibility(VISIBLE);
                    }
                }
                if (TextUtils.equals(eventName, StringDecoder2.decode(new byte[]{}, 193))) {

                    String parameters = StringDecoder.decode(new byte[]{}, 163);

                    // A count of zero or less leaves the touch area, close and help buttons hidden
                    // and skips the resize.
                    int count = currentPage.getIntValue(parameters);
                    LogHelper.logTagged(logTag, StringDecoder.decode(new byte[]{}, 40) + count);

                    if (count > 0) {
                        touchArea.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                        helpButton.setVisibility(View.VISIBLE);

                        // Keep the help button size between 10 and 20
                        if (count >= 20) {
                            count = 20;
                        } else if (count < 10) {
                            count = 10;
                        }
                        resizeHelpButton(count);
                    }
                }

            } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 68))) {
                // Replaces the earlier params with a centred, full-width strip. Its height of 200
                // is raw pixels, not dp.
                params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 200);
                params.gravity = Gravity.CENTER;

            } else {
                // Any other adType is overwritten in the field, so later reads of adType, such as
                // the one in onClick, see this value instead of the page's.
                adType = StringDecoder.decode(new byte[]{}, 217);

                if (!currentPage.getPosition().contains(StringDecoder2.decode(new byte[]{}, 248))) {
                    // For the matching event, a width under 240 dp is raised to a 240 dp square,
                    // unless the position contains the given marker.
                    if (TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, 88))
                            && (adWidth < DensityUtils.dpToPx(SdkManager.getSdk().getAvailableContext(), 240))) {
                        adWidth = adHeight = DensityUtils.dpToPx(SdkManager.getSdk().getAvailableContext(), 240);
                    }
                }
                if (currentPage.getPosition().contains(StringDecoder.decode(new byte[]{}, 158))) {
                    // When no policy is registered, or the policy allows the ad, the sizes
                    // computed so far are kept.
                    PopupAdPolicy accountManager = ServiceLocator.popupAdPolicy;
                    if (accountManager != null) {
                        if (!accountManager.isAllowed(currentPage.getPosition(),
                                currentPage.getAdType(),
                                true,
                                true,
                                false)) {
                            LogHelper.logTagged(logTag, StringDecoder2.decode(new byte[]{}, 25));
                            // The ad becomes a square one third of the screen width. For example,
                            // on a 1080 px wide screen it is 360x360, with pinX 540 and pinY 180.
                            adWidth = screenSize.getFirst() / 3;
                            pinX = screenSize.getFirst() / 2;
                            pinY = adWidth / 2;
                            adHeight = adWidth;
                        }
                    }
                }
                if (adHeight == 0) {
                    // WRAP_CONTENT is the constant -2, so the margin math below then subtracts
                    // adHeight / 2, which is -1, instead of a real half-height.
                    adHeight = LayoutParams.WRAP_CONTENT;
                }
                params.width = adWidth;
                params.height = adHeight;

                // Margins are derived from the position given in percent of the screen
                int tPopMarginY, tPopMarginX;
                // With no location at all, the ad is centred horizontally and placed at 20%, 80%
                // or 50% of the screen height, depending on the position. For example, on
                // 1080x1920 with a 360x360 ad, the default gives top 960-180=780 and left
                // 540-180=360.
                if ((floatY == -1) && (floatX == -1)) {
                    if (StringDecoder.decode(new byte[]{}, 72).equals(currentPage.getPosition())) {
                        tPopMarginY = (int) (20 * yOneScreen) - (adHeight / 2);
                        tPopMarginX = (int) (50 * xOneScreen) - (adWidth / 2);
                    } else if (StringDecoder.decode(new byte[]{}, 141).equals(currentPage.getPosition())) {
                        tPopMarginY = (int) (80 * yOneScreen) - (adHeight / 2);
                        tPopMarginX = (int) (50 * xOneScreen) - (adWidth / 2);
                    } else {
                        tPopMarginY = (int) (50 * yOneScreen) - (adHeight / 2);
                        tPopMarginX = (int) (50 * xOneScreen) - (adWidth / 2);
                    }
                } else {
                    // A single missing coordinate defaults to the centre. floatY counts up from
                    // the bottom, so the top margin uses 100 - floatY. For example, floatY 25 on a
                    // 1920 px high screen puts the centre at 1440, so the top margin is
                    // 1440-180=1260 for a 360 px ad.
                    floatX = floatX == -1 ? 50 : floatX;
                    floatY = floatY == -1 ? 50 : floatY;
                    tPopMarginY = (int) ((100 - floatY) * yOneScreen) - (adHeight / 2);
                    tPopMarginX = (int) (floatX * xOneScreen) - (adWidth / 2);
                }

                // The margins place the ad's centre on the chosen point. They can go negative when
                // the ad is larger than the space on that side.
                params.topMargin = tPopMarginY;
                params.leftMargin = tPopMarginX;

                if (TextUtils.equals(eventName, StringDecoder2.decode(new byte[]{}, 228))) {
                    // For this event, the content container's height and this view's height are
                    // both set to 90% of the ad width; for example, 360 becomes 324.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
                    layoutParams.height = (int) (adWidth * 0.9);
                    params.height = layoutParams.height;
                    contentContainer.setLayoutParams(layoutParams);
                }

                // The final width, height and margins are stored on the page as strings, after any
                // policy or minimum-size changes.
                currentPage.putValue(StringDecoder.decode(new byte[]{}, 140), adWidth + "");
                currentPage.putValue(StringDecoder.decode(new byte[]{}, 39), adHeight + "");
                currentPage.putValue(StringDecoder2.decode(new byte[]{}, 22), tPopMarginX + "");
                currentPage.putValue(StringDecoder2.decode(new byte[]{}, 18), tPopMarginY + "");

                if (TextUtils.equals(eventName, StringDecoder2.decode(new byte[]{}, 26))
                        || TextUtils.equals(eventName, StringDecoder2.decode(new byte[]{}, 119))) {
                    // A 5 dp frame with the dismiss button shown, in place of the 10 dp frame used
                    // in the first branch.
                    int padding2 = DensityUtils.dpToPx(getContext(), 5);
                    rootLayout.setPadding(padding2, padding2, padding2, padding2);
                    rootLayout.setBackgroundResource(R.drawable.popup_frame_background);
                    dismissButton.setVisibility(VISIBLE);
                }

                ViewGroup.LayoutParams plParams = progressView.getLayoutParams();
                // In landscape the progress frame is also forced to a 1:1 aspect ratio with
                // gravity 0; in portrait only its width is changed.
                if (!ScreenOrientation.isPortrait(SdkManager.getSdk().getTopActivity())) {
                    plParams.width = LayoutParams.MATCH_PARENT;
                    progressView.setAspectRatio(1.0f);
                    progressView.setGravity(0);
                } else {
                    plParams.width = LayoutParams.MATCH_PARENT;
                }
                LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 83), StringDecoder2.decode(new byte[]{}, 63) + tPopMarginX);
                LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 202), StringDecoder2.decode(new byte[]{}, 179) + tPopMarginY);
                LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 175), StringDecoder2.decode(new byte[]{}, 223) + adWidth);
                LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 32), StringDecoder2.decode(new byte[]{}, 90) + adHeight);
                LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 241) + params.width);
                LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 252), StringDecoder2.decode(new byte[]{}, 58) + params.height);
                // The progress frame params are applied only after the width and aspect changes
                // above, so layout sees them together.
                progressView.setLayoutParams(plParams);
            }

            // Reached by every branch once the try block has run without error; a failure above
            // leaves this view's layout params unchanged.
            setLayoutParams(params);

        } catch (Exception e) {
            // Any exception in the try block is reported as an event on the page and logged with
            // the page id before returning false.
            currentPage.reportEvent(StringDecoder2.decode(new byte[]{}, 31),
                    StringDecoder.decode(new byte[]{}, 4),
                    "",
                    "");

            LogHelper.logError(logTag, StringDecoder2.decode(new byte[]{}, 160)
                            + currentPage.getId() + StringDecoder.decode(new byte[]{}, 97),
                    e
            );

            return false;
        }

        return true;
    }


    /**
     * Picks one location from a JSON object that holds a locations array and a matching weights
     * array. It returns (-1, -1) when the locations array is empty or any step fails, and it
     * returns early for one location.
     */
    public Pair<Integer, Integer> pickWeightedPosition(String jsonStr) {
        int x = -1, y = -1;
        try {
            LogHelper.logTagged(StringDecoder.decode(new byte[]{
                            -44,
                            -75,
                            -63,
                            -88,
                            -34,
                            -69,
                            -30,
                            -105,
                            -10,
                            -104,
                            -21,
                            -67,
                            -44,
                            -79,
                            -58}, 154),
                    StringDecoder2.decode(new byte[]{}, 159) + jsonStr);
            JSONObject jsonObject = new JSONObject(jsonStr);
            LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 18
            ), StringDecoder2.decode(new byte[]{}, 95) + jsonObject);
            // optJSONArray returns null when a key is absent; the length() calls below then throw
            // NullPointerException, which is caught, and the method returns (-1, -1).
            JSONArray locations = jsonObject.optJSONArray(StringDecoder2.decode(new byte[]{}, 229));
            JSONArray probabilities = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 57));

            // Arrays of different lengths are treated as an error and end up in the catch block.
            if (probabilities.length() != locations.length()) {
                throw new Exception(StringDecoder.decode(new byte[]{}, 10));
            }
            if (locations.length() == 0) {
                return new Pair<>(-1, -1);
            } else if (locations.length() == 1) {
                // With exactly one location, the weights are never read, so any weight value is
                // accepted.
                JSONObject location = locations.getJSONObject(0);
                x = location.optInt(StringDecoder.decode(new byte[]{}, 160), -1);
                y = location.optInt(StringDecoder.decode(new byte[]{}, 161), -1);
                return new Pair<>(x, y);
            } else {

                // Sum of all weights
                int weight = 0;
                for (int i = 0; i < probabilities.length(); i++) {
                    weight += probabilities.getInt(i);
                }

                // nextInt throws IllegalArgumentException when the total is zero or negative; that
                // is caught, giving (-1, -1). The rand value ranges from 0 to weight - 1.
                int rand = new Random().nextInt(weight);
                LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 135),
                        StringDecoder.decode(new byte[]{}, 238) + weight);
                LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 79), StringDecoder2.decode(new byte[]{}, 18) + rand);

                // Pick the location whose cumulative weight first exceeds the random value
                int cumulativeWeight = 0;
                for (int i = 0; i < probabilities.length(); i++) {
                    cumulativeWeight += probabilities.getInt(i);

                    // For example, weights [1, 3] total 4: rand 0 falls below the first running
                    // sum of 1 and picks index 0, while rand 1 to 3 fall below 4 and pick index 1.
                    // So each index is chosen with a chance equal to its share of the total.
                    if (rand < cumulativeWeight) {
                        JSONObject location = locations.getJSONObject(i);
                        x = location.optInt(StringDecoder.decode(new byte[]{}, 38), -1);
                        y = location.optInt(StringDecoder.decode(new byte[]{}, 30), -1);
                        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 68), StringDecoder2.decode(new byte[]{}, 217) + x);
                        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 33), StringDecoder2.decode(new byte[]{}, 228) + y);
                        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 167) + i);
                        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 33) + probabilities.getInt(i));
                        return new Pair<>(x, y);
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.logError(StringDecoder.decode(new byte[]{}, 213),
                    StringDecoder2.decode(new byte[]{}, 33) + e.getMessage(), e);
        }
        // Reached after a caught exception, and after the weighted loop if no index is picked.
        return new Pair<>(-1, -1);
    }


    /**
     * Resizes the help button to the given size in dp; small sizes also get a fixed margin.
     */
    public final void resizeHelpButton(float helpButtonSize) {
        // Sizes of 10 or less get new params with top and left margins of 22, which are raw
        // pixels; larger sizes keep the button's current params.
        if (helpButtonSize <= 10) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(helpButton.getLayoutParams());
            lp.setMargins(22, 22, 0, 0);
            helpButton.setLayoutParams(lp);
        }

        // Width and height are changed in place on the existing params object, so requestLayout is
        // needed for the new size to take effect.
        helpButton.getLayoutParams().width = DensityUtils.dpToPx(SdkManager.getSdk().getApplication(),
                helpButtonSize);
        helpButton.getLayoutParams().height = DensityUtils.dpToPx(SdkManager.getSdk().getApplication(),
                helpButtonSize);
        helpButton.requestLayout();
    }

    @Override
    public void addContentView(View view) {
        // Each added content view is centred inside progressView at its own size, then handed to
        // ViewHelper.measureOnLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        progressView.addView(view, params);
        ViewHelper.measureOnLayout(view);
    }

    @Override
    public void initContent() {
        FrameLayout.LayoutParams params;
        // adType is cached from the page here. isShowing and onClick read this field, and
        // isShowing may replace it.
        adType = currentPage.getAdType();
        // For the matching type, no layout is inflated and no buttons exist, so setupListeners
        // skips every button and only sets this view's own click listener.
        if (TextUtils.equals(adType, StringDecoder.decode(new byte[]{}, 168))) {
            contentContainer = new FrameLayout(getContext());
            contentContainer.setBackgroundColor(Color.WHITE);
            progressView = new AspectRatioFrame(getContext());
            contentContainer.addView(progressView);
            params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            contentContainer = (ViewGroup) LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.popup_ad_view, null);
            rootLayout = contentContainer.findViewById(R.id.popup_root);
            progressView = contentContainer.findViewById(R.id.popup_content_frame);
            skipButton = contentContainer.findViewById(R.id.popup_skip);
            dismissButton = contentContainer.findViewById(R.id.popup_dismiss);
            touchArea = contentContainer.findViewById(R.id.popup_touch_area);
            closeButton = contentContainer.findViewById(R.id.popup_close);
            helpButton = contentContainer.findViewById(R.id.popup_help);

            params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        // The builder is created around the content container with the content frame id set as its
        // height, then stored in the inherited settings field.
        final ViewConfig.Builder builder = new ViewConfig.Builder(contentContainer);
        builder.setHeight(R.id.popup_content_frame);
        settings = builder;

        // Listeners are set only after the fields above are assigned; setupListeners checks each
        // button for null.
        setupListeners();
        addedViews.add(rootLayout);
        addedViews.add(progressView);
        params.gravity = Gravity.CENTER;
        // The content container is added centred and wrapping, so its own layout decides the
        // visible size until isShowing sets this view's params.
        addView(contentContainer, params);
    }

    @Override
    public String getSlotName() {
        // The slot name is read from the page each time, not from the adType field, so it is
        // unaffected by isShowing overwriting adType.
        return currentPage.getAdType();
    }

    @Override
    public void onAdFailed() {
        super.onAdFailed();
    }

    @Override
    public void onClick() {
        // The inherited click handling runs first. Then, for the matching event name and ad type,
        // the help button grows to 20 dp, the top of the range isShowing clamps to.
        super.onClick();

        String eventName = "";
        if (!TextUtils.isEmpty(currentPage.getEventName())) {
            eventName = currentPage.getEventName().toLowerCase();
        }
        if (TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, 169))
                && StringDecoder.decode(new byte[]{}, 133)
                .equals(adType)) {
            LogHelper.logTagged(logTag, StringDecoder2.decode(new byte[]{}, 140));
            resizeHelpButton(20);
        }
    }

    public final void setupListeners() {
        // Each button is checked for null, because the plain branch of initContent never assigns
        // them.
        if (skipButton != null) {
            skipButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skip, dismiss and help clicks all go through onAdFailed, which here only
                    // defers to the parent class.
                    onAdFailed();
                }
            });
        }
        if (dismissButton != null) {
            dismissButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdFailed();
                }
            });
        }
        if (touchArea != null) {
            // Returning true consumes every touch on this area after logging it, so the events do
            // not reach views beneath it.
            touchArea.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogHelper.logTagged(logTag, StringDecoder.decode(new byte[]{}, 242));
                    return true;
                }
            });
        }

        if (helpButton != null) {
            helpButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogHelper.logTagged(logTag, StringDecoder.decode(new byte[]{}, 85));
                    onAdFailed();
                }
            });
        }

        // Swallow clicks on the popup itself
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        // Each call adds a new image on top of any earlier content in progressView; nothing is
        // removed first.
        ImageView imageView = new ImageView(getContext());
        // FIT_CENTER scales the bitmap to fit the full-width frame while keeping its aspect ratio,
        // centred on both axes.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER;
        progressView.addView(imageView, layoutParams);
    }


}
