/*
 * Builds, posts and updates download-style notifications, each keyed by a string label whose hash
 * gives the notification id. show() derives the id, records label→id in notificationIds, builds
 * either a plain builder or a progress builder with a RemoteViews layout, stores it in the shared
 * builder field, and posts it. updateProgress() and completeWithFile() then change whatever
 * builder and remoteViews were built last and repost under the id looked up by key, so show() must
 * run first for a key. completeWithFile() records the finished File per key; getFile() returns it
 * and cancelByKey() clears it.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.fy.bywzl.nearme.gamecenter.R;
import com.ixranix.CacheActionReceiver;

import java.io.File;
import java.util.HashMap;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

/**
 * Download / progress notifications.
 */
public class NotificationHelper {

    /**
     * Lazily set by getInstance; the Context passed on the first call is the one kept, and later
     * contexts are ignored.
     */
    public static NotificationHelper instance;
    public NotificationManager notificationManager;
    public Context context;
    public NotificationCompat.Builder builder;
    public Notification notification;
    public int iconResId = R.drawable.ic_notification;
    /**
     * Set only by buildProgressNotification and never cleared here, so after any progress build,
     * updateProgress and completeWithFile take the layout branch even if a later show built a
     * plain notification.
     */
    public RemoteViews remoteViews;
    /**
     * Maps a label or download key to its notification id as a decimal string; updateProgress,
     * completeWithFile and cancelByKey parse it back with Integer.parseInt.
     */
    public HashMap<String, String> notificationIds;
    /**
     * Download key to finished file, filled by completeWithFile and emptied per key by
     * cancelByKey.
     */
    public HashMap<String, File> files;

    public NotificationHelper(Context context) {
        // The NotificationManager is the system service returned for a StringDecoder2 key; all
        // posting and cancelling goes through it.
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, 199));
        this.context = context;
        this.notificationIds = new HashMap<>();
        this.files = new HashMap<>();
    }

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * Returns the plain, non-layout builder; it is only configured here, and the caller builds and
     * posts it.
     */
    public final NotificationCompat.Builder buildNotification(Context context, int notificationId, String title, String content, String actionLabel, int icon, int assetIndex) {
        Intent intent = new Intent(context, CacheActionReceiver.class);
        intent.setAction(StringDecoder.decode(new byte[]{}, 89));
        intent.putExtra(StringDecoder2.decode(new byte[]{}, 167), assetIndex);
        intent.putExtra(StringDecoder2.decode(new byte[]{}, 35), notificationId);

        intent.putExtra(StringDecoder2.decode(new byte[]{}, 90), actionLabel);
        // The request code is the notification id, so each id gets its own broadcast
        // PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras when the same id is built
        // again.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One channel per notification id, at minimum importance with sound and vibration off;
            // creating a channel whose id already exists updates it rather than adding a second
            // one.
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(notificationId), title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(content);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(notificationId))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
        return builder;
    }


    /**
     * Returns null for any key that completeWithFile has not recorded, or that cancelByKey has
     * removed.
     */
    public File getFile(String downloadKey) {
        return files.get(downloadKey);
    }

    public void cancel(int notificationId) {
        if (this.notificationManager != null) {
            this.notificationManager.cancel(notificationId);
            // The key removed is the id in decimal form, not the label, so label entries made by
            // show survive this call.
            this.notificationIds.remove(String.valueOf(notificationId));
        }
    }

    // Type 2 uses the custom layout, type 3 reuses the current builder.
    public void show(String title, String content, String actionLabel, int assetIndex, int notificationType) {
        // A null or empty label returns without building or posting anything.
        if (TextUtils.isEmpty(actionLabel)) return;
        int notificationId = computeId(actionLabel);
        this.notificationIds.put(actionLabel, String.valueOf(notificationId));
        // Type 3 reuses this.builder as it stands, so it needs an earlier show to have set it; any
        // type other than 2 or 3 builds a plain notification.
        if (notificationType == 2) {
            this.builder = buildProgressNotification(this.context, notificationId, title, content, actionLabel, this.iconResId, assetIndex);
        } else if (notificationType != 3) {
            this.builder = buildNotification(this.context, notificationId, title, content, actionLabel, this.iconResId, assetIndex);
        }
        this.notification = this.builder.build();
        // The existing notification with this id is removed before reposting; because cancel
        // removes by id string, the label→id entry put above stays in place.
        cancel(notificationId);
        this.notificationManager.notify(notificationId, this.notification);
    }

    /**
     * The mask keeps every bit, and hashBytes stays below 2^28, so the int cast loses nothing and
     * ids are non-negative; for example "ab" gives 1650. Bytes come from the platform default
     * charset.
     */
    public final int computeId(String key) {
        return (int) (hashBytes(key.getBytes()) & ~0L);
    }

    public void cancelByKey(String downloadKey) {
        if (this.notificationManager != null) {
            String notificationId = this.notificationIds.get(downloadKey);
            // An unmapped key cancels nothing, but its file entry is still removed below.
            if (!TextUtils.isEmpty(notificationId)) {
                this.notificationManager.cancel(Integer.parseInt(notificationId));
                this.notificationIds.remove(downloadKey);
            }
            this.files.remove(downloadKey);
        }
    }

    /**
     * Keeps the RemoteViews in the field so later progress and completion calls can edit that same
     * layout; unlike the plain builder, this one does not set only-alert-once.
     */
    public final NotificationCompat.Builder buildProgressNotification(Context context, int notificationId, String title, String content, String actionLabel, int icon, int assetIndex) {
        this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_style);
        this.remoteViews.setImageViewResource(R.id.notification_icon, icon);
        this.remoteViews.setTextViewText(R.id.notification_title, title);
        this.remoteViews.setTextViewText(R.id.notification_content, content);
        Intent intent = new Intent(context, CacheActionReceiver.class);
        intent.setAction(StringDecoder2.decode(new byte[]{}, 131));
        intent.putExtra(StringDecoder.decode(new byte[]{}, 197), assetIndex);
        intent.putExtra(StringDecoder2.decode(new byte[]{}, 255), notificationId);
        intent.putExtra(StringDecoder2.decode(new byte[]{}, 192), actionLabel);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(notificationId), title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(content);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(notificationId))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setWhen(System.currentTimeMillis())
                .setChannelId(String.valueOf(notificationId))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCustomContentView(this.remoteViews)
                .setContent(this.remoteViews)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(true);
        return builder;
    }


    /**
     * Does nothing, and records no file, if no manager or no builder exists yet.
     */
    public void completeWithFile(File localFile, String downloadKey) {
        if (this.notificationManager == null) return;
        if (this.builder == null) return;
        if (this.remoteViews != null) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE: the bar is hidden and the content
            // text shown again.
            this.remoteViews.setViewVisibility(R.id.notification_progress, 8);
            this.remoteViews.setTextViewText(R.id.notification_title, StringDecoder.decode(new byte[]{}, 250));
            this.remoteViews.setViewVisibility(R.id.notification_content, 0);
            this.remoteViews.setProgressBar(R.id.notification_progress, 100, 100, false);
        } else {
            this.builder.setContentText(StringDecoder2.decode(new byte[]{}, 131));
            this.builder.setProgress(100, 100, false);
        }
        // Used when the key has no recorded id; any id that is not numeric makes Integer.parseInt
        // throw NumberFormatException.
        String defaultId = StringDecoder2.decode(new byte[]{}, 170);
        if (notificationIds != null && !TextUtils.isEmpty(downloadKey) && notificationIds.containsKey(downloadKey)) {
            defaultId = notificationIds.get(downloadKey);
        }
        if (!TextUtils.isEmpty(defaultId)) {
            this.notificationManager.notify(Integer.parseInt(defaultId), this.builder.build());

        }
        // Runs for any key that reaches this point, including a null one, since HashMap accepts a
        // null key.
        this.files.put(downloadKey, localFile);
    }

    /**
     * Shift-and-fold hash: any bits above bit 27 are folded back into the low bits and then
     * cleared, so the result stays under 2^28. Example "ab": 97, then (97<<4)+98 = 1650, no fold.
     */
    public long hashBytes(byte[] array) {
        long hash = 0;
        long g;
        for (byte c : array) {
            hash = (hash << 4) + (c & 0xFF);
            g = hash & ~0xFFFFFFFL;
            if (g != 0) {
                hash ^= g >> 24;
                hash ^= g;
            }
        }
        return hash;
    }

    public void updateProgress(int progress, String downloadKey) {
        if (this.notificationManager != null && this.builder != null) {
            // With a layout, the bar is shown and the content text hidden; otherwise the builder
            // gets a percentage text and a progress bar.
            if (this.remoteViews != null) {
                this.remoteViews.setViewVisibility(R.id.notification_progress, 0);
                this.remoteViews.setViewVisibility(R.id.notification_content, 8);
                this.remoteViews.setProgressBar(R.id.notification_progress, 100, progress, false);
            } else {
                this.builder.setContentText(progress + StringDecoder2.decode(new byte[]{}, 97));
                this.builder.setProgress(100, progress, false);
                // At 100 or more, the percentage text is replaced by a fixed completion text.
                if (progress >= 100) {
                    this.builder.setContentText(StringDecoder.decode(new byte[]{}, 228));
                }
            }
            String notificationId = notificationIds.get(downloadKey);
            // Progress for a key that show never mapped is kept on the builder but not posted.
            if (!TextUtils.isEmpty(notificationId)) {
                this.notificationManager.notify(Integer.parseInt(notificationId), this.builder.build());

            }
        }
    }
}
