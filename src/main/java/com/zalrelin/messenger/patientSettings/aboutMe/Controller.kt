/*
 * Builds an Epoxy list of form rows for a patient's name, date of birth and gender from one
 * mutable PatientData, and writes every edit straight back into that same object. Each edit that
 * changes a field goes through the overridden requestModelBuild. That override first calls
 * rebindView on bound ViewRebindable rows, then queues a rebuild, then hands the data to the
 * callback. Picking a date is left to the callback through onDateOfBirthChanged, and the chosen
 * date must come back through updateDateOfBirth. Months here follow Calendar, so they start at
 * zero.
 */
package com.zalrelin.messenger.patientSettings.aboutMe

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.DateInput
import com.zalrelin.messenger.domain.apollo.type.Gender
import app.contact.form.ContactNameModel
import app.contact.form.ContactNameModel_
import app.contact.form.GenderEditModel_
import app.contact.form.GenderEditModel.GenderField
import app.contact.form.SimpleTextModel_
import app.contact.form.ViewRebindable
import app.ui.models.HeaderItem_ as HeaderHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class Controller(
    private val resources: Resources,
    private val callBack: DateOfBirthCallBack,
) : AsyncEpoxyController() {

    /**
     * Created on first use with the default locale of that moment; with an English locale a stored
     * dob of year 1990, month 2, day 5 shows as "Mar 05, 1990".
     */
    private val dobFormatter by lazy { SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()) }

    /**
     * The patient data being displayed.
     */
    var patientData: ViewModel.PatientData? = null
        set(value) {
            field = value
            // Assigning data, even the same object again, rebuilds the rows and, through the
            // override below, also calls onPatientDataChanged.
            requestModelBuild()
        }

    override fun buildModels() {
        // With no data set, no rows are built at all.
        val model = patientData ?: return

        HeaderHolder().apply {
            id("name_header")
            label(resources.getString(R.string.name))
        }.also(::add)

        ContactNameModel_().apply {
            id("name")
            firstName(model.firstName)
            middleName(model.middleName)
            editable(true)
            lastName(model.lastName)
            commitText { field: ContactNameModel.NameField, text: String ->
                when (field) {
                    ContactNameModel.NameField.FIRST_NAME -> {
                        // Only a real change is written and rebuilt, so committing unchanged text
                        // does not trigger another build or callback.
                        if (model.firstName != text) {
                            model.firstName = text
                            requestModelBuild()
                        }
                    }
                    ContactNameModel.NameField.MIDDLE_NAME -> {
                        if (model.middleName != text) {
                            model.middleName = text
                            requestModelBuild()
                        }
                    }
                    ContactNameModel.NameField.LAST_NAME -> {
                        if (model.lastName != text) {
                            model.lastName = text
                            requestModelBuild()
                        }
                    }
                }
            }
        }.also(::add)

        HeaderHolder().apply {
            id("dob_header")
            label(resources.getString(R.string.date_of_birth))
        }.also(::add)

        SimpleTextModel_().apply {
            id("dob")
            hint(resources.getString(R.string.date_of_birth))
            editable(false)
            val dob = model.dob
            if (dob != null) {
                // Starts from the current time and replaces only the date fields; the time of day
                // is kept, but the format shows only month, day and year.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, dob.year)
                calendar.set(Calendar.MONTH, dob.month)
                calendar.set(Calendar.DAY_OF_MONTH, dob.day)
                text(dobFormatter.format(calendar.time))
            } else {
                text("")
            }
            icon(R.drawable.ic_calendar_clinic)
            editClickListener { _, _, _, _ ->
                if (dob == null) {
                    // With no stored date, the picker is offered today's date thirty years back:
                    // same month and day, except that 29 February is pinned to 28 February by
                    // Calendar.add.
                    val calendar = Calendar.getInstance()
                    // default to today's date, 30 years ago
                    calendar.add(Calendar.YEAR, -30)
                    callBack.onDateOfBirthChanged(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                    )
                } else {
                    // A stored date is passed back as it is, keeping its zero-based month.
                    callBack.onDateOfBirthChanged(dob.year, dob.month, dob.day)
                }
            }
            clearClickListener { _, _, _, _ ->
                model.dob = null
                // Clearing only drops the date locally; the rebuilt row then shows empty text.
                requestModelBuild()
            }
        }.also(::add)

        HeaderHolder().apply {
            id("gender_header")
            label(resources.getString(R.string.gender))
        }.also(::add)
        GenderEditModel_().apply {
            id("gender_details")
            gender(model.gender)
            // The unknown option is offered only while the current gender is already UNKNOWN.
            showUnknown(model.gender == Gender.UNKNOWN)
            genderDetail(model.genderDetail)
            pronouns(model.pronouns)
            onGenderChange { newGender ->
                if (model.gender != newGender) {
                    model.gender = newGender
                    requestModelBuild()
                }
            }
            onDetailChange { newText, field ->
                when (field) {
                    GenderField.DETAIL -> {
                        if (model.genderDetail != newText) {
                            model.genderDetail = newText
                            requestModelBuild()
                        }
                    }
                    GenderField.PRONOUNS -> {
                        if (model.pronouns != newText) {
                            model.pronouns = newText
                            requestModelBuild()
                        }
                    }
                }
            }
        }.also(::add)
    }

    fun commitNow() {
        // Walks only the rows currently bound to views; rows scrolled out of view are not touched.
        for (holder in adapter.boundViewHolders) {
            val model = holder.model
            if (model is ViewRebindable) {
                model.rebindView(holder.itemView)
            }
        }
    }

    override fun requestModelBuild() {
        // Runs before the rebuild is queued, so every bound ViewRebindable row gets rebindView
        // with its current view first.
        commitNow()
        super.requestModelBuild()
        // Once data exists, the callback hears about every requested build, including the one
        // caused by the setter.
        val model = patientData ?: return
        callBack.onPatientDataChanged(model)
    }

    /**
     * Expects a zero-based month, the same form Calendar uses; the ViewModel adds one when
     * sending. Ignored while no data is set.
     */
    fun updateDateOfBirth(year: Int, month: Int, day: Int) {
        val model = patientData ?: return
        model.dob = DateInput(day = day, month = month, year = year)
        requestModelBuild()
    }

    /**
     * onDateOfBirthChanged receives the date to show in a picker, not a saved value;
     * onPatientDataChanged follows each requested rebuild.
     */
    interface DateOfBirthCallBack {
        fun onDateOfBirthChanged(year: Int, month: Int, day: Int)
        fun onPatientDataChanged(model: ViewModel.PatientData)
    }
}
