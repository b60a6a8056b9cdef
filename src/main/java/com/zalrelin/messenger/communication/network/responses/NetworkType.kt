package com.zalrelin.messenger.communication.network.responses

/**
 * The kind of connection a call participant is on, as sent with call requests.
 */
enum class NetworkType {
    UNKNOWN,
    CELLULAR,
    WIFI;

    companion object {
        /**
         * Maps the device's connection code (NetworkMonitor2.getNetworkType: 0 none or dozing,
         * 1 mobile or other, 2 Wi-Fi or ethernet) to its network type.
         */
        @JvmStatic
        fun from(code: Int): NetworkType = when (code) {
            1 -> CELLULAR
            2 -> WIFI
            else -> UNKNOWN
        }
    }
}
