/*
 * Shows, groups and cancels the app's notifications, creates its channels, and routes incoming
 * push data. handlePushMessage takes app pushes: background ones only report diagnostics, call
 * pushes start the incoming video-call flow, and the rest pass through a private event bus before
 * being shown as grouped notifications. handleOtherPush hands other pushes to the Twilio Voice
 * SDK, whose callbacks start or stop the incoming audio-call service. Notification ids come from
 * String.hashCode of call, message, caller or group keys, so cancelling means hashing the same
 * key. The channel ids used when posting exist only after createNotificationChannels has run.
 */
package com.zalrelin.messenger.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.telecom.DisconnectCause;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.SpruceApplication;
import com.zalrelin.messenger.audioCall.incoming.IncomingAudioCallService;
import com.zalrelin.messenger.communication.network.responses.Call;
import com.zalrelin.messenger.communication.network.responses.CallParticipant;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.Node;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.PatientOrganization;
import com.zalrelin.messenger.ui.MainActivity;
import com.zalrelin.messenger.utils.AnalyticsTracker;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.ContactUtils;
import com.zalrelin.messenger.utils.DateFormatter;
import com.zalrelin.messenger.utils.PendingIntentHelper;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.VibrationUtils;
import com.zalrelin.messenger.videoCall.IncomingCallService;
import com.zalrelin.messenger.videoCall.VideoCallService;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;
import com.twilio.voice.MessageListener;
import com.twilio.voice.Voice;

import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;
import me.leolin.shortcutbadger.impl.DefaultBadger;
import kotlin.Unit;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotificationHelper {

    /**
     * This is a private bus, not the library default, so only objects passed to registerSubscriber
     * receive the CallNotificationData posted by handlePushMessage.
     */
    private static final EventBus eventBus = new EventBus();

    public static void cancelAll() {
        // Works on the application instance, so it needs no caller context and removes every
        // notification this app has posted.
        NotificationManagerCompat.from(MessengerApplication.getInstance()).cancelAll();
    }

    public static void cancelNotification(int id) {
        // Cancels by id with no tag, so it only matches notifications posted under this id without
        // a tag.
        NotificationManagerCompat.from(MessengerApplication.getInstance()).cancel(id);
    }

    public static void cancelNotificationByKey(String groupKey) {
        // The id is the key's hashCode, the same id showPushNotification uses for a group's
        // summary, so passing a group key targets that summary.
        NotificationManagerCompat.from(MessengerApplication.getInstance()).cancel(groupKey.hashCode());
    }

    /** Removes the thread's push group (its summary, and the thread's notifications with it). */
    public static void cancelThreadNotifications(String threadId) {
        cancelNotificationByKey(threadId);
    }

    public static void cancelOngoingCallNotification(Context context) {
        // Both the tag "ongoing_call" and id 0 must match the posted notification for this cancel
        // to remove it.
        NotificationManagerCompat.from(context).cancel("ongoing_call", 0);
    }

    /**
     * Shows the unread count on the launcher icon: through the badger of the device's launcher,
     * else through the generic badge broadcast; any failure from either is swallowed, so callers
     * cannot tell whether a badge was shown.
     */
    public static void setBadgeCount(Context context, int badgeCount) {
        try {
            try {
                ShortcutBadger.applyCountOrThrow(context, badgeCount);
            } catch (ShortcutBadgeException installException) {
                try {
                    // The fallback needs the launcher component. If the package has no launch
                    // intent, the resulting NullPointerException is caught by the outer catch.
                    new DefaultBadger().executeBadge(context,
                            context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent(),
                            badgeCount);
                } catch (ShortcutBadgeException fallbackInstallException) {
                    // failures are ignored
                }
            }
        } catch (Exception exception) {
            // failures are ignored
        }
    }

    /**
     * Creates a new notification channel
     *
     * @param id              unique channel id
     * @param name            user visible channel name
     * @param description     user visible channel description
     * @param soundUri        the sound to play
     * @param audioAttributes audio usage of the channel sound
     * @return basic NotificationChannel object
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String id, String name, String description, Uri soundUri, int audioAttributes) {
        // High importance, with lights, badge and vibration turned on.
        NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription(description);
        notificationChannel.enableLights(true);
        notificationChannel.setShowBadge(true);

        // The caller's usage constant decides how the system treats the sound.
        // createNotificationChannels passes instant-communication usage for the default channel.
        notificationChannel.setSound(soundUri, new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(audioAttributes)
                .build());
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannel.setLightColor(45784);
        notificationChannel.enableVibration(true);
        return notificationChannel;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createBasicChannel(String id, String name, String description, int importance) {
        // Lights, vibration, badge and sound are all switched off, so the importance argument
        // alone decides how prominent these notifications are. createSilentChannel and the
        // background_work channel are built on this.
        NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
        notificationChannel.setDescription(description);
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);
        notificationChannel.setShowBadge(false);
        notificationChannel.setSound(null, null);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        return notificationChannel;
    }

    public static Notification buildIncomingVideoCallNotification(Context context, Call call, boolean fullScreenIntent) {
        PendingIntent intent = createCallPendingIntent(context, call);
        // When the signed-in entity is the caller itself, the notification names the first
        // recipient, or "" if there are no recipients; otherwise it names the caller. For example,
        // if the session entity id equals the caller's id and recipients are [R], the text is R's
        // display name.
        boolean hasCallerIdentity = TextUtils.equals(Session.getEntityId(), call.getCaller().getEntity().id);
        String caller = hasCallerIdentity ? (CollectionUtils.isNotEmpty(call.getRecipients()) ? call.getRecipients().get(0).getEntity().getDisplayName() : "") : call.getCaller().getEntity().getDisplayName();
        // Posted on the "silent" channel at low priority. It is ongoing, not auto-cancelled and
        // alerts only once. The chronometer runs only when fullScreenIntent is true.
        Notification notification = NotificationBuilder.withFlags(new NotificationCompat.Builder(context, "silent").setContentTitle(context.getString(R.string.app_name)).setContentText(caller).setSubText(context.getString(R.string.video_call)).setSmallIcon(R.drawable.ic_incoming_call).setAutoCancel(false).setOngoing(true).setPriority(NotificationCompat.PRIORITY_LOW).setOnlyAlertOnce(true).setUsesChronometer(fullScreenIntent).setContentIntent(intent), 45784, true).build();
        // The user cannot swipe the incoming call away.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    public static PendingIntent createCallPendingIntent(Context context, Call call) {
        // Tapping the notification opens the video-call screen for this call, through a pending
        // intent with request code 0.
        Intent intent = IntentFactory.videoCallIntent(context, call);
        return PendingIntentHelper.INSTANCE.createActivityPendingIntent(context, 0, intent);
    }

    /**
     * Maps a push's sound name to a bundled sound. The text from the last dot onwards is dropped
     * and the rest is compared without case. For example, "Push_Notification.wav" gives the
     * push_notification raw resource, and "a.b.wav" becomes "a.b", which matches nothing. Null,
     * empty or unknown names return null, and the caller then uses the default sound.
     */
    private static Uri getPushSoundUri(Context context, String sound) {
        if (TextUtils.isEmpty(sound)) {
            return null;
        }
        int index = sound.lastIndexOf(".");
        sound = (index != -1) ? sound.substring(0, index) : sound;
        if (sound.equalsIgnoreCase("push_notification")) {
            return ContactUtils.getResourceUri(context, R.raw.push_notification);
        } else {
            return null;
        }
    }

    public static void showIncomingVideoCall(Context context, Map<String, String> extras, String callSid) {

        // A push for a call whose sid is already active does nothing, so it neither re-rings nor
        // starts the service again.
        if (!VideoCallService.isActiveCall(callSid)) {
            for (Map.Entry<String, String> extraPair : extras.entrySet()) {
                // Every extra is logged at debug level before the call is shown.
                Log.d("NotificationManager", "processNotification: " + extraPair.getKey() + ":" + extraPair.getValue());
            }
            String caller = MessengerApplication.getStringById(R.string.incoming_video_call_from_provider);
            // The incoming-call notification is posted before the service and activity start, so
            // the call is visible even if both starts fail.
            NotificationBuilder.INSTANCE.showIncomingCall(context, callSid, caller, true);
            Intent intent = IntentFactory.incomingVideoCallIntent(context, callSid, caller, -1);
            // The partial wake lock's id goes to IncomingCallService under "wake_lock_id". It is
            // released here only when the service cannot be started, since otherwise no holder of
            // the id would remain.
            int wakeLockId = VibrationUtils.acquireWakeLock(context, PowerManager.PARTIAL_WAKE_LOCK);
            Intent callService = new Intent(context, IncomingCallService.class);
            callService.putExtra("extras", intent.getExtras());
            callService.putExtra("wake_lock_id", wakeLockId);
            try {
                ContextCompat.startForegroundService(context, callService);
            } catch (Exception exception) {
                VibrationUtils.releaseWakeLock(wakeLockId);
                Timber.e(exception);
            }
            try {
                // The call screen is started from the given context, with any failure only logged,
                // and again from the application context when one is available.
                context.startActivity(intent);
            } catch (Exception exception) {
                Timber.e(exception);
            }
            Context appContext = MessengerApplication.getAppContext();
            if (appContext != null) {
                appContext.startActivity(intent);
            }
        }
    }

    public static void handleOtherPush(Context context, RemoteMessage remoteMessage) {
        // Other pushes are reported under their own event name, and this callback adds no fields.
        NotificationBuilder.INSTANCE.reportPushDiagnostics(context, "other_push_received", remoteMessage, (Map<String, String> diagnostics) -> {
            return null;
        });


        // Voice.handleMessage parses the data. For a Twilio call invite or cancellation it runs
        // one of the listener callbacks below; other data runs neither.
        Voice.handleMessage(context, remoteMessage.getData(), new MessageListener() {
            @Override
            public void onCallInvite(CallInvite callInvite) {
                // The caller is shown as a fixed localized label, not a name taken from the
                // invite.
                String caller = MessengerApplication.getStringById(R.string.incoming_audio_call);

                String twilioCallSid = callInvite.getCallSid();
                long sentTime = remoteMessage.getSentTime();
                // The delivery delay is measured against the push's send time. For example, a push
                // sent at 1,000 ms and handled at 3,500 ms gives delta 2,500. That delta, its
                // formatted form, the send time and the sid go into the analytics event.
                long delta = System.currentTimeMillis() - sentTime;
                String deltaTime = DateFormatter.INSTANCE.formatDuration(delta);
                AnalyticsTracker.INSTANCE.trackEventWith("incoming_audio_call", false, (map) -> {
                    map.put("twilioCallSid", twilioCallSid);
                    map.put("sentTime", Long.toString(sentTime));
                    map.put("delta", Long.toString(delta));
                    map.put("deltaTime", deltaTime);

                    return Unit.INSTANCE;
                });

                Timber.d(">>>> onCallInvite: received call invite for call sid: %s", callInvite.getCallSid());

                // Follows the same steps as the video-call flow, but the intent also carries the
                // invite, and the service is the audio one.
                NotificationBuilder.INSTANCE.showIncomingAudioCall(context, callInvite.getCallSid(), callInvite, caller, true);
                Intent intent = IntentFactory.incomingAudioCallIntent(context, twilioCallSid, caller, -1, callInvite);
                int wakeLockId = VibrationUtils.acquireWakeLock(context, PowerManager.PARTIAL_WAKE_LOCK);
                Intent callService = new Intent(context, IncomingAudioCallService.class);
                Bundle extras = intent.getExtras();
                // getExtras returns null when an intent has no extras, so a fresh bundle makes
                // sure the "origin" tag still reaches the service.
                if (extras == null) {
                    extras = new Bundle();
                }
                // Tags the service start as "fcm_call_invite", whereas the cancellation path uses
                // "fcm_cancelled_call_invite".
                extras.putString("origin", "fcm_call_invite");
                callService.putExtra("extras", extras);
                callService.putExtra("wake_lock_id", wakeLockId);
                try {
                    ContextCompat.startForegroundService(context, callService);
                } catch (Exception exception) {
                    VibrationUtils.releaseWakeLock(wakeLockId);
                    Timber.e(exception);
                }
                try {
                    context.startActivity(intent);
                } catch (Exception exception) {
                    Timber.e(exception);
                }
                Context appContext = MessengerApplication.getAppContext();
                if (appContext != null) {
                    appContext.startActivity(intent);
                }
            }

            @Override
            public void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException callException) {
                String twilioCallSid = cancelledCallInvite.getCallSid();

                long sentTime = remoteMessage.getSentTime();
                // The delay is computed as for an invite and reported under
                // "cancelled_audio_call".
                long delta = System.currentTimeMillis() - sentTime;
                String deltaTime = DateFormatter.INSTANCE.formatDuration(delta);
                AnalyticsTracker.INSTANCE.trackEventWith("cancelled_audio_call", false, (map) -> {
                    map.put("twilioCallSid", twilioCallSid);
                    map.put("sentTime", Long.toString(sentTime));
                    map.put("delta", Long.toString(delta));
                    map.put("deltaTime", deltaTime);
                    return Unit.INSTANCE;
                });
                Timber.d(">>>> onCancelledCallInvite: received cancelled call invite for call sid: %s", cancelledCallInvite.getCallSid());


                Context applicationContext = context.getApplicationContext();
                // The telecom disconnect happens only when the application object is a
                // SpruceApplication; under any other application class it is skipped.
                if (applicationContext instanceof SpruceApplication) {
                    ((SpruceApplication) applicationContext).getTelecom().disconnect(twilioCallSid, new DisconnectCause(3));
                }

                Bundle extras = new Bundle();
                // The service receives the cancelled invite and its sid. No wake lock id is passed
                // here.
                extras.putParcelable("cancelled_call_invite", cancelledCallInvite);
                extras.putString("twilio_call_sid", twilioCallSid);

                Intent callService = new Intent(context, IncomingAudioCallService.class);
                extras.putString("origin", "fcm_cancelled_call_invite");
                callService.putExtra("extras", extras);

                try {
                    // A failed service start is only logged; the cleanup below runs in either
                    // case.
                    ContextCompat.startForegroundService(context, callService);
                } catch (Exception exception) {
                    Timber.e(exception);
                }

                // Every wake lock is released, not only the one acquired for this call, and then
                // the audio-call notification is cancelled.
                VibrationUtils.releaseAllWakeLocks();
                NotificationBuilder.INSTANCE.cancelAudioCallNotification(context);
            }
        });
    }

    public static void createNotificationChannels(Context context) {
        try {
            // The channels are collected into one list and created in a single call. Only after
            // that are the old ids deleted, so a failure before that call creates no channels and
            // deletes none. Every exception is logged and swallowed.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            List<NotificationChannel> channels = new ArrayList<>();

            // delete former channels (the IDs listed below were previously used as IDs for channels)
            List<String> legacyChannels = new ArrayList<String>() {{
                add("default_channel");
                add("video_call");
            }};

            // The default channel plays the bundled blop sound, using an android.resource URI
            // built from the package name and the resource id.
            channels.add(createChannel("default_channel_v2", context.getString(R.string.notification_channel_name), context.getString(R.string.notification_channel_description), Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.blop), AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT));

            String callsGroupName = context.getString(R.string.calls_group_name);
            // The "calls" group is created before the video-call channel that names it is created.
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("calls", callsGroupName));

            NotificationChannel notificationChannel = createVideoCallChannel("video_call_v2", context.getString(R.string.video_call_notification_channel_name), context.getString(R.string.video_call_notification_channel_description));
            notificationChannel.setGroup("calls");
            channels.add(notificationChannel);

            // The audio-call channel's id and settings come from AudioCallChannelManager, using
            // its current channel version.
            channels.add(AudioCallChannelManager.createAudioCallChannel(context, AudioCallChannelManager.getAudioCallChannelVersion()));

            // "silent" is the channel used for the ongoing incoming video-call notification.
            channels.add(createSilentChannel("silent", context.getString(R.string.silent_notification_channel_name), null));

            // Background work uses low importance, with no sound, lights, vibration or badge.
            channels.add(createBasicChannel("background_work", context.getString(R.string.background_work_channel_name), null, NotificationManager.IMPORTANCE_LOW));

            notificationManager.createNotificationChannels(channels);

            // The old ids are deleted only after their replacements exist.
            for (String channel : legacyChannels) {
                notificationManager.deleteNotificationChannel(channel);
            }
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createSilentChannel(String id, String name, String description) {
        // Same quiet settings as createBasicChannel at default importance, so its notifications
        // show without sound, lights or vibration.
        return createBasicChannel(id, name, description, NotificationManager.IMPORTANCE_DEFAULT);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createVideoCallChannel(String id, String name, String description) {
        // A high-importance ringing channel: ringtone usage on the legacy ring stream, with lights
        // and vibration on and the badge off.
        NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription(description);
        notificationChannel.enableLights(true);
        notificationChannel.setShowBadge(false);
        notificationChannel.setSound(Uri.parse(""), new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_RING)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build());
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannel.setLightColor(45784);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{0});
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLightColor(45784);

        return notificationChannel;
    }

    public static void clearAllNotifications() {
        // Same as cancelAll.
        cancelAll();
    }

    public static void handlePushMessage(Context context, RemoteMessage remoteMessage) {
        // Every push, background or not, is parsed, schedules an unread-count update and reports
        // its diagnostics before anything is shown.
        NotificationBuilder.PushNotification pushNotification = NotificationBuilder.PushNotification.Factory.create(remoteMessage);
        MessengerApplication.scheduleNotificationCountUpdate();
        NotificationBuilder.INSTANCE.reportPushDiagnostics(context, "push_received", remoteMessage, (Map<String, String> diagnostics) -> {
            diagnostics.put("background", String.valueOf(pushNotification.getBackground()));
            diagnostics.put("messageId", pushNotification.getMessageId());
            diagnostics.put("threadId", pushNotification.getThreadId());
            diagnostics.put("callId", pushNotification.getCallId());
            diagnostics.put("pushId", pushNotification.getPushId());
            return null;
        });
        Map<String, String> extras = pushNotification.getData();

        if (!pushNotification.getBackground()) {
            // A non-empty call id sends the push into the incoming video-call flow, and its
            // message fields are then not shown.
            if (!TextUtils.isEmpty(pushNotification.getCallId())) {
                showIncomingVideoCall(context, extras, pushNotification.getCallId());
            } else {
                CallNotificationData notificationData = new CallNotificationData(pushNotification);
                // isProcessed is read right after post, so a notification is suppressed only if a
                // subscriber marks the event during the post call.
                eventBus.post(notificationData);
                if (!notificationData.isProcessed()) {
                    showPushNotification(context, notificationData);
                }
            }
        }
    }

    public static void registerSubscriber(Object object) {
        try {
            // Registration errors are logged and not rethrown. EventBus throws, for example, for
            // an object with no subscriber methods or one already registered.
            eventBus.register(object);
        } catch (Exception exception) {
            Timber.e(exception, "couldn't register subscriber");
        }
    }

    public static void unregisterSubscriber(Object object) {
        // Errors are logged and not rethrown, like in registerSubscriber.
        try {
            eventBus.unregister(object);
        } catch (Exception exception) {
            Timber.e(exception, "couldn't unregister subscriber");
        }
    }

    public static void showMissedCallNotification(Context context, Call call) {
        // Nothing is shown when no account is signed in.
        if (Session.getAccount() == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (Session.isPatient()) {
            List<CallParticipant> recipients = call.getRecipients();
            List<Organization> orgs = Session.getOrganizations();
            if (CollectionUtils.isNotEmpty(orgs) && CollectionUtils.isNotEmpty(recipients)) {
                for (CallParticipant recipient : recipients) {
                    Node recipientNode = recipient.getEntity();
                    for (Organization org : orgs) {
                        if (TextUtils.equals(((PatientOrganization) org).myEntity.id, recipientNode.id)) {
                            intent.putExtra("todo", org.id);
                            break;
                        }
                    }
                }
            }
        }
        Entity caller = call.getCaller().getEntity();
        // Example: two missed calls from caller "c7" share group "c7" and one summary with id
        // "c7".hashCode(), while each call's own notification uses its call id's hash, so the
        // calls stack under one summary.
        int groupId = caller.id.hashCode();
        intent.putExtra("missed_call_group_id", groupId);
        PendingIntent pendingIntent = PendingIntentHelper.INSTANCE.createActivityPendingIntent(context, 0, intent);

        // The entry is high priority, auto-cancels and shows lights by default. Its text is the
        // caller's name with a missed-video-call subtext.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default_channel_v2")
                .setContentTitle(context.getString(R.string.app_name)).setContentText(caller.getDisplayName())
                .setSubText(context.getString(R.string.missed_video_call)).setSmallIcon(R.drawable.ic_call_missed).setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH).setDefaults(NotificationCompat.DEFAULT_LIGHTS).setContentIntent(pendingIntent).setGroup(caller.id);

        // The summary reuses the same pending intent and group, so tapping either one opens
        // MainActivity with the same extras.
        NotificationCompat.Builder groupBuilder = new NotificationCompat.Builder(context, "default_channel_v2")
                .setContentTitle(context.getString(R.string.missed_calls)).setSmallIcon(R.drawable.ic_call_missed)
                .setContentIntent(pendingIntent).setAutoCancel(true).setGroup(caller.id).setGroupSummary(true);

        AudioCallChannelManager.showNotification(context, builder.build(), call.getId().hashCode(), "missed_call_" + caller.id);
        AudioCallChannelManager.showNotification(context, groupBuilder.build(), groupId, null);
    }

    /**
     * Returns true once both notifications are posted. Any exception, for example a null id or
     * group key reaching hashCode, is logged and returns false.
     */
    private static boolean showPushNotification(Context context, CallNotificationData notificationData) {
        try {
            String groupKey = notificationData.getGroupKey();
            String id = notificationData.getId();
            Intent intent = new Intent(context, MainActivity.class);
            if (!TextUtils.isEmpty(notificationData.getLink())) {
                // A link becomes the intent's data URI, so MainActivity receives it when the
                // notification is tapped.
                intent.setData(Uri.parse(notificationData.getLink()).buildUpon().build());
            }
            // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity instead of stacking a new
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);


            PendingIntent pendingIntent = PendingIntentHelper.INSTANCE.createActivityPendingIntent(context, 0, intent);

            // BigTextStyle lets a long message expand in full, while the collapsed view shows it
            // under the app name.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default_channel_v2")
                    .setContentTitle(context.getString(R.string.app_name)).setContentText(notificationData.getMessage())
                    .setSmallIcon(R.drawable.ic_push).setStyle(new NotificationCompat.BigTextStyle().bigText(notificationData.getMessage()))
                    .setContentIntent(pendingIntent).setGroup(groupKey).setAutoCancel(true);

            Uri uri = getPushSoundUri(context, notificationData.getSound());
            if (uri == null) {
                // With no custom sound, the defaults enable sound, vibration and lights; with one,
                // the default sound is dropped in favour of the given URI.
                builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
            } else {
                builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS).setSound(uri);
            }

            // The summary shares the message's group key and pending intent. Its id is
            // groupKey.hashCode(), the id cancelNotificationByKey uses.
            NotificationCompat.Builder groupBuilder = new NotificationCompat.Builder(context, "default_channel_v2")
                    .setContentTitle(context.getString(R.string.spruce_notifications)).setSmallIcon(R.drawable.ic_push)
                    .setContentIntent(pendingIntent).setGroup(groupKey).setGroupSummary(true);

            // The message is posted before its summary, each under its own hash id.
            AudioCallChannelManager.showNotification(context, builder.build(), id.hashCode(), groupKey);
            AudioCallChannelManager.showNotification(context, groupBuilder.build(), groupKey.hashCode(), null);

            return true;
        } catch (Exception exception) {
            Timber.e(exception, "couldn't show notification");
        }
        return false;
    }

}
