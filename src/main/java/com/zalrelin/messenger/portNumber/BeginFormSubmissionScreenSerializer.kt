/*
 * Serializable object for the begin-form-submission screen, encoded under a fixed serial name.
 */
package com.zalrelin.messenger.portNumber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.portNumber.PortScreen.BeginFormSubmissionScreen")
object BeginFormSubmissionScreen
