/*
 * Argument-free serializable singleton whose serial name is pinned to a fixed string, independent
 * of its actual package.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.AccountAlreadyCreatedOrganization")
object AccountAlreadyCreatedOrganization
