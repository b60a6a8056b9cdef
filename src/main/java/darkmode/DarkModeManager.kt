/*
 * Turns the organization's dark mode preference into the platform's night mode and keeps a shared
 * ThemedContext in step with it. applyPreference hands the preference to UiModeManager on API S
 * and later, or to AppCompatDelegate before that. syncWithSystem copies the night flag of a given
 * context's configuration into the ThemedContext, and isNightMode reports that flag when called
 * without a context.
 */
package darkmode

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.communication.network.responses.AppEntryPoints
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import dagger.hilt.EntryPoints

object DarkModeManager {

    // Night mode used when the preference is unknown
    private const val DEFAULT_VALUE = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM

    /**
     * Built on first use from the Hilt entry point of the application instance, then reused for
     * every later call.
     */
    private val themedContextLazy = lazy(::createThemedContext)

    private fun DarkModePreference.toAppCompatNightMode(): Int {
        return when (this) {
            DarkModePreference.ON -> AppCompatDelegate.MODE_NIGHT_YES
            DarkModePreference.OFF -> AppCompatDelegate.MODE_NIGHT_NO
            DarkModePreference.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            DarkModePreference.UNKNOWN__ -> DEFAULT_VALUE
        }
    }

    private fun DarkModePreference.toUiModeNightMode(): Int {
        return when (this) {
            DarkModePreference.ON -> UiModeManager.MODE_NIGHT_YES
            DarkModePreference.OFF -> UiModeManager.MODE_NIGHT_NO
            // SYSTEM and UNKNOWN__ both map to MODE_NIGHT_AUTO here, matching the follow-system
            // choice that DEFAULT_VALUE gives on the AppCompat side.
            DarkModePreference.SYSTEM -> UiModeManager.MODE_NIGHT_AUTO
            DarkModePreference.UNKNOWN__ -> UiModeManager.MODE_NIGHT_AUTO
        }
    }

    private fun createThemedContext(): ThemedContext {
        val app = MessengerApplication.getInstance()
        val entryPoint: AppEntryPoints = EntryPoints.get(app, AppEntryPoints::class.java)
        return entryPoint.themedContext()
    }

    /**
     * The provider organization's setting wins. The patient organization's is used only when that
     * is null, and "SYSTEM" only when both are.
     */
    fun getDarkModePreference() = DarkModePreference.safeValueOf(
        SessionUtils.getProviderOrganization()?.darkModePreferenceMobileTablet?.name
            ?: SessionUtils.getPatientOrganization()?.darkModePreferenceMobileTablet?.name
            ?: "SYSTEM"
    )

    fun getThemedContext() = themedContextLazy.value

    fun isNightMode(context: Context? = null): Boolean {
        return if (context == null) {
            getThemedContext().isDarkMode()
        } else {
            // Infix and binds tighter than ==, so this masks uiMode down to its night bits before
            // comparing.
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
    }

    fun isLightMode() = !isNightMode()

    @SuppressLint("ObsoleteSdkInt")
    fun applyPreference(
        context: Context,
        darkModePreference: DarkModePreference = getDarkModePreference()
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val uiModeManager =
                context.applicationContext.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
                    ?: return

            uiModeManager.setApplicationNightMode(darkModePreference.toUiModeNightMode())
        } else {
            AppCompatDelegate.setDefaultNightMode(darkModePreference.toAppCompatNightMode())
        }
    }

    fun syncWithSystem(context: Context) {
        val isDarkMode =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        getThemedContext().setDarkMode(isDarkMode)
    }
}
