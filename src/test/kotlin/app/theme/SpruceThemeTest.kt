package app.theme

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import com.zalrelin.messenger.nux.SecureTextButtonContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpruceThemeTest {
    private val compose = createComposeRule()

    /** The merged manifest has no entry for the compose rule's ComponentActivity: register it first. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<Context>()
                shadowOf(context.packageManager)
                    .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    private val label = "Secure account with mobile number instead"

    private fun renderedStyle(): TextStyle {
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText(label).fetchSemanticsNode().config
            .getOrNull(SemanticsActions.GetTextLayoutResult)!!.action!!(layouts)
        return layouts.first().layoutInput.style
    }

    /** The sign-up screen's "secure with mobile number" label takes the theme's colour and type. */
    @Test fun signUpLabelRendersInThemeColoursAndTextStyle() {
        val dark = mutableStateOf(false)
        var palette: SpruceColorPalette? = null
        var styles: SpruceTextStyles? = null
        compose.setContent {
            SpruceTheme(isDark = dark.value) {
                palette = SpruceColorProvider.colors
                styles = SpruceTextStyleProvider.textStyle
                SpruceTextButton(onClick = {}) { SecureTextButtonContent(this) }
            }
        }
        val light = renderedStyle()
        val lightColour = palette!!.textTertiary
        assertEquals(lightColour, light.color)
        assertEquals(styles!!.bodyLarge.fontSize, light.fontSize)
        assertEquals(styles!!.bodyLarge.fontFamily, light.fontFamily)

        dark.value = true
        compose.waitForIdle()
        assertTrue(palette!!.isDark)
        assertEquals(palette!!.textTertiary, renderedStyle().color)
        assertNotEquals(lightColour, palette!!.textTertiary)
    }

    /** Body text stays readable on the background in both variants (WCAG contrast of 4.5:1). */
    @Test fun textIsReadableOnTheBackground() {
        fun contrast(a: Color, b: Color): Float {
            val (hi, lo) = listOf(a.luminance(), b.luminance()).sortedDescending()
            return (hi + 0.05f) / (lo + 0.05f)
        }
        for (palette in listOf(lightPalette, darkPalette)) {
            assertTrue(contrast(palette.textPrimary, palette.background) >= 4.5f)
            assertTrue(contrast(palette.textSecondary, palette.background) >= 4.5f)
            assertTrue(contrast(palette.onPrimary, palette.primary) >= 3f)
        }
    }
}
