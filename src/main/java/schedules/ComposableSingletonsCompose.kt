/*
 * Holds a single shared composable lambda that shows the schedules screen.
 */
package schedules

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCompose {
    val `lambda-1`: @Composable () -> Unit = {
        SchedulesFragmentScreen()
    }
}
