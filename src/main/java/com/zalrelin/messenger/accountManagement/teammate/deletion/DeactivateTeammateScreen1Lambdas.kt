/*
 * Holds composable lambdas for the first deactivate-teammate screen. One wraps its preview, three
 * are LazyItemScope item bodies that add list headings and spacing, and one shows the
 * deactivate_account string as plain text.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.header2 as header

// Composable lambdas used by the first deactivate-teammate screen.
object DeactivateTeammateScreen1Lambdas {
    /**
     * Wraps DeactivateTeammateScreen1Preview so it can be passed wherever a no-argument composable
     * is expected.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        DeactivateTeammateScreen1Preview()
    }

    /**
     * Puts 20 dp above and 16 dp below the bold 17 sp prompt; the 8 dp start padding indents only
     * the text, not the spacers.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.select_a_team_or_teammate),
            modifier = Modifier.padding(start = 8.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Both heading items call header2, imported as header; only their string resource differs.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        header(text = stringResource(R.string.teammates))
    }

    internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
        header(text = stringResource(R.string.teams))
    }

    internal val `lambda-5`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.deactivate_account))
    }
}
