/*
 * Shows an in-app update prompt on the given activity, or, when not run in immediate mode,
 * schedules a RetryTask that wraps this task after two seconds. The update type comes from the
 * helper's update info. Type 0 only marks the update as checked. If the host app has its own
 * layout, the helper shows that dialog instead. Otherwise a built-in dialog is inflated, sized and
 * filled in. Its left button state comes from whether a downloaded file path, stored in
 * preferences under the file name, still exists on disk. The ready flag on the info object and the
 * path in the left button's tag record that state for the click listeners.
 */
package app.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtelin.EventTracker;
import com.fy.bywzl.nearme.gamecenter.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.promo.config.PromoConfig;
import app.android.util.SpUtils;
import app.android.util.UiHandler;
import app.toast.DensityUtils;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class UpdateDialogTask implements Runnable {
    @Override
    public void run() {
        if (this.immediate) {
            // Returns without marking the update as checked when there is no info or no type, so a
            // later run can still prompt.
            if (UpdateDialogHelper.getUpdateInfo(this.helper) == null || UpdateDialogHelper.getUpdateInfo(this.helper).getType() == null) {
                return;
            }
            // A type that is not numeric, such as the empty default UpdateInfo uses for a missing
            // key, makes parseInt throw NumberFormatException.
            int updateType = Integer.parseInt(UpdateDialogHelper.getUpdateInfo(this.helper).getType());
            if (updateType == 0) {
                PromoConfig.getInstance().setUpdateChecked(true);
                return;
            }
            Resources resources = this.activity.getResources();
            String packageName = this.activity.getPackageName();
            // A layout provided by the host app takes precedence over the built-in dialog
            int resId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 230), packageName);
            if (resId > 0) {
                UpdateDialogHelper.showUpdateDialog(this.helper, this.activity, resId, this.info, updateType);
                return;
            }

            LinearLayout contentView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.wum, null);
            ImageView mIvIcon = (ImageView) contentView.findViewById(R.id.ftf);
            TextView mTvTittle = (TextView) contentView.findViewById(R.id.tv_tittle);
            TextView mTvDesc = (TextView) contentView.findViewById(R.id.tv_desc);
            TextView mBtnLeft = (TextView) contentView.findViewById(R.id.tv_left_btn);
            TextView mBtnRight = (TextView) contentView.findViewById(R.id.tv_right_btn);
            ProgressBar downloadProgress = (ProgressBar) contentView.findViewById(R.id.tv_bar);
            Dialog versionUpdateDialog = new Dialog(this.activity, R.style.krr);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
            // setContentView.
            versionUpdateDialog.requestWindowFeature(1);
            // The dialog cannot be closed with back or an outside touch, so only the buttons'
            // listeners end it.
            versionUpdateDialog.setCancelable(false);
            // The dialog is 300 dp wide unless that is wider than the screen, in which case it
            // takes 90% of the screen width; for example, if dp2px gives 900 on a 720 px wide
            // display, the width becomes 648.
            int dialogWidth = DensityUtils.dp2px(this.activity, 300.0f);
            if (versionUpdateDialog.getWindow() != null) {
                DisplayMetrics metric = new DisplayMetrics();
                versionUpdateDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
                int width = metric.widthPixels;
                if (dialogWidth > width) {
                    dialogWidth = (width * 9) / 10;
                }
            }
            // -2 is WRAP_CONTENT, so the height follows the content.
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(dialogWidth, -2);
            contentParams.gravity = Gravity.CENTER;
            versionUpdateDialog.setContentView(contentView, contentParams);

            ApplicationInfo appInfo = this.activity.getApplicationInfo();
            Drawable icon = this.activity.getPackageManager().getApplicationIcon(appInfo);
            mIvIcon.setImageDrawable(icon);
            mTvTittle.setText(StringDecoder2.decode(new byte[]{}, 150));
            // Lets a long description scroll inside its TextView instead of being cut off.
            mTvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
            // The description is read from the helper's info, while the file name and download
            // flags below come from this.info.
            mTvDesc.setText(UpdateDialogHelper.getUpdateInfo(this.helper).getDescription());

            if (updateType == 1) {
                String cachePath = this.info.getFileName();
                // A missing or empty stored path, or a path whose file was deleted, counts as not
                // downloaded.
                String path = SpUtils.getString(StringDecoder.decode(new byte[]{}, 163), cachePath, "");
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    this.info.setReady(true);
                    mBtnLeft.setText(StringDecoder.decode(new byte[]{}, 156));
                    // The tag carries the found file path to the click listener.
                    mBtnLeft.setTag(path);
                    downloadProgress.setProgress(100);
                } else {
                    // Both labels leave ready false, and only the text tells an ongoing download
                    // from one not started.
                    if (this.info.isDownloading()) {
                        mBtnLeft.setText(StringDecoder2.decode(new byte[]{}, 97));
                        this.info.setReady(false);
                    } else {
                        mBtnLeft.setText(StringDecoder2.decode(new byte[]{}, 87));
                        this.info.setReady(false);
                    }
                }
                // The listener gets the title and progress bar so it can change them on click.
                mBtnLeft.setOnClickListener(new UpdateClickListener(this, mBtnLeft, mTvTittle, downloadProgress, updateType));
                mBtnRight.setText(StringDecoder2.decode(new byte[]{}, 20));
                mBtnRight.setOnClickListener(new ExitOnClickListener(this, updateType));
            } else if (updateType == 2) {
                // Same cached-file check as type 1, with a separately decoded preference name.
                String cachePath2 = this.info.getFileName();
                String path2 = SpUtils.getString(StringDecoder2.decode(new byte[]{}, 199), cachePath2, "");
                if (!TextUtils.isEmpty(path2) && new File(path2).exists()) {
                    downloadProgress.setProgress(100);
                    mBtnLeft.setText(StringDecoder2.decode(new byte[]{}, 119));
                    this.info.setReady(true);
                    mBtnLeft.setTag(path2);
                } else if (this.info.isDownloading()) {
                    mBtnLeft.setText(StringDecoder.decode(new byte[]{}, 211));
                    this.info.setReady(false);
                } else {
                    mBtnLeft.setText(StringDecoder2.decode(new byte[]{}, 6));
                    this.info.setReady(false);
                }
                // Unlike type 1, this listener and the right one also receive the dialog itself.
                mBtnLeft.setOnClickListener(new ConfirmUpdateClickListener(this, versionUpdateDialog, mBtnLeft, downloadProgress, updateType));
                mBtnRight.setText(StringDecoder.decode(new byte[]{}, 217));
                mBtnRight.setOnClickListener(new DismissOnClickListener(this, updateType, versionUpdateDialog));
            } else {
                // Any other type returns before the event is tracked or the dialog is shown, and
                // nothing is marked as checked.
                return;
            }

            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put(StringDecoder2.decode(new byte[]{}, 120), updateType);
            EventTracker.trackEventWithMap(StringDecoder2.decode(new byte[]{}, 210), paramMap);
            versionUpdateDialog.show();
            // The dismiss listener is attached after show and marks the update as checked whenever
            // the dialog closes.
            versionUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PromoConfig.getInstance().setUpdateChecked(true);
                }
            });
        } else {
            // When not immediate, the whole check is deferred to a RetryTask built from this task.
            UiHandler.postDelayed(new RetryTask(this), 2000L);
        }
    }

    public final UpdateDialogHelper helper;

    /**
     * Chooses between showing the dialog now and rescheduling.
     */
    public final boolean immediate;

    public final Activity activity;

    /**
     * Carries the file name and the downloading and ready flags that drive the left button.
     */
    public final UpdateInfo info;

    public UpdateDialogTask(UpdateDialogHelper updateDialogHelper, boolean immediate, Activity activity, UpdateInfo updateInfo) {
        this.helper = updateDialogHelper;
        this.immediate = immediate;
        this.activity = activity;
        this.info = updateInfo;
    }
}
