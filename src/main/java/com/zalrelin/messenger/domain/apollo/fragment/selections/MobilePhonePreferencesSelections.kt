/*
 * Compiled selections for the mobile phone preferences fragment: five non-null leaf fields and one
 * nullable `softphoneDevice` object. Only `softphoneDevice` has sub-fields, taken from the private
 * list. That list sits above `__root` so it is already built when `__root` is initialized.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PhoneNumber
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID
import com.zalrelin.messenger.domain.apollo.type.SoftphoneDevice
import com.zalrelin.messenger.domain.apollo.type.Timestamp

object MobilePhonePreferencesSelections {
    /**
     * Sub-fields of `softphoneDevice`. All three are non-null whenever the device object itself is
     * present, and `lastSeenTimestamp` is read as a leaf value of the `Timestamp` type.
     */
    private val __softphoneDevice: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("deviceID", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("lastSeenTimestamp", Timestamp.type.notNull())
                .build(),
            CompiledField
                .Builder("name", GraphQLString.type.notNull())
                .build(),
        )

    /**
     * Under GraphQL rules, the fields with no `.selections()` call must be leaf types, meaning
     * scalars or enums. This covers `CallRoute`, `PhoneNumber` and `SoftphoneCallerID`.
     * `softphoneDevice` is the only field that may be null.
     */
    val __root: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("callAvailability", GraphQLBoolean.type.notNull())
                .build(),
            CompiledField
                .Builder("callRouteMobile", CallRoute.type.notNull())
                .build(),
            CompiledField
                .Builder("mobilePhoneNumber", PhoneNumber.type.notNull())
                .build(),
            CompiledField
                .Builder("softphoneCallScreening", GraphQLBoolean.type.notNull())
                .build(),
            CompiledField
                .Builder("softphoneCallerID", SoftphoneCallerID.type.notNull())
                .build(),
            CompiledField
                .Builder("softphoneDevice", SoftphoneDevice.type)
                .selections(__softphoneDevice)
                .build(),
        )
}
