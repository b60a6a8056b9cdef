/*
 * Registers the screens of the port-in flow in a navigation graph, and makes the graph object
 * itself parcelable. When build runs, it reads a number type and an editing flag from the passed
 * Bundle once. Each screen destination then captures those same values, so every screen in the
 * flow sees one number type. Parcelling writes one int, which createFromParcel reads and ignores
 * before returning the same object.
 */
package app.portnumber.nav

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.zalrelin.messenger.NavGraphHolder
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.portNumber.AddPortNumberScreen
import com.zalrelin.messenger.portNumber.BeginFormSubmissionScreen
import com.zalrelin.messenger.portNumber.BeginPhoneRegistrationScreen
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.portNumber.NumbersToPortScreen
import com.zalrelin.messenger.portNumber.PortNumbersAckScreen
import kotlin.reflect.KClass

/**
 * Navigation graphs of the port-number flow.
 */
sealed class PortNumberGraph : NavGraphHolder() {

    data object PortInNumbers : PortNumberGraph(), Parcelable {
        override fun getRoute(): KClass<*> = PortNumbersAckScreen::class

        override fun build(
            navGraphBuilder: NavGraphBuilder,
            composeNavigator: ComposeNavigator,
            navController: NavHostController,
            args: Bundle
        ) {
            // Falls back to a phone number when no type was passed
            val numberType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later the typed overload is used. Older versions use the untyped
                // call with a safe cast, so a stored value of another type also falls back to
                // PHONE.
                args.getSerializable("NumberType", NumberType::class.java)
            } else {
                args.getSerializable("NumberType") as? NumberType
            } ?: NumberType.PHONE

            // A missing "editing" key reads as false. Only the acknowledgement screen receives
            // this flag.
            val isEditing = args.getBoolean("editing", false)

            // Each lambda closes over the values read above when build runs, so a later change to
            // args does not reach screens that are already registered.
            navGraphBuilder.composable<PortNumbersAckScreen> {
                PortNumbersAckScreen(composeNavigator = composeNavigator, numberType, isEditing)
            }
            navGraphBuilder.composable<NumbersToPortScreen> {
                NumbersToPortScreen(composeNavigator = composeNavigator, numberType)
            }
            // The id is read from the typed route, so it must be supplied when navigating to
            // AddPortNumberScreen.
            navGraphBuilder.composable<AddPortNumberScreen> { backStackEntry ->
                val arguments = backStackEntry.toRoute<AddPortNumberScreen>()
                val id = arguments.portNumberId
                AddPortNumberScreen(
                    composeNavigator = composeNavigator,
                    id,
                    numberType
                )
            }
            navGraphBuilder.composable<BeginPhoneRegistrationScreen> {
                BeginPhoneRegistrationScreen(composeNavigator = composeNavigator, numberType)
            }
            navGraphBuilder.composable<BeginFormSubmissionScreen> {
                BeginFormSubmissionScreen(composeNavigator = composeNavigator, numberType = numberType)
            }

        }

        override fun describeContents(): Int = 0
        /**
         * flags is ignored. The object has no state, so the single int is all that is written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<PortInNumbers> = object : Parcelable.Creator<PortInNumbers> {
            // The int is read so the parcel position moves past what writeToParcel wrote. The data
            // object itself is returned, so only one instance exists.
            override fun createFromParcel(parcel: Parcel): PortInNumbers = let {
                @Suppress("unused")
                val v = parcel.readInt()

                PortInNumbers
            }
            override fun newArray(size: Int): Array<PortInNumbers?> = arrayOfNulls(size)
        }
    }
}
