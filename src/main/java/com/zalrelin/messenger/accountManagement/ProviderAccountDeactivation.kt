package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serialized under the name of the Route destination it stands for.
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.Route.ProviderAccountDeactivation")
data class ProviderAccountDeactivation(
    val passwordVerificationToken: String,
    val twoFactorVerificationToken: String?
)
