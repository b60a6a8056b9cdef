/*
 * An immutable load status with an optional message, built only through the companion factories.
 */
package com.zalrelin.messenger.conversation.messages.repository

class NetworkState private constructor(
    val status: NetworkStatus,
    val msg: String? = null
) {
    companion object {
        /**
         * success and running hand out these shared instances, while failed builds a new one on
         * each call.
         */
        private val SUCCESS = NetworkState(NetworkStatus.SUCCESS, null)
        private val RUNNING = NetworkState(NetworkStatus.RUNNING, null)

        fun failed(message: String?): NetworkState {
            return NetworkState(NetworkStatus.FAILED, message)
        }

        fun success(): NetworkState {
            return SUCCESS
        }

        fun running(): NetworkState {
            return RUNNING
        }
    }

    /**
     * Equality is by status and message, so two failed states with the same message compare equal
     * even though they are distinct objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkState) return false

        if (status != other.status) return false
        if (msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkState(status=$status, msg=$msg)"
    }
}
