/*
 * Holds an entity's call preferences as nested data classes usable as Apollo fragment data, with
 * mobile and tablet settings wrapping other fragment types.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Implements Fragment.Data so it can serve as fragment data.
 */
data class EntityPreferences(
    val callPreferences: CallPreferences,
) : Fragment.Data {
    data class CallPreferences(
        val allowIncomingCalls: Boolean,
        val mobilePhonePreferences: MobilePhonePreferences,
        val tabletSoftphonePreferences: TabletSoftphonePreferences,
        val deskPhonePreferences: DeskPhonePreferences,
    )

    /**
     * Names the fragment type by its full path because this nested class shadows its simple name
     * here.
     */
    data class MobilePhonePreferences(
        val __typename: String,
        val mobilePhonePreferences: com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences,
    )

    data class TabletSoftphonePreferences(
        val __typename: String,
        val softphonePreferences: SoftphonePreferences,
    )

    /**
     * device is nullable, so desk phone settings may have no device.
     */
    data class DeskPhonePreferences(
        val callAvailability: Boolean,
        val device: Device?,
    )

    data class Device(
        val id: String,
        val displayName: String,
        val __typename: String,
    )
}
