/*
 * Draws the place-call icon as a tappable composable. Invoking an instance renders it, and a tap
 * sends the proxy phone number to onClick, or null when there is no proxy data.
 */
package com.zalrelin.messenger.dialpad

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider

internal class PlaceCallIconButton(private val onClick: (phone: String?) -> Unit, private val proxyCallData: ProxyCallData?) {
    @Composable
    operator fun invoke() {
        // The size is set before clickable, so the whole 56dp square takes taps, while the icon
        // draws in the 32dp left inside the padding.
        Icon(
            painter = painterResource(R.drawable.ic_place_call),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clickable { onClick(proxyCallData?.proxyPhoneNumber) }
                .padding(12.dp),
            tint = SpruceColorProvider.colors.iconTint
        )
    }
}
