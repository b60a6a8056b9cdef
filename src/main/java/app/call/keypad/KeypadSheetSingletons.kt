package app.call.keypad

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.ProvideAudioColors as CallTheme
import com.zalrelin.messenger.audioCall.ui.DarkColors as DarkCallColors
import com.zalrelin.messenger.audioCall.ui.LightColors as LightCallColors
import com.zalrelin.messenger.keypad.rememberKeyPadTextFieldState

/**
 * Shared composable content used by the keypad sheet and its preview.
 */
internal object KeypadSheetSingletons {
    /** Keypad sheet filled with sample values. */
    fun getPreviewTextField(): (@Composable () -> Unit) = previewTextField

    /** Close icon shown in the keypad sheet. */
    fun getCloseIcon(): (@Composable () -> Unit) = closeIcon

    /**
     * Held as a lambda so the preview and the themed wrapper share one composable; the sample
     * state is fresh, with an empty text field and the flag set to false.
     */
    private var previewTextField: (@Composable () -> Unit) = {
        KeypadSheet(
            DialerScreenViewModel.ScreenState(),
            rememberKeyPadTextFieldState(TextFieldValue()),
            false,
            "Test",
            R.drawable.ic_transfer_call,
            "Test",
            {},
            {},
            {}
        )
    }

    // Sample sheet wrapped in the call theme matching the current light or dark palette
    private var themedPreview: (@Composable () -> Unit) = {
        CallTheme(
            if (!SpruceColorProvider.colors.isDark) LightCallColors else DarkCallColors,
            getPreviewTextField()
        )
    }

    /**
     * A single instance reused by every sheet, sized at 16dp; "close" is its content description
     * for accessibility services.
     */
    private var closeIcon: (@Composable () -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_sheet_close),
            "close",
            Modifier.size(16.dp)
        )
    }
}
