/*
 * Declares a stateless serializable singleton whose serial name is fixed by annotation, not
 * derived from its package.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeactivateAccountAdminScreen1")
object DeactivateAccountAdminScreen1
