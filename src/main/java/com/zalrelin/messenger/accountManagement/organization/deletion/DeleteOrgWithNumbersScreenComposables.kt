/*
 * Holds composable lambdas for the deletion screen variant that lists contact numbers: a title, a
 * RowScope label, and a private sample call to showContactList.
 */
package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.ContactType
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator

internal object DeleteOrgWithNumbersScreenComposables {
    /**
     * Renders showContactList with a new DefaultComposeNavigator and two identical phone rows, so
     * the sample shows duplicate entries.
     */
    private val lambda1: @Composable () -> Unit = {
        showContactList(
            navigator = DefaultComposeNavigator(),
            contactList = listOf(
                ContactRowItem(
                    "(123) 123-4567",
                    ContactType.PHONE
                ), ContactRowItem(
                    "(123) 123-4567",
                    ContactType.PHONE
                )
            )
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.delete_organization)
        )
    }

    /**
     * The RowScope receiver lets this lambda fill Row-typed content slots, such as the content of
     * a Material Button.
     */
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.contact_support)
        )
    }
}
