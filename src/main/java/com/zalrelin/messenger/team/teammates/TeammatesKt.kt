/*
 * Draws the empty state of the teammates screen as one scrolling, horizontally centered column: a
 * decorative image, a headline, a centered description and a full-width invite button, all inside
 * the app theme. The caller supplies only the button's click action, and the only state kept is
 * the remembered scroll position.
 */
package com.zalrelin.messenger.team.teammates

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceButton as spruceButton
import app.theme.SpruceTheme as spruceTheme

@Composable
fun TeammatesEmptyState(onInviteTeammate: () -> Unit) {
    spruceTheme {
        // Modifier order matters here: the horizontal inset padding comes before verticalScroll,
        // so it stays fixed, while the bottom navigation-bar padding comes after it and so becomes
        // part of the scrolled content, letting the button scroll clear of the navigation bar
        // instead of leaving a permanent gap.
        Column(
            // Keeps the content clear of the system bars while still scrolling
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.systemBars.union(WindowInsets.displayCutout).only(WindowInsetsSides.Horizontal))
                .fillMaxWidth()
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Vertical spacing runs 36, 36, 24, 36 and 36 dp between the blocks, with an 80 dp
            // image and a 48 dp button, so the whole column is about 296 dp plus the text heights.
            Spacer(modifier = Modifier.height(36.dp))
            // A null content description marks the image as decorative, so accessibility services
            // skip it and the headline below carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_invite_teammate_education_icon),
                contentDescription = null,
                modifier = Modifier.height(80.dp)
            )
            Spacer(modifier = Modifier.height(36.dp))
            // No textAlign is set, so wrapped headline lines start-align inside the text box even
            // though the column centers the box itself; a one-line headline still looks centered.
            Text(
                text = stringResource(id = R.string.invite_teammates_to_spruce),
                modifier = Modifier.padding(horizontal = 20.dp),
                style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Unlike the headline, the description centers each wrapped line explicitly.
            Text(
                text = stringResource(id = R.string.invite_teammates_to_spruce_description),
                modifier = Modifier.padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
            )
            Spacer(modifier = Modifier.height(36.dp))
            // fillMaxWidth comes before padding, so the button's visible area is the full width
            // minus 20 dp on each side, e.g. 360 dp wide becomes a 320 by 48 dp button.
            spruceButton(
                onClick = onInviteTeammate,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).height(48.dp)
            ) {
                Text(text = stringResource(id = R.string.invite_teammate))
            }
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}
