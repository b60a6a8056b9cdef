/*
 * Builds an asynchronous Epoxy list for the preferences screen: a header plus one text row with
 * the dark mode label and, on a second line, the current choice. Assigning myPreferences schedules
 * a rebuild, and while it is null the list is empty. Tapping the row passes the preference held at
 * that moment to the DarkModeCallback.
 */
package com.zalrelin.messenger.patientSettings.myPreferences

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import app.ui.models.HeaderItem_ as HeaderHolder_
import app.ui.models.TextItem_ as TextHolder_
class Controller(
    private val resources: Resources,
    private val callBack: DarkModeCallback,
) : AsyncEpoxyController() {

    var myPreferences: ViewModel.MyPreferences? = null
        set(value) {
            field = value
            // Any assignment, null included, triggers a rebuild, so the list always reflects the
            // latest value.
            requestModelBuild()
        }

    override fun buildModels() {
        myPreferences?.let { myPreferences ->
            HeaderHolder_().id("theme").label(resources.getString(R.string.display_preferences)).addTo(this)

            TextHolder_().id("dark_mode_selection").text(
                StringBuilder().apply {
                    append(resources.getString(R.string.dark_mode))

                    // Picks a string resource for the preference. Other values map to
                    // R.string.empty, which takeUnless filters out, leaving only the label line.
                    // For example, ON yields "<dark_mode>\n<dark_mode_on>".
                    when (myPreferences.darkModePreference) {
                        DarkModePreference.OFF -> R.string.dark_mode_off
                        DarkModePreference.ON -> R.string.dark_mode_on
                        DarkModePreference.SYSTEM -> R.string.system
                        else -> R.string.empty
                    }.takeUnless { string ->
                        string == R.string.empty
                    }?.let { stringResource ->
                        append("\n${resources.getString(stringResource)}")
                    }
                }.toString()
            ).onTap { _, _, _, _ ->
                // Reads the current preferences at tap time, not the ones captured when the models were built
                this@Controller.myPreferences?.darkModePreference?.let {
                    // Nothing happens if the preferences or their darkModePreference are null at
                    // tap time.
                    callBack.onDarkModeSelected(it)
                }
            }.addTo(this)
        }
    }

    interface DarkModeCallback {
        fun onDarkModeSelected(darkModePreference: DarkModePreference)
    }
}
