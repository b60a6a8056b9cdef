package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serialized under the name of the AccountScreen destination it stands for.
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeleteOrganizationScreen2")
data class DeleteOrganizationScreen2(val deletionGracePeriod: Int)
