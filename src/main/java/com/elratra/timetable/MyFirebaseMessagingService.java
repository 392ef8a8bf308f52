/*
 * Reacts to Firebase Cloud Messaging events. A new registration token is saved to shared
 * preferences, and each incoming message is routed by its "notify_from" value. "Mute" and "Unmute"
 * switch the ringer to silent or normal, but only when the auto-mute settings read from the Room
 * "timetable" database hold a mute value of "1"; otherwise a notification is posted that opens
 * MainActivity. The data payload is handled first and the notification payload after it, so a
 * message carrying both is acted on twice. The database is opened lazily on a message and closed
 * in onDestroy.
 */
package com.elratra.timetable;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.room.Room;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.AutoMutePojo;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static String TAG = "MyFirebaseMessagingService";
    /**
     * Set to the application context at the start of each onMessageReceived; createNotification
     * reads it, so it must run after that assignment.
     */
    private Context mContext;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    /**
     * Channel id for notifications posted by createNotification; showNotification uses a separate
     * "channel-01" channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Opened on the first message and reused until onDestroy closes it and clears the reference.
     */
    AppDatabase database;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("NEW_TOKEN", token);
        // Persisted so the token can be read later from the "ah_firebase" preferences under the
        // key "regId".
        storeRegIdInPref(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        mContext = getApplicationContext();
        if (database == null) {
            // allowMainThreadQueries lets the DAO calls below run synchronously on whichever
            // thread delivers the message, instead of Room rejecting them on the main thread.
            database = Room.databaseBuilder(mContext, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        }


        // A message with an empty data map skips this block and goes straight to the
        // notification-payload check.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            Log.wtf(TAG, "Message" + remoteMessage.getData());
            if (remoteMessage.getData().get("notify_from").equals("Mute")) {
                Log.d(TAG, "Notify From Mute ");
                // Reads the auto-mute settings keyed by 1; when no row exists the ringer is left
                // unchanged.
                AutoMutePojo pojo = database.getAutoMuteDao().getAutoMuteSettings((1));
                if (pojo != null) {
                    // The ringer changes only when the stored mute flag is the string "1"; any
                    // other value leaves it alone.
                    if (pojo.getMute().equals("1")) {
                        AudioManager mAudioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
                        mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    }
                }
            } else if (remoteMessage.getData().get("notify_from").equals("Unmute")) {

                AutoMutePojo pojo = database.getAutoMuteDao().getAutoMuteSettings((1));
                if (pojo != null) {
                    Log.d(TAG, "Auto Mute " + pojo.getMute());
                    if (pojo.getMute().equals("1")) {

                        /* Settings make To unmute*/
                        AudioManager mAudioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
                        mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

                    }

                }
            } else {
                // The notify_from value doubles as the notification title, which also picks the
                // screen opened on tap, while the data key "title" becomes the body text.
                createNotification(remoteMessage.getData().get("notify_from"), remoteMessage.getData().get("title"));
            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Log.d(TAG, "Title" + remoteMessage.getNotification().getTitle());
            // The literal-first comparison yields false when the data map has no "notify_from"
            // key, so such a message falls through to a plain notification.
            if ("Mute".equals(remoteMessage.getData().get("notify_from"))) {
                Log.d(TAG, "Notify From Mute ");
                AutoMutePojo pojo = database.getAutoMuteDao().getAutoMuteSettings((1));

                if (pojo != null) {
                    Log.d(TAG, " AutoMute" + pojo.getMute());
                    if (pojo.getMute().equals("1")) {
                        AudioManager mAudioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
                        mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    }
                }
            } else if ("Unmute".equals(remoteMessage.getData().get("notify_from"))) {

                Log.d(TAG, "Notify From UnMute ");
                AutoMutePojo pojo = database.getAutoMuteDao().getAutoMuteSettings((1));
                if (pojo != null) {
                    if (pojo.getMute().equals("1")) {
                        AudioManager mAudioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
                        mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    }
                }

            } else {


                String notificationTitle = remoteMessage.getNotification().getTitle();
                // A missing title is passed as an empty string, so createNotification compares
                // without a null and adds no menuFragment extra.
                createNotification(notificationTitle != null ? notificationTitle : "", remoteMessage.getNotification().getBody());
            }
        }


    }

    @Override
    public void onDestroy() {
        if (database != null) {
            // Clearing the reference lets the null check in onMessageReceived reopen the database
            // if another message arrives.
            database.close();
            database = null;
        }
        super.onDestroy();
    }

    /**
     * Posts a notification on "channel-01" with fixed id 1, so it replaces only an earlier one
     * from this method, not those from createNotification, which use id 0. Tapping it starts the
     * given intent with a back stack built by TaskStackBuilder.
     */
    public void showNotification(Context context, String title, String body, Intent intent) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel_id = "channel-01";
        // Notification channels exist from Android O on; creating one again with the same id does
        // not add a duplicate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelName = "Channel Name";
            NotificationChannel notificationChannel = new NotificationChannel(channel_id,
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channel_id)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setContentText(body);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);


        notificationManager.notify(1, mBuilder.build());
    }

    /**
     * Needs mContext, which only onMessageReceived sets. The title decides which menuFragment
     * extra MainActivity receives; a title outside the six known values, including the empty
     * string, adds no extra and opens MainActivity as is.
     */
    public void createNotification(String title, String body) {
      /*Creates an explicit intent for an Activity in your app*/
        Log.d("CreateNotification", "CreateNofitication");
        Log.d("notify_form", "" + title);

        Intent resultIntent = new Intent(mContext, MainActivity.class);
        // The activity is launched through a PendingIntent, outside any existing activity, so the
        // new-task flag is set.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (title.equals("Notes")) {
            resultIntent.putExtra("menuFragment", "Notes");
        } else if (title.equals("Question")) {
            resultIntent.putExtra("menuFragment", "Question");
        } else if (title.equals("Friend Request")) {
            resultIntent.putExtra("menuFragment", "Friend Request");
        } else if (title.equals("Timetable")) {
            resultIntent.putExtra("menuFragment", "Timetable");
        } else if (title.equals("exam")) {
            resultIntent.putExtra("menuFragment", "exam");
        } else if (title.equals("Friend Accept")) {
            resultIntent.putExtra("menuFragment", "Friend Accept");
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call and
        // overwrites its extras with those of the latest notification.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // This Builder has no channel; on Android O and later the channel id is attached below.
        mBuilder = new NotificationCompat.Builder(mContext);

        mBuilder.setSmallIcon(R.drawable.app_icon);
        mBuilder.setContentTitle(title)
                .setContentText(body).setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(resultPendingIntent);

        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Android reads the pattern as alternating off and on durations in milliseconds, so
            // vibration starts after a 100 ms delay.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // Fixed id 0 makes each new notification replace the previous one from this method.
        mNotificationManager.notify(0, mBuilder.build());
    }


    /**
     * commit writes synchronously; its boolean result is ignored.
     */
    private void storeRegIdInPref(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.commit();
    }
}
