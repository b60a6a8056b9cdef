/*
 * Reads the device's connectivity and signal state and maps it onto the DataNetworkType and
 * SignalStrength domain types. Several readers return false or UNKNOWN when a permission or system
 * service is missing, rather than throwing. isWifiConnected underlies collectNetworkInfo,
 * currentSignalStrength and both observe flows. Each flow pushes a fresh reading from a
 * default-network callback, and collectNetworkInfo flattens four readings into strings.
 */
package com.zalrelin.messenger.utils

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import com.zalrelin.messenger.domain.apollo.type.DataNetworkType
import com.zalrelin.messenger.domain.apollo.type.SignalStrength
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object SystemInformation {
    /**
     * Every callback re-reads isWifiConnected instead of inspecting the network it was given, so
     * each emitted value reflects whichever network is active at that moment.
     */
    private class WifiConnectivityCallback(
        private val channel: ProducerScope<Boolean>,
        private val context: Context
    ) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            channel.trySend(isWifiConnected(context))
        }

        override fun onLost(network: Network) {
            channel.trySend(isWifiConnected(context))
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            channel.trySend(isWifiConnected(context))
        }
    }

    /**
     * Emits whether Wi-Fi is connected now and again on every change of the default network, until
     * the collector stops.
     */
    fun observeWifiConnected(context: Context): Flow<Boolean> = callbackFlow {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = WifiConnectivityCallback(this, context)
        // The current state is sent before registering, so a collector gets a value even if no
        // callback ever fires.
        trySend(isWifiConnected(context))
        connectivity.registerDefaultNetworkCallback(callback)
        // awaitClose keeps the producer running until the collector cancels, and then unregisters
        // the callback.
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }

    fun collectNetworkInfo(context: Context): Map<String, String> {
        return mapOf(
            "isConnectedToWifi" to isWifiConnected(context).toString(),
            "wifiSignalStrength" to wifiSignalStrength(context).rawValue,
            "dataNetworkType" to dataNetworkType(context).rawValue,
            "dataSignalStrength" to cellularSignalStrength(context).rawValue
        )
    }

    fun dataNetworkType(context: Context): DataNetworkType {
        // The telephony call below needs READ_PHONE_STATE, so a missing package manager, package
        // name or permission yields UNKNOWN instead of a failure.
        val pm: PackageManager = context.packageManager ?: return DataNetworkType.UNKNOWN
        val packageName: String = context.packageName ?: return DataNetworkType.UNKNOWN
        if (pm.checkPermission(
                Manifest.permission.READ_PHONE_STATE, packageName
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return DataNetworkType.UNKNOWN
        }

        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return DataNetworkType.UNKNOWN
        return when (telephony.dataNetworkType) {
            // Radio technologies are grouped by generation; IWLAN counts as 4G, and any other
            // code, including NETWORK_TYPE_UNKNOWN, becomes UNKNOWN.
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_GSM,
            TelephonyManager.NETWORK_TYPE_IDEN -> DataNetworkType.DATA_2G

            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
            TelephonyManager.NETWORK_TYPE_UMTS -> DataNetworkType.DATA_3G

            TelephonyManager.NETWORK_TYPE_IWLAN,
            TelephonyManager.NETWORK_TYPE_LTE -> DataNetworkType.DATA_4G

            TelephonyManager.NETWORK_TYPE_NR -> DataNetworkType.DATA_5G

            else -> DataNetworkType.UNKNOWN
        }
    }

    /**
     * isWifiConnected is also true on Ethernet, so a wired connection still takes the Wi-Fi
     * branch.
     */
    fun currentSignalStrength(context: Context): SignalStrength {
        return if (isWifiConnected(context)) wifiSignalStrength(context)
        else cellularSignalStrength(context)
    }

    fun hasTelephonyFeature(context: Context) = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    fun isWifiConnected(context: Context): Boolean {
        // Returns false when ACCESS_NETWORK_STATE is not granted. Ethernet counts as connected
        // further down, so true means Wi-Fi or wired.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reports false if there is no active network, or if no capabilities are returned for it,
        // for example when it disappears between the two calls.
        val currentNetwork = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(currentNetwork) ?: return false
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true
        return false
    }

    fun isLowRamDevice(context: Context): Boolean {
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice ?: false
    }

    /**
     * Behaves like observeWifiConnected, except that the ConnectivityManager is looked up once,
     * when the flow is built, rather than on each collection.
     */
    fun observeWifiConnectivity(context: Context): Flow<Boolean> {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return callbackFlow {
            trySend(isWifiConnected(context))
            val callback = WifiConnectivityCallback(this, context)
            manager.registerDefaultNetworkCallback(callback)
            awaitClose { manager.unregisterNetworkCallback(callback) }
        }
    }

    fun cellularSignalStrength(context: Context): SignalStrength {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // signalStrength is available from API 28 (P); earlier versions and a null reading both
        // leave the level null, which maps to UNKNOWN.
        val level = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> telephony.signalStrength?.level
            else -> null
        }
        // Levels run from 0 to 4. For example, level 2 falls in 1..2 and becomes POOR, and any
        // value outside 0..4 becomes UNKNOWN; GOOD is never produced here.
        return when (level) {
            4 -> SignalStrength.GREAT
            3 -> SignalStrength.MODERATE
            in 1..2-> SignalStrength.POOR
            0 -> SignalStrength.NO_SIGNAL
            else -> SignalStrength.UNKNOWN
        }
    }

    fun wifiSignalStrength(context: Context): SignalStrength {
        // UNKNOWN is returned only when the Wi-Fi service is unavailable; otherwise every RSSI
        // maps to one of the levels below.
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return SignalStrength.UNKNOWN
        val rssi = wifiManager.connectionInfo.rssi
        // when takes the first matching branch, so shared boundaries fall to the stronger level:
        // -50 is GREAT, -60 GOOD, -67 MODERATE and -85 POOR. Anything below -85 is NO_SIGNAL; for
        // example, -70 skips the first three ranges and lands in POOR.
        return when {
            rssi >= -50 -> SignalStrength.GREAT
            rssi in -60..-50 -> SignalStrength.GOOD
            rssi in -67..-60 -> SignalStrength.MODERATE
            rssi in -85..-67 -> SignalStrength.POOR
            else -> SignalStrength.NO_SIGNAL
        }
    }
}
