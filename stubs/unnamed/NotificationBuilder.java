// Replacement for the support library's notification builder, built over Notification.Builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class NotificationBuilder {
    public final Context context;
    public final Notification notification = new Notification();
    public String channelId;
    public PendingIntent contentIntent;
    public int priority;
    public CharSequence contentTitle;
    public CharSequence contentText;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    /**
     * Keeps the title as given. NotificationCompat.Builder cuts titles and texts longer than 5120
     * characters, which this stub does not.
     */
    public NotificationBuilder setContentTitle(CharSequence title) {
        contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        contentText = text;
        return this;
    }

    public NotificationBuilder setDefaults(int defaults) {
        notification.defaults = defaults;
        return this;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(notification.icon)
                .setContent(notification.contentView)
                .setDefaults(notification.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
