/*
 * Serializable object with no arguments, encoded under its fixed serial name rather than its own
 * class path.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeleteOrganizationScreen1")
object DeleteOrganizationScreen1
