/*
 * Parcelable sealed set of call detail states: two data-less singletons and two cases that each
 * carry a parent local group id.
 */
package com.zalrelin.messenger.audioCall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CallDetails: Parcelable {
    @Parcelize
    object EmptyState2 : CallDetails {
        /**
         * Equality here is by type rather than identity, and hashCode returns a fixed constant
         * that agrees with it; the other singleton follows the same pattern.
         */
        override fun equals(other: Any?): Boolean = this === other || other is EmptyState2

        override fun hashCode(): Int = 727868777

        override fun toString() = "Unknown"
    }

    @Parcelize
    object CallMenuStateActive : CallDetails {
        override fun equals(other: Any?): Boolean = this === other || other is CallMenuStateActive

        override fun hashCode(): Int = 1422025447

        override fun toString() = "Incoming"
    }

    @Parcelize
    data class CallIdentity(val parentLocalGroupId: String) : CallDetails {
        override fun toString() = "Transfer(parentLocalGroupId=$parentLocalGroupId)"
    }
    @Parcelize
    data class MergeTarget(val parentLocalGroupId: String) : CallDetails {
        override fun toString() = "Merge(parentLocalGroupId=$parentLocalGroupId)"
    }
}
