/*
 * Keeps a Context whose configuration forces day or night mode, so colors can be resolved for a
 * chosen mode whatever the application's own setting is. setDarkMode rewrites the night bits of a
 * private Configuration copy and builds a fresh configuration context from it, which getColor then
 * reads. The init block, placed after the property initializers, runs it once so that context
 * exists before any getColor call.
 */
package darkmode

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

open class DarkModeContextHolder(private val application: Context) {

    private val resources = application.resources

    private val uiModeLazy = lazy(::readBaseUiMode)

    private var darkMode = false

    private lateinit var themedContext: Context

    private var mutableConfiguration = Configuration(resources.configuration)

    init {
        applyLightMode()
    }

    @ColorInt
    open fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(themedContext, id)
    }

    private fun readBaseUiMode(): Int {
        // Clears only the night bits: a uiMode of UI_MODE_TYPE_NORMAL or UI_MODE_NIGHT_YES, 0x21,
        // becomes 0x01, and setDarkMode then ORs in the wanted night flag.
        return application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
    }

    open fun isDarkMode() = darkMode

    open fun setDarkMode(darkMode: Boolean) {
        this.darkMode = darkMode

        val desiredUiMode = if (darkMode) {
            baseUiMode or Configuration.UI_MODE_NIGHT_YES
        } else {
            baseUiMode or Configuration.UI_MODE_NIGHT_NO
        }

        // if the context is already in the proper mode we don't need to rebuild it
        if (::themedContext.isInitialized && desiredUiMode == mutableConfiguration.uiMode) {
            return
        }

        mutableConfiguration.uiMode = desiredUiMode
        themedContext = application.createConfigurationContext(mutableConfiguration)
    }

    private val baseUiMode: Int
        get() = uiModeLazy.value

    private fun applyLightMode() {
        setDarkMode(false)
    }
}
