package navigation

import android.content.Context
import androidx.activity.ComponentActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Builds the entry activity's MainNavigator (injected into MainActivity), on the store's update
 * manager for this app.
 */
class ComponentHolder @Inject constructor(@ApplicationContext private val context: Context) {

    fun <A> createNavigator(activity: A): MainNavigator
        where A : ComponentActivity, A : MainNavigator.MainNavigatorListener =
        MainNavigator(activity, activity, AppUpdateManagerFactory.create(context))
}
