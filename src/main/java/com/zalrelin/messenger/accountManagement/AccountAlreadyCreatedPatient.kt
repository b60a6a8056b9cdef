/*
 * Stateless serializable marker whose fixed serial name places it under AccountScreen, independent
 * of its package.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.AccountAlreadyCreatedPatient")
public object AccountAlreadyCreatedPatient
