/*
 * Sends one install broadcast to two referrer handlers. Each onReceive builds a new
 * InstallReferrerForwarder and a new AdjustReferrerReceiver, and passes both the same context and
 * intent, the forwarder first.
 */
package com.zalrelin.messenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;

import referrer.InstallReferrerForwarder;

public class InstallReceiver extends BroadcastReceiver {

    /**
     * Adding third party install tracking
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        InstallReferrerForwarder referrerForwarder = new InstallReferrerForwarder();
        referrerForwarder.onReceive(context, intent);

        AdjustReferrerReceiver adjustReferrerReceiver = new AdjustReferrerReceiver();
        adjustReferrerReceiver.onReceive(context,intent);
    }
}
