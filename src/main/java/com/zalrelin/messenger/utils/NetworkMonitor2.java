/*
 * Reports a coarse network type and watches for changes in device idle mode and network
 * availability. The constructor registers a broadcast receiver for idle-mode changes and a network
 * callback, both on the application context. Each of them calls onConnectivityChanged, which does
 * nothing here. unregisterAll removes them, and the static getNetworkType can be asked at any time
 * without an instance.
 */
package com.zalrelin.messenger.utils;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.PowerManager;

import timber.log.Timber;

public class NetworkMonitor2 {

    private BroadcastReceiver idleReceiver;
    private BroadcastReceiver connectivityReceiver;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Registration happens here, so each instance should later get one unregisterAll call.
     */
    public NetworkMonitor2(Context ctx) {
        registerIdleReceiver(ctx);
        registerNetworkCallback2(ctx);
    }

    // 0: no network, 1: mobile, 2: wifi or ethernet
    public static int getNetworkType(Context ctx) {
        // Idle mode without a battery-optimization exemption is reported as no network, even while
        // one is connected.
        if (isDeviceIdle(ctx)) {
            return 0;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getActiveNetworkInfo();
        if (wifi == null) {
            return 0;
        }
        // Wi-Fi and Ethernet both give 2, and any other active type, such as cellular, gives 1.
        return (wifi.getType() == ConnectivityManager.TYPE_WIFI || wifi.getType() == ConnectivityManager.TYPE_ETHERNET)
                ? 2 : 1;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean isDeviceIdle(Context ctx) {
        boolean isIdle = false;
        try {
            PowerManager powerMgr = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
            if (powerMgr.isDeviceIdleMode() && (!powerMgr.isIgnoringBatteryOptimizations(ctx.getPackageName()))) {
                isIdle = true;
            }
        } catch (Exception e) {
            Timber.e(e, ">>");
        }
        return isIdle;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void registerIdleReceiver(final Context ctx) {
        idleReceiver = new BroadcastReceiver(){
            public void onReceive(final Context context, Intent intent){
                NetworkMonitor2.this.onConnectivityChanged(context);
            }
        };
        // The overload that takes a flag exists only from TIRAMISU on, so older releases use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registered on the application context so it outlives the Context passed in;
            // unregisterAll unregisters on that same context.
            ctx.getApplicationContext().registerReceiver(idleReceiver,
                    new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED), Context.RECEIVER_EXPORTED);
        } else {
            ctx.getApplicationContext().registerReceiver(idleReceiver,
                    new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void registerNetworkCallback2(Context ctx) {
        final Context appContext = ctx.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only networks that have internet capability and are not restricted reach the callback.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .build();
        // Only onAvailable is overridden, so losing a network sends no notice.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            public void onAvailable(final Network network){
                NetworkMonitor2.this.onConnectivityChanged(appContext);
            }
        };
        manager.registerNetworkCallback(request, networkCallback);
    }

    void onConnectivityChanged(Context ctx) {}

    /**
     * Unregisters on the application context, as registration used. The fields keep their values
     * afterwards, so this is meant to run once per instance.
     */
    public void unregisterAll(Context ctx) {
        Context appCtx = ctx.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) appCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (idleReceiver != null) {
            appCtx.unregisterReceiver(idleReceiver);
        }
        if (connectivityReceiver != null) {
            appCtx.unregisterReceiver(connectivityReceiver);
        }
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    /**
     * Instance form of the static getNetworkType.
     */
    public int getCurrentNetworkType(Context ctx) {
        return getNetworkType(ctx);
    }
}
