/*
 * Gathers this package's internal label and title lambdas into one public object, so code outside
 * the module reaches them only through these properties. Each property returns the same lambda
 * instance that the matching top-level value holds, so reading a property does not build a new
 * composable.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object InvitePatientComposables {
    /**
     * The RowScope-receiver properties can be invoked only inside a row scope; the others take no
     * receiver and fit any composable slot.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit = OkButtonLambda
    val editContactButtonLambda: @Composable RowScope.() -> Unit = EditContactButtonLambda
    val cancelButtonLambda: @Composable RowScope.() -> Unit = CancelButtonLambda
    val okayButtonLambda: @Composable RowScope.() -> Unit = OkayButtonLambda
    val invitePatientTitleLambda: @Composable () -> Unit = InvitePatientTitleLambda
    val placeholderLambda: @Composable () -> Unit = PlaceholderLambda
    val inviteButtonLambda: @Composable () -> Unit = InviteButtonLambda
    val invitePatientButtonLambda: @Composable RowScope.() -> Unit = InvitePatientButtonLambda
    val emailLabelLambda: @Composable () -> Unit = EmailLabelLambda
}
