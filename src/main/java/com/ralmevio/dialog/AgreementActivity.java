/*
 * Shows an agreement screen: accepting records acceptance in AgreementState, notifies its listener
 * and finishes, while declining may first pass through a confirmation dialog chosen by a code from
 * RemoteConfig. onCreate builds the layout, shows labels picked from promo tags and a tip image
 * picked from the remote mode, and fills a text with clickable link spans from
 * createSpannableString. The three buttons carry integer tags 1 (close), 2 (positive) and 3
 * (negative) and share the single onClick with the tip image, which is recognised by its id. The
 * confirmation dialog hides rootView while it is shown.
 */
package com.ralmevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.fy.bywzl.nearme.gamecenter.R;

import app.agreement.AgreementState;
import app.agreement.dialog.ProtocolDialog;
import app.android.util.DeviceUtils;
import app.android.util.LogHelper;
import app.config.RemoteConfig;
import app.promo.config.PromoConfig;
import com.evtelin.EventTracker;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class AgreementActivity extends FragmentActivity implements View.OnClickListener {
    private ImageView ageAppropriateTips;
    private Dialog cancelDialog;
    private Button closeBtn;
    /**
     * Read from the launching intent in onCreate and passed to every RemoteConfig page opened from
     * a link.
     */
    public int companyIndex = 0;
    /**
     * Holds the remote mode set in onCreate and is passed to resolveTipText when the tip image is
     * tapped.
     */
    public int flag = 0;
    private final String TAG = StringDecoder.decode(new byte[]{}, 15);
    /**
     * Stays null until onCreate finds it, so showCancelDialog must not run before onCreate.
     */
    private View rootView = null;
    private Button nagativeBtn;
    private Button positiveBtn;

    /**
     * Decline path: clears the agreement state, tells the listener the screen was dismissed, then
     * finishes.
     */
    private void closeDialog() {
        AgreementState.forContext(this).reset();
        if (AgreementState.forContext(this).listener != null) {
            AgreementState.forContext(this).listener.onDismiss();
        }
        finish();
    }

    /**
     * Builds the confirmation dialog with the style-1 link text; each listener is attached only
     * when it is non-null.
     */
    private Dialog createMyDialog(Context context, String title, String positiveText, String negativeText, View.OnClickListener positiveListener, View.OnClickListener negativeListener, View.OnClickListener closeListener) {
        Dialog commonDialog = new ProtocolDialog(context, 330.0f, -2.0f, R.layout.qy, R.style.mwe);
        commonDialog.setContentView(R.layout.qy);
        TextView textView = (TextView) commonDialog.findViewById(R.id.vpi);
        Button positiveButton = (Button) commonDialog.findViewById(R.id.btn_positive);
        Button negativeButton = (Button) commonDialog.findViewById(R.id.btn_negative);
        ImageView imageView = (AppCompatImageView) commonDialog.findViewById(R.id.uzx);
        // Without LinkMovementMethod, the ClickableSpans in the text would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(createSpannableString(1), TextView.BufferType.SPANNABLE);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        if (positiveListener != null) {
            positiveButton.setOnClickListener(positiveListener);
        }
        if (negativeListener != null) {
            negativeButton.setOnClickListener(negativeListener);
        }
        if (closeListener != null) {
            imageView.setOnClickListener(closeListener);
        }
        return commonDialog;
    }

    /**
     * Builds the agreement text with colored, clickable links at fixed character offsets into a
     * resource string chosen by whether a promo ticket is set. Style 0 puts links at 7..13 and
     * 14..20, and with a ticket also at 21..29; style 1 uses 2..6, 7..11 and 12..18. The offsets
     * must match the resource text, and a span ending past the text's length makes setSpan throw
     * IndexOutOfBoundsException.
     */
    private SpannableStringBuilder createSpannableString(int style) {
        String token = PromoConfig.getInstance().getTicket();
        String string = TextUtils.isEmpty(token) ? getResources().getString(R.string.qbx) : getResources().getString(R.string.eez);
        int secondLinkStart = 14;
        int thirdLinkStart = 21;
        int thirdLinkLength = 8;
        int linkLength = 6;
        int firstLinkStart = 7;
        if (style == 1) {
            string = TextUtils.isEmpty(token) ? getResources().getString(R.string.mfq) : getResources().getString(R.string.xid);
            secondLinkStart = 7;
            firstLinkStart = 2;
            linkLength = 4;
            thirdLinkStart = 12;
            thirdLinkLength = 6;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(string);
        // Without a ticket, only two links are colored, and no third span is added further down.
        if (TextUtils.isEmpty(token)) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder2.decode(new byte[]{}, 24))), firstLinkStart, firstLinkStart + linkLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder2.decode(new byte[]{}, 166))), secondLinkStart, secondLinkStart + linkLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 117))), firstLinkStart, firstLinkStart + linkLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder2.decode(new byte[]{}, 124))), secondLinkStart, secondLinkStart + linkLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 180))), thirdLinkStart, thirdLinkStart + thirdLinkLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // Each ClickableSpan sets its own color and removes the underline in updateDrawState,
        // which is how the visible link color is decided.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 247)));
                textPaint.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                EventTracker.trackDefaultEvent(StringDecoder2.decode(new byte[]{}, 209));
                RemoteConfig.getShared().openWebPage(AgreementActivity.this, AgreementActivity.this.companyIndex);
            }
        }, firstLinkStart, firstLinkStart + linkLength, 0);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 71)));
                textPaint.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                RemoteConfig.getShared().openAltPage(AgreementActivity.this, AgreementActivity.this.companyIndex);
                EventTracker.trackDefaultEvent(StringDecoder.decode(new byte[]{}, 134));
            }
        }, secondLinkStart, secondLinkStart + linkLength, 0);
        // The third link, which opens the detail page, exists only when a ticket is present,
        // matching the three-link resource text.
        if (!TextUtils.isEmpty(token)) {
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 201)));
                    textPaint.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                    RemoteConfig.getShared().openDetailPage(AgreementActivity.this, AgreementActivity.this.companyIndex);
                    EventTracker.trackDefaultEvent(StringDecoder2.decode(new byte[]{}, 222));
                }
            }, thirdLinkStart, thirdLinkStart + thirdLinkLength, 0);
        }
        return spannableStringBuilder;
    }

    /**
     * A code of -1 is mapped to 6, so a missing code behaves like 6: the negative button is shown,
     * and both close and negative open the confirmation dialog.
     */
    private int getAgreementFlag() {
        int code = RemoteConfig.getShared().getCode();
        return code == -1 ? 6 : code;
    }

    /**
     * The positive button accepts exactly as the main positive button does. The negative button
     * closes the whole screen for flags 3 and 6 and otherwise returns to the main view. The close
     * icon always returns to the main view.
     */
    private void showCancelDialog(final int agreementFlag) {
        EventTracker.trackDefaultEvent(StringDecoder.decode(new byte[]{}, 4));
        this.cancelDialog = createMyDialog(this, "", getString(R.string.ix_), getString(R.string.pgy), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackDefaultEvent(StringDecoder2.decode(new byte[]{}, 84));
                AgreementActivity.this.cancelDialog.cancel();
                AgreementState.forContext(AgreementActivity.this).accept();
                if (AgreementState.forContext(AgreementActivity.this).listener != null) {
                    AgreementState.forContext(AgreementActivity.this).listener.onAccept();
                }
                AgreementActivity.this.finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackDefaultEvent(StringDecoder.decode(new byte[]{}, 103));
                AgreementActivity.this.cancelDialog.cancel();
                if (agreementFlag == 3 || agreementFlag == 6) {
                    AgreementActivity.this.closeDialog();
                } else {
                    AgreementActivity.this.rootView.setVisibility(View.VISIBLE);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackDefaultEvent(StringDecoder.decode(new byte[]{}, 64));
                AgreementActivity.this.cancelDialog.cancel();
                AgreementActivity.this.rootView.setVisibility(View.VISIBLE);
            }
        });
        // Back presses and outside touches cannot dismiss the dialog, so one of the three buttons
        // must end it; two of them restore rootView.
        this.cancelDialog.setCancelable(false);
        this.cancelDialog.setCanceledOnTouchOutside(false);
        this.cancelDialog.show();
        // Hides the main content so only the confirmation dialog is visible; the paths that finish
        // the activity do not need to restore it.
        this.rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Buttons are routed by tag: close (1) confirms for flags 2, 3, 5 and 6, negative (3)
        // confirms only for 5 and 6, and any other flag closes directly. For example, flag 3
        // confirms on close but closes at once on negative.
        if (view.getTag() != null) {
            int buttonTag = (Integer) view.getTag();
            if (buttonTag == 1) {
                EventTracker.trackDefaultEvent(StringDecoder.decode(new byte[]{}, 100));
                int agreementFlag = getAgreementFlag();
                if (agreementFlag == 2 || agreementFlag == 3 || agreementFlag == 5 || agreementFlag == 6) {
                    showCancelDialog(agreementFlag);
                } else {
                    closeDialog();
                }
            } else if (buttonTag != 2) {
                if (buttonTag == 3) {
                    EventTracker.trackDefaultEvent(StringDecoder.decode(new byte[]{}, 175));
                    int agreementFlag = getAgreementFlag();
                    if (agreementFlag == 5 || agreementFlag == 6) {
                        showCancelDialog(agreementFlag);
                    } else {
                        closeDialog();
                    }
                }
            } else {
                EventTracker.trackDefaultEvent(StringDecoder2.decode(new byte[]{}, 44));
                AgreementState.forContext(this).accept();
                if (AgreementState.forContext(this).listener != null) {
                    AgreementState.forContext(this).listener.onAccept();
                }
                finish();
            }
        } else if (view.getId() == R.id.kki) {
            String resolveUrl = PromoConfig.getInstance().resolveTipText(this, this.flag);
            if (!TextUtils.isEmpty(resolveUrl)) {
                PromoConfig.getInstance().showAlertDialog(this, resolveUrl);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Orientation is locked except when the app targets API 28 or higher while running on API
        // 26 or 27; in that case only a debug log is written.
        if (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.P || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setRequestedOrientation(PromoConfig.getInstance().getMode());
        } else {
            LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 107));
        }
        // Loads the promo configuration before its tags and remote mode are read below.
        PromoConfig.getInstance().loadConfigFile(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_wb_protocol_dialog);
        this.rootView = findViewById(R.id.pm9);
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the window spans the screen
        // width and fits the content height, centered.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.CENTER);
        TextView textView = (TextView) findViewById(R.id.tc5);
        TextView textView2 = (TextView) findViewById(R.id.sha);
        TextView textView3 = (TextView) findViewById(R.id.rom);
        // All three labels start hidden, and each is shown only when some tag contains its decoded
        // key.
        textView.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        textView3.setVisibility(View.GONE);
        String[] tags = PromoConfig.getInstance().getTags();
        // With no tags at all, the second label is shown by default.
        if (tags == null || tags.length <= 0) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(getResources().getString(R.string.p4s) + getResources().getString(R.string.h6_));
        } else {
            // One tag can reveal several labels, and several tags can reveal the same one;
            // repeated matches set the same text again.
            for (int i = 0; i < PromoConfig.getInstance().getTags().length; i++) {
                String tag = PromoConfig.getInstance().getTags()[i];
                if (tag.contains(StringDecoder2.decode(new byte[]{}, 11))) {
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(getResources().getString(R.string.p4s) + getResources().getString(R.string.h6_));
                }
                if (tag.contains(StringDecoder.decode(new byte[]{}, 200))) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(getResources().getString(R.string.mia) + getResources().getString(R.string.dmv));
                }
                if (tag.contains(StringDecoder.decode(new byte[]{}, 244))) {
                    textView3.setVisibility(View.VISIBLE);
                    textView3.setText(getResources().getString(R.string.xwf) + getResources().getString(R.string.az_));
                }
            }
        }
        // Defaults to 0 when the intent carries no value.
        this.companyIndex = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, 130), 0);
        TextView textView4 = (TextView) findViewById(R.id.wiv);
        textView4.setMovementMethod(LinkMovementMethod.getInstance());
        textView4.setText(createSpannableString(0), TextView.BufferType.SPANNABLE);
        Button button = (Button) findViewById(R.id.ayr);
        this.closeBtn = button;
        // These tags drive the branching in onClick, so changing them means changing that method
        // too.
        button.setTag(1);
        Button button2 = (Button) findViewById(R.id.n7u);
        this.nagativeBtn = button2;
        button2.setTag(3);
        Button button3 = (Button) findViewById(R.id.nfn);
        this.positiveBtn = button3;
        button3.setTag(2);
        this.ageAppropriateTips = (ImageView) findViewById(R.id.kki);
        LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 156) + PromoConfig.getInstance().getRemoteMode());
        // Modes 1, 2 and 3 each show their own tip image; any other mode hides it, so it cannot be
        // tapped.
        int promoType = PromoConfig.getInstance().getRemoteMode();
        this.flag = promoType;
        if (promoType == 1) {
            this.ageAppropriateTips.setVisibility(View.VISIBLE);
            this.ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.ynj));
        } else if (promoType == 2) {
            this.ageAppropriateTips.setVisibility(View.VISIBLE);
            this.ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.zkq));
        } else if (promoType != 3) {
            this.ageAppropriateTips.setVisibility(View.GONE);
        } else {
            this.ageAppropriateTips.setVisibility(View.VISIBLE);
            this.ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.c1e));
        }
        this.closeBtn.setOnClickListener(this);
        this.nagativeBtn.setOnClickListener(this);
        this.positiveBtn.setOnClickListener(this);
        this.ageAppropriateTips.setOnClickListener(this);
        // The negative button is shown only for flags 4, 5 and 6, so its onClick path runs only
        // then: 4 closes directly, while 5 and 6 confirm.
        int agreementFlag = getAgreementFlag();
        if (agreementFlag == 4 || agreementFlag == 5 || agreementFlag == 6) {
            this.nagativeBtn.setVisibility(View.VISIBLE);
        } else {
            this.nagativeBtn.setVisibility(View.GONE);
        }
        DeviceUtils.enableImmersiveMode(this);
        EventTracker.trackDefaultEvent(StringDecoder2.decode(new byte[]{}, 17));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Consumes the back key so the screen cannot be left without pressing one of its buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Reports every touch that reaches the activity as unhandled and takes no action on it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
