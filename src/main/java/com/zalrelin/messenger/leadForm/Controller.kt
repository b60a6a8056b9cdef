package com.zalrelin.messenger.leadForm

import android.content.Context
import android.content.res.Resources
import app.ui.models.CheckedItemModel_
import app.ui.models.TextWithLabelModel
import app.ui.models.TextWithLabelModel_
import app.ui.models.TextItem_
import com.airbnb.epoxy.EpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.LeadFeatures
import com.zalrelin.messenger.domain.apollo.type.LeadPracticeType
import com.zalrelin.messenger.leadForm.ViewModel.LeadFormData

/**
 * The lead form's rows: the care team size (one choice), the practice area (a row that opens the
 * category sheet) and the features the practice is after (any number). Every change of the form
 * data goes to the listener.
 */
class Controller(
    private val resources: Resources,
    private val context: Context,
    private val listener: ControllerListener,
) : EpoxyController() {

    interface ControllerListener {
        fun showCategorySheet(holder: TextWithLabelModel.TextWithLabelHolder)
        fun onFormDataChanged(leadFormData: LeadFormData)
    }

    var leadFormData = LeadFormData()
        set(value) {
            field = value
            listener.onFormDataChanged(value)
        }

    // The practice-area row's holder while it is bound, handed to the sheet it opens.
    private var practiceAreaHolder: TextWithLabelModel.TextWithLabelHolder? = null

    override fun buildModels() {
        val selected = leadFormData.selectedOptions

        TextItem_()
            .id("team_size_header")
            .text(resources.getString(R.string.lead_form_team_size))
            .addTo(this)
        TeamSizeItemsProvider().forEach { item ->
            CheckedItemModel_()
                .id(item.id)
                .label(item.label)
                .checked(selected.filterIsInstance<LinkedEntityItem>().any { it.key == item.key })
                .onTap { _ ->
                    // One team size at a time: the new choice replaces the one before.
                    val options = selected.filterNot { it is LinkedEntityItem }.toMutableList()
                    options.add(item)
                    updateOptions(options)
                }
                .addTo(this)
        }

        TextWithLabelModel_()
            .id("practice_area")
            .label(resources.getString(R.string.practice_area))
            .text(leadFormData.practiceType?.practiceTypeLabel() ?: leadFormData.practiceCategory?.categoryLabel() ?: "")
            .onBind { _, holder, _ -> practiceAreaHolder = holder }
            .onUnbind { _, _ -> practiceAreaHolder = null }
            .onTap { _ -> practiceAreaHolder?.let { listener.showCategorySheet(it) } }
            .addTo(this)

        TextItem_()
            .id("features_header")
            .text(resources.getString(R.string.lead_form_features))
            .addTo(this)
        LeadFeatures.knownValues().forEach { feature ->
            val item = FeatureItem(feature.rawValue)
            CheckedItemModel_()
                .id("Feature_${feature.rawValue}")
                .label(featureLabel(feature))
                .checked(item in selected)
                .onTap { _ ->
                    val options = selected.toMutableList()
                    if (!options.remove(item)) options.add(item)
                    updateOptions(options)
                }
                .addTo(this)
        }
    }

    private fun updateOptions(options: MutableList<CustomField>) {
        leadFormData = leadFormData.copy(selectedOptions = options)
        requestModelBuild()
    }

    // "IMPROVE_PATIENT_RESPONSE" reads "Improve patient response".
    private fun featureLabel(feature: LeadFeatures): String =
        feature.rawValue.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    /**
     * Practice areas, each with the practice types listed under it in the type sheet.
     */
    enum class ContactItem(vararg types: LeadPracticeType) {
        PRIMARY_CARE_AND_INTERNAL_MEDICINE(
            LeadPracticeType.PRIMARY_CARE, LeadPracticeType.FAMILY_MEDICINE, LeadPracticeType.INTERNAL_MEDICINE,
            LeadPracticeType.DPC, LeadPracticeType.GERIATRICS, LeadPracticeType.URGENT_CARE,
            LeadPracticeType.INTEGRATIVE_AND_FUNCTIONAL_MEDICINE, LeadPracticeType.OBESITY_AND_WEIGHT_LOSS,
        ),
        SURGERY_AND_PROCEDURAL(
            LeadPracticeType.SURGERY, LeadPracticeType.GENERAL_SURGERY, LeadPracticeType.CARDIOTHORACIC_SURGERY,
            LeadPracticeType.COLORECTAL_SURGERY, LeadPracticeType.DERMATOLOGIC_SURGERY, LeadPracticeType.HAND_SURGERY,
            LeadPracticeType.NEUROSURGERY, LeadPracticeType.ORAL_AND_MAXILLOFACIAL_SURGERY,
            LeadPracticeType.ORTHOPEDIC_SURGERY, LeadPracticeType.PLASTIC_SURGERY, LeadPracticeType.SURGICAL_ONCOLOGY,
            LeadPracticeType.VASCULAR_SURGERY, LeadPracticeType.ANESTHESIOLOGY, LeadPracticeType.INTERVENTIONAL_RADIOLOGY,
        ),
        PEDIATRICS(
            LeadPracticeType.PEDIATRICS, LeadPracticeType.GENERAL_PEDIATRICS, LeadPracticeType.ADOLESCENT_MEDICINE,
            LeadPracticeType.NEONATAL_MEDICINE, *LeadPracticeType.values()
                .filter { it.name.startsWith("PEDIATRIC_") && it != LeadPracticeType.PEDIATRIC_PSYCHIATRY }
                .toTypedArray(),
        ),
        MENTAL_AND_BEHAVIORAL_HEALTH(
            LeadPracticeType.MENTAL_HEALTH, LeadPracticeType.PSYCHIATRY, LeadPracticeType.PEDIATRIC_PSYCHIATRY,
            LeadPracticeType.BEHAVIORAL_MEDICINE,
        ),
        MULTISPECIALTY(LeadPracticeType.MULTISPECIALTY),
        OTHER;

        private val listed: List<LeadPracticeType> = types.toList()

        /** OTHER holds every known type that no other area lists. */
        val practiceTypes: List<LeadPracticeType>
            get() = if (this != OTHER) listed else LeadPracticeType.values().filter { type ->
                type != LeadPracticeType.UNKNOWN__ && entries.none { it.listed.contains(type) }
            }
    }

    /** An option picked in the form. */
    sealed interface CustomField

    /** The care team size picked; key names its EditableInfo entry. */
    sealed interface LinkedEntityItem : CustomField {
        val key: String
    }

    /** A feature picked; key is the LeadFeatures raw value. */
    sealed interface FeatureOption : CustomField {
        val key: String
    }

    data class FeatureItem(val value: String) : FeatureOption {
        override val key: String get() = value
    }

    data class TeamSizeItem(val id: String, val value: String, val label: String) : LinkedEntityItem {
        override val key: String get() = value
    }

    enum class TeamSize(val label: String) {
        JUST_ME("Just me"),
        TWO_TO_FIVE("2 to 5"),
        SIX_TO_TEN("6 to 10"),
        ELEVEN_TO_TWENTY_FIVE("11 to 25"),
        MORE_THAN_TWENTY_FIVE("More than 25");

        companion object {
            fun all(): List<TeamSize> = entries
        }
    }

    /** The provider count sent with the lead for each team size (the smallest count it stands for). */
    enum class EditableInfo(val position: Int) {
        JUST_ME(1),
        TWO_TO_FIVE(2),
        SIX_TO_TEN(6),
        ELEVEN_TO_TWENTY_FIVE(11),
        MORE_THAN_TWENTY_FIVE(26),
    }
}
