/*
 * Stateless serializable object whose serial name is fixed independently of its package.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.RestorePatientScreen2")
object RestorePatientScreen2
