/*
 * Tracks a running usage amount, checks a proposed amount against limits that depend on a cached
 * tier, and shows a modal notice when the amount is refused. load must run before addUsage,
 * resetIfNewMonth, getSavedUsage or onPayResult, because prefs stays null until it does.
 * checkQuota is meant to run before an amount is spent, and onPayResult after the result arrives.
 * When ServiceLocator.payQuota is available, its count overwrites usedAmount in both paths.
 */
package app.config.xml;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fy.bywzl.nearme.gamecenter.R;
import com.config.AppConfig;

import java.text.DecimalFormat;
import java.util.Calendar;

import app.android.util.LogHelper;
import app.android.util.KvStore;
import app.android.util.MainThreadRunner;
import app.android.util.ScreenUtils;
import app.promo.config.PromoConfig;
import app.services.ServiceLocator;
import app.services.core.PayQuota;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class QuotaManager {
	/**
	 * In-memory total that load seeds, resetIfNewMonth zeroes, and the payQuota service overwrites
	 * when present.
	 */
	public int usedAmount = 0;
	public SharedPreferences prefs = null;
	/**
	 * A value of -1 means the tier has not been resolved yet; checkQuota resolves it once and
	 * reuses it for the object's lifetime.
	 */
	public int tier = -1;

	/**
     * 显示对话框
     */
    public final void showDialog(final String content) {
        // The dialog and its views are built inside a posted Runnable on the main thread, so
        // callers on any thread can use this method.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog;
				dialog = new Dialog(SdkManager.getSdk().getActivity(), R.style.h13);

                dialog.setCancelable(true);
                // The back key can close the dialog but a touch outside it cannot, so the OK text
                // is the only other way to dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(null);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (lp != null) {
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.gravity = Gravity.CENTER;
                    }
                    window.setAttributes(lp);
                }

                LinearLayout layout = (LinearLayout) LayoutInflater.from(SdkManager.getSdk().getActivity()).inflate(R.layout.iqb, null);

                TextView contentTxt = ((TextView) layout.findViewById(R.id.tv_content));
                TextView okTxt = ((TextView) layout.findViewById(R.id.tv_OK));
                int screenWidth = ScreenUtils.getInstance(SdkManager.getSdk().getActivity()).getScreenWidth();
                // The content is four fifths of the screen width, for example 864 pixels on a 1080
                // pixel screen.
                dialog.setContentView(layout, new LinearLayout.LayoutParams(screenWidth * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT));

                okTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

                contentTxt.setText(content);
                dialog.show();
            }
        });
    }
	
	public void addUsage(int retryCount) {
		// The in-memory total is raised first, then two preference entries are each written as
		// their current value plus retryCount.
		usedAmount += retryCount;
		prefs.edit().putInt(StringDecoder2.decode(new byte[]{}, 151), getUsedAmount() + retryCount).apply();
		prefs.edit().putInt(StringDecoder.decode(new byte[]{}, 64), getSavedUsage() + retryCount).apply();
	}

	public int getUsedAmount() {
		return usedAmount;
	}

	public void resetIfNewMonth() {
		Calendar calendar = Calendar.getInstance();
		long now = System.currentTimeMillis();
		calendar.setTimeInMillis(now);
		int monthNow = calendar.get(Calendar.MONTH);
		// If no timestamp is stored, the default is now, so the months match and nothing is reset.
		calendar.setTimeInMillis(prefs.getLong(StringDecoder.decode(new byte[]{}, 230), now));
		if (monthNow != calendar.get(Calendar.MONTH)) {
			prefs.edit().putInt(StringDecoder2.decode(new byte[]{}, 251), 0).apply();
			usedAmount = 0;
		}
	}
	
	public void load(String quotaPrefFileName) {
		prefs = PaySdkManager.getInstance().getApplication().getApplicationContext().getSharedPreferences(quotaPrefFileName, Context.MODE_PRIVATE);
		usedAmount = prefs.getInt(StringDecoder2.decode(new byte[]{}, 135), 0);
		// The reset runs after the stored count is read so that a count from an earlier month is
		// cleared.
		resetIfNewMonth();
	}

	public int getSavedUsage() {
		return prefs.getInt(StringDecoder.decode(new byte[]{}, 235), 0);
	}
	
	public boolean checkQuota(int retryCount) {
		String dx = AppConfig.resolveConfig(StringDecoder2.decode(new byte[]{}, 87));
		// Returns false, meaning not refused, when the config value is absent or matches the
		// decoded string and the promo config is disabled.
		if ((dx == null || dx.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 187)))
				&& !PromoConfig.getInstance().isEnabled()) return false;
		String dialogContent = "";
		boolean showDialog = false;
		try {
			PayQuota presenter = ServiceLocator.payQuota;
			if (presenter != null) {
				usedAmount = presenter.getUsedAmount();
			}
		} catch (Throwable ignored) {
		}
		if (tier == -1) {
			String tierKey;
			String tierString;
			// Whether a KvStore entry is empty decides which key and default string give the tier.
			// parseInt throws on a non-numeric value, and tier then stays -1.
			if (TextUtils.isEmpty(KvStore.getString(StringDecoder2.decode(new byte[]{}, 89), ""))) {
				tierKey = StringDecoder2.decode(new byte[]{}, 190);
				tierString = StringDecoder.decode(new byte[]{}, 141);
			} else {
				tierKey = StringDecoder2.decode(new byte[]{}, 165);
				tierString = StringDecoder.decode(new byte[]{}, 135);
			}
			tier = Integer.parseInt(KvStore.getString(tierKey, tierString));
		}
		LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 85), StringDecoder.decode(new byte[]{}, 143) + usedAmount + StringDecoder2.decode(new byte[]{}, 233) + tier + StringDecoder.decode(new byte[]{}, 221) + (usedAmount + retryCount));
		// A negative tier or a tier below 8 is always refused. Tiers 8 to 15 are refused above
		// 5000 per request or 20000 in total. Tiers 16 and 17 are refused above 10000 or 40000.
		// Higher tiers are never refused.
		if (tier < 0) {
			dialogContent = StringDecoder2.decode(new byte[]{}, 215);
			showDialog = true;
		} else if (tier < 8) {
			dialogContent = StringDecoder.decode(new byte[]{}, 224);
			showDialog = true;
		} else if (tier < 16) {
			if (retryCount > 5000 || usedAmount + retryCount > 20000) {
				// The remaining allowance is clamped at zero and shown divided by 100. For
				// example, 15000 used leaves 5000, which is displayed as 50 in the decoded format.
				int dAmount = 20000 - usedAmount;
				if (dAmount < 0) dAmount = 0;
				DecimalFormat df = new DecimalFormat(StringDecoder2.decode(new byte[]{}, 207));
				String drop = df.format(dAmount / 100f);
				dialogContent = StringDecoder.decode(new byte[]{}, 90) + drop + StringDecoder2.decode(new byte[]{}, 243);
				showDialog = true;
			}
		} else if (tier < 18) {
			if (retryCount > 10000 || usedAmount + retryCount > 40000) {
				int dAmount = 40000 - usedAmount;
				if (dAmount < 0) dAmount = 0;
				DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, 135));
				String drop = df.format(dAmount / 100f);
				dialogContent = StringDecoder2.decode(new byte[]{}, 17) + drop + StringDecoder2.decode(new byte[]{}, 146);
				showDialog = true;
			}
		}
		// Returning true means the request was refused and the notice was shown.
		if (showDialog) {
			showDialog(dialogContent);
			return true;
		}
		return false;
	}

	public void onPayResult(PayConfig config) {
		resetIfNewMonth();
		// Only status 0 adds usage and records the current time. Any other status changes nothing
		// after the month check.
		if (config.getStatus() == 0) {
			int retryCount = config.getRetryCount();
			addUsage(retryCount);
			prefs.edit().putLong(StringDecoder.decode(new byte[]{}, 16), System.currentTimeMillis()).apply();
			try {
				PayQuota presenter = ServiceLocator.payQuota;
				if (presenter != null) {
					// The service is updated first and its total then replaces the local one, so
					// both stay aligned.
					presenter.addUsage(retryCount);
					usedAmount = ServiceLocator.payQuota.getUsedAmount();
				}
			} catch (Throwable ignored) {
			}
		}
	}
}
