/*
 * Receives Firebase pushes and routes each one to NotificationHelper by its "sender" field. It
 * also passes every new messaging token on to be registered.
 */
package com.zalrelin.messenger.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalrelin.messenger.communication.network.jobs.RegisterFCMTokenJob;

public class FcmListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Only a "baymax" sender goes to the app's push handler; anything else, including a
        // missing sender, goes to handleOtherPush.
        if ("baymax".equals(remoteMessage.getData().get("sender"))) {
            NotificationHelper.handlePushMessage(this, remoteMessage);
        } else {
            NotificationHelper.handleOtherPush(this, remoteMessage);
        }
    }

    // Receives a new messaging token and schedules its registration.
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        RegisterFCMTokenJob.Companion.startTokenRegistrationWork(token);
    }
}
