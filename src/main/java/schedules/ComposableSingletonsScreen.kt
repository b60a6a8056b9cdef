/*
 * Holds the composable lambdas the schedules screen reuses, as properties of an object, so each
 * lambda is built once and then shared. lambda-5 puts together the top app bar from the title in
 * lambda-3 and the back icon in lambda-4. lambda-1 and lambda-2 both draw the same screen content.
 */
package schedules

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal object ComposableSingletonsScreen {
    val `lambda-1`: @Composable () -> Unit = {
        SchedulesFragmentContent()
    }

    /**
     * SchedulesFragmentScreen passes this to the theme as its content.
     */
    val `lambda-2`: @Composable () -> Unit = {
        SchedulesFragmentContent()
    }

    // Top bar title
    val `lambda-3`: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.schedules),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    val `lambda-4`: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * SchedulesFragmentContent passes this as the scaffold's topBar. lambda-3 and lambda-4 are
     * read only when this lambda is composed.
     */
    val `lambda-5`: @Composable () -> Unit = {
        spruceTopAppBar(
            title = `lambda-3`,
            modifier = Modifier,
            navigationIcon = `lambda-4`
        )
    }
}
