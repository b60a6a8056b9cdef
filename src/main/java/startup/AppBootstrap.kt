package startup

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/**
 * What the entry activity sets up before super.onCreate: the splash screen, which shows the
 * launch theme's splash until the first frame and then switches to the theme named by
 * postSplashScreenTheme.
 */
object AppBootstrap {

    @JvmStatic
    fun initialize(activity: Activity) {
        activity.installSplashScreen()
    }
}
