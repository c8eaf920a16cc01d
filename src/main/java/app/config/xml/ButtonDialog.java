/*
 * Builds a full-screen, transparent dialog from a layout and child views looked up by resource
 * names resolved at runtime, then places them in code according to screen orientation and a stored
 * layout mode. The constructor runs initViews, which inflates the layout, wires the close, OK and
 * cancel clicks, and sizes the content, icon and close button. The listener fields are shared
 * between the setters and the click handlers, which read them only when a click happens. The
 * setters need the buttons that initViews found, so they work only after a successful inflation.
 */
package app.config.xml;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.android.util.LogHelper;
import app.android.util.SpUtils;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.toast.DensityUtils;

public class ButtonDialog extends Dialog {
    /**
     * Read in initViews with a default of 0. Mode 0 stacks footerLayout below secondaryLayout,
     * mode 1 stacks secondaryLayout below footerLayout, and any other value keeps the inflated
     * layout's own positioning.
     */
    public int layoutMode;
    public LinearLayout contentLayout;
    public LinearLayout footerLayout;
    public LinearLayout secondaryLayout;
    public View okButton;
    public View cancelButton;
    public ImageView iconView;
    public ImageView closeButton;
    /**
     * These listener fields start null. The click handlers read them at click time, so a listener
     * set after construction still takes effect, and a null one turns that click into a no-op.
     */
    public View.OnClickListener okListener = null;
    public View.OnClickListener cancelListener = null;
    public View.OnClickListener neutralListener = null;
    /**
     * These hold the resource ids of secondaryLayout and footerLayout. Besides finding those
     * views, they act as RelativeLayout anchors for the layoutMode rules.
     */
    public int bottomAnchorId;
    public int topAnchorId;

    public ButtonDialog(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * These static readers for the listener fields are used by the anonymous click handlers in
     * initViews.
     */
    public static View.OnClickListener accessCancelListener(ButtonDialog buttonDialog) {
        return buttonDialog.cancelListener;
    }

    public static View.OnClickListener accessNeutralListener(ButtonDialog buttonDialog) {
        return buttonDialog.neutralListener;
    }

    public static View.OnClickListener accessOkListener(ButtonDialog buttonDialog) {
        return buttonDialog.okListener;
    }

    /**
     * Inflates the layout, resolves each child view by name, wires the clicks, sizes the views for
     * the orientation and strips the window chrome. It runs from the constructor, before any
     * setter.
     */
    public void initViews(Context context) {
        int layoutViewId = context.getResources().
                getIdentifier(StringDecoder2.decode(new byte[]{}, 206),
                        StringDecoder.decode(new byte[]{}, 245), context.getPackageName());
        layoutMode = SpUtils.getInt(StringDecoder2.decode(new byte[]{}, 252),
                StringDecoder.decode(new byte[]{}, 137), 0);
        RelativeLayout relativeLayout;
        // Every lookup, layout rule and window setting lives inside this branch. When it is
        // skipped, the view fields stay null and setOkListener or setCancelListener would throw.
        if (layoutViewId != -1) {
            relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutViewId, null);

            int contentLayoutId = context.getResources().
                    getIdentifier(StringDecoder2.decode(new byte[]{}, 72), StringDecoder2.decode(new byte[]{}, 252), context.getPackageName());
            int iconViewId = context.getResources().
                    getIdentifier(StringDecoder2.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 178), context.getPackageName());
            contentLayout = relativeLayout.findViewById(contentLayoutId);
            iconView = relativeLayout.findViewById(iconViewId);
            okButton = relativeLayout.findViewById(context.getResources().
                    getIdentifier(StringDecoder2.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 13), context.getPackageName()));

            cancelButton = relativeLayout.findViewById(context.getResources().
                    getIdentifier(StringDecoder2.decode(new byte[]{}, 5), StringDecoder2.decode(new byte[]{}, 159), context.getPackageName()));

            closeButton = relativeLayout.findViewById(context.getResources().
                    getIdentifier(StringDecoder2.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 122), context.getPackageName()));
            topAnchorId = getContext().getResources().
                    getIdentifier(StringDecoder.decode(new byte[]{}, 162), StringDecoder2.decode(new byte[]{}, 105), getContext().getPackageName());

            bottomAnchorId = getContext().getResources().
                    getIdentifier(StringDecoder.decode(new byte[]{}, 220), StringDecoder2.decode(new byte[]{}, 59), getContext().getPackageName());

            secondaryLayout = relativeLayout.findViewById(topAnchorId);
            footerLayout = relativeLayout.findViewById(bottomAnchorId);
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Each mode puts a 20dp gap
            // between the two stacked sections. Replacing the params discards any rules the layout
            // file gave that view.
            if (layoutMode == 0) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                layoutParams.addRule(RelativeLayout.BELOW, topAnchorId);
                int topMargin = DensityUtils.dpToPx(context, 20.0f);
                layoutParams.topMargin = topMargin;
                footerLayout.setLayoutParams(layoutParams);
            } else if (layoutMode == 1) {
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-1, -2);
                layoutParams1.addRule(RelativeLayout.BELOW, bottomAnchorId);
                layoutParams1.topMargin = DensityUtils.dpToPx(context, 20.0f);

                secondaryLayout.setLayoutParams(layoutParams1);
            }
            // Close fades the tapped view from alpha 0 to 1 over 300ms, calls the neutral listener
            // if one is set, then dismisses. The OK and cancel handlers below never dismiss, so
            // their listeners must close the dialog themselves if that is wanted.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ObjectAnimator fadeIn =
                            ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f).setDuration(300L);

                    fadeIn.start();
                    if (ButtonDialog.accessNeutralListener(ButtonDialog.this) != null) {
                        ButtonDialog.accessNeutralListener(ButtonDialog.this).onClick(view);
                    }
                    dismiss();
                }
            });

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ButtonDialog.accessOkListener(ButtonDialog.this) != null) {
                        ButtonDialog.accessOkListener(ButtonDialog.this).onClick(view);
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ButtonDialog.accessCancelListener(ButtonDialog.this) != null) {
                        ButtonDialog.accessCancelListener(ButtonDialog.this).onClick(view);
                    }
                }
            });
            // These are the full display size in pixels. Width greater than height is treated as
            // landscape; a square screen takes the portrait branch.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            // A 60dp icon strip height and a 340dp cap on the dialog's main dimension, both
            // converted to pixels for the current density.
            int iconHeight = DensityUtils.dpToPx(context, 60.0f);
            int maxDialogSize = DensityUtils.dpToPx(context, 340.0f);

            String str = StringDecoder.decode(new byte[]{}, 117) + maxDialogSize +
                    StringDecoder2.decode(new byte[]{}, 189) + width + StringDecoder.decode(new byte[]{}, 203) + height;
            LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 198), str);
            if (width > height) {
                // Landscape: the content is sized from the screen height, capped at the maximum size
                if (maxDialogSize <= height) {
                    height = maxDialogSize;
                }
                // Example at density 2 on a 1920x1080 screen: the cap of 680 is at most 1080, so
                // height becomes 680, and iconHeight is 120. That gives a contentWidth of 560 and
                // a centred content area of 560x540. The icon then gets 680 - 140 - 140 = 400
                // pixels of width.
                int contentWidth = height - iconHeight;
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(contentWidth,
                        contentWidth - DensityUtils.dpToPx(context, 10.0f));
                layoutParams2.bottomMargin = iconHeight * -1;
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(layoutParams2);
                String heightMessage =
                        StringDecoder.decode(new byte[]{}, 248) + height;
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 114), heightMessage);

                str = StringDecoder2.decode(new byte[]{}, 54) + iconHeight;
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 51), str);

                int dpToPx = DensityUtils.dpToPx(context, 70.0f);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(height - dpToPx - dpToPx, iconHeight);

                // The icon sits above the content, and the -34dp bottom margin lets it overlap the
                // content's top edge.
                layoutParams.bottomMargin = DensityUtils.dpToPx(context, -34.0f);
                layoutParams.topMargin = DensityUtils.dpToPx(context, 10.0f);
                layoutParams.addRule(RelativeLayout.ABOVE, contentLayoutId);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconView.setLayoutParams(layoutParams);
                // A square 40dp close button sits right of the icon, with a 10dp gap to its left
                // and an 18dp top margin.
                int closeSize = DensityUtils.dpToPx(context, 40.0f);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(closeSize, closeSize);
                layoutParams3.addRule(RelativeLayout.RIGHT_OF, iconViewId);
                layoutParams3.leftMargin = DensityUtils.dpToPx(context, 10.0f);
                layoutParams3.topMargin = DensityUtils.dpToPx(context, 18.0f);
                closeButton.setLayoutParams(layoutParams3);
            } else {
                // In portrait the content spans the width less 30dp on each side, at a fixed
                // height of maxDialogSize. The icon spans the width less 70dp on each side, is
                // iconHeight tall, and overlaps the content's top by 22dp. The close button keeps
                // the params from the layout file here.
                int margin = DensityUtils.dpToPx(context, 30.0f);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-1, maxDialogSize);
                layoutParams1.rightMargin = margin;
                layoutParams1.leftMargin = margin;
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(layoutParams1);
                margin = DensityUtils.dpToPx(context, 70.0f);
                layoutParams1 = new RelativeLayout.LayoutParams(-1, iconHeight);
                layoutParams1.rightMargin = margin;
                layoutParams1.leftMargin = margin;
                layoutParams1.bottomMargin = DensityUtils.dpToPx(context, -22.0f);
                layoutParams1.addRule(RelativeLayout.ABOVE, contentLayoutId);
                layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconView.setLayoutParams(layoutParams1);
            }
            // This must run before setContentView, because the framework rejects feature requests
            // once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(relativeLayout, new FrameLayout.LayoutParams(-1, -1));
            Window window = getWindow();
            if (window != null) {
                // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND. Clearing it, along with a
                // zero dim amount, a transparent background, zero decor padding and a MATCH_PARENT
                // size, leaves the inflated layout to draw the whole screen.
                window.clearFlags(2);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -1);
                window.setDimAmount(0.0f);
            }
        }
    }

    /**
     * This only stores the listener. Unlike the other setters, it never changes the close button's
     * visibility.
     */
    public void setNeutralListener(View.OnClickListener neutralListener) {
        this.neutralListener = neutralListener;
    }

    /**
     * Passing null hides the OK button with GONE, so it takes no space, and a non-null listener
     * shows it again.
     */
    public void setOkListener(View.OnClickListener okListener) {
        int visibility = (okListener == null) ? View.GONE : View.VISIBLE;
        okButton.setVisibility(visibility);
        this.okListener = okListener;
    }

    /**
     * Same rule as setOkListener, applied to the cancel button.
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        int visibility = (cancelListener == null) ? View.GONE : View.VISIBLE;
        cancelButton.setVisibility(visibility);
        this.cancelListener = cancelListener;
    }
}
