/*
 * Lists the session organization's phone and fax numbers and offers a button to contact support.
 * DeleteOrgWithNumbersScreen builds the rows once from Session.getOrganization(). It keeps only
 * PHONE and FAX contacts, and uses each one's display value, or its raw value when that is null.
 * showContactList then draws a scrolling column under the top bar: a description, one block per
 * number with its type label and a divider, and a button that opens the support deep link.
 */
package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ScaffoldWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ContactType
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon
import com.zalrelin.messenger.utils.DeepLinkRouter

/** One of the organization's phone or fax numbers, as the list shows it. */
data class ContactRowItem(val displayValue: String, val type: ContactType)

/**
 * An admin whose organization still has phone or fax numbers can't delete it here: the screen
 * lists the numbers and sends the admin to support, who release them first.
 */
@Composable
fun DeleteOrgWithNumbersScreen(composeNavigator: ComposeNavigator) {
    /**
     * Remembered without keys, so the list is built once while the screen stays composed. For
     * example, contacts of phone, email and fax give two rows, the phone and the fax.
     */
    val contactList = remember {
        Session.getOrganization().contacts
            .filter { it.type == ContactType.PHONE || it.type == ContactType.FAX }
            .map { ContactRowItem(it.displayValue ?: it.value, it.type) }
    }
    SpruceTheme {
        showContactList(composeNavigator, contactList)
    }
}

@Composable
fun showContactList(navigator: ComposeNavigator, contactList: List<ContactRowItem>) {
    // Captured during composition because the click handler runs outside it and needs a context to
    // open the deep link.
    val context = LocalContext.current
    ScaffoldWithInsets(
        topBar = {
            SpruceTopAppBar(
                title = DeleteOrgWithNumbersScreenComposables.lambda2,
                navigationIcon = { NavBackIcon(navigator) },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxWidth().verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.delete_organization_with_numbers_description),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
            )
            Spacer(Modifier.height(16.dp))
            // With an empty list, only the description and the support button are drawn.
            contactList.forEach { contact ->
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                    Text(
                        text = contact.displayValue,
                        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary),
                    )
                    Text(
                        text = stringResource(if (contact.type == ContactType.FAX) R.string.fax_ else R.string.phone_),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
                    )
                }
                Divider()
            }
            Spacer(Modifier.height(24.dp))
            // The button opens the support deep link through DeepLinkRouter.
            Button(
                onClick = { DeepLinkRouter.of(DeepLinkRouter.supportUri()).open(context) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(48.dp),
                content = DeleteOrgWithNumbersScreenComposables.lambda3,
            )
        }
    }
}
