package evvivia

import androidx.compose.runtime.Composable

// Compose content shown by the call flows fragment
val evviViaFragmentContent: @Composable () -> Unit = {
    EvviViaFragmentScreen()
}
