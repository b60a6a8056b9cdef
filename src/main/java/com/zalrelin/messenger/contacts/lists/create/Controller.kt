/*
 * Drives a filter-editing screen as an Epoxy controller. buildModels turns the mutable
 * selectedFilterOptions list and filterName into a name field, a tag section, and checkbox groups
 * for categories and endpoint states, plus invite states and genders when a patient category is
 * selected. Checkbox taps go through onTapCheckedItem, which swaps in a new selection list,
 * reports it through Callback.onSelectionChanged and requests a rebuild. Outside code seeds or
 * replaces the selection with preSelectFilters, updateTags, updateUI or updateUIState. Tag options
 * and the other options are replaced separately, so each update leaves the other kind in place.
 * Options are data classes, so selection is tested by value equality.
 */
package com.zalrelin.messenger.contacts.lists.create

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.detail.ConversationDetail
import com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntityListEndpointFilterEndpointState
import com.zalrelin.messenger.domain.apollo.type.EntityListInviteFilterInviteState
import com.zalrelin.messenger.domain.apollo.type.Gender
import app.ui.models.CallToActionModel
import app.ui.models.TextItem
import app.ui.models.callToAction as callToActionModel
import app.ui.models.checkedItem
import app.ui.models.headerItem as headerH
import app.ui.models.textItem as textH
import chips.ChipListModel as TagListBase
import chips.chipList
import java.util.TreeMap

/**
 * User actions go out through callBack, and context is used only to show the error dialog when the
 * last required option in a group would be unchecked.
 */
class Controller(
    private val resources: Resources,
    private val context: Context,
    private val callBack: Callback
) : AsyncEpoxyController() {

    /**
     * Holds options of every kind, including tags. The list instance is replaced by taps and by
     * preSelectFilters, but updateTags and updateUI mutate it in place.
     */
    var selectedFilterOptions = mutableListOf<FilterOption>()
    var filterName = ""

    /**
     * Built once on first access. Ids are prefixed with the enum type name so Epoxy model ids stay
     * unique across checkbox groups, even if two enums share a constant name.
     */
    val categoryFilterOptions by lazy {
        EntityCategory.values()
            .filter {
                it == EntityCategory.PROFESSIONAL || it == EntityCategory.PATIENT ||
                    it == EntityCategory.CLINIC
            }
            .map { entity ->
                CategoryFilterOption("EntityCategory_${entity.name}", entity.getLabel(), entity.name)
            }
    }

    /**
     * Order comes from toUiTreeMap rather than from enum declaration order, so the list reads
     * phone, email, fax.
     */
    private val endpointFilterOptions by lazy {
        EntityListEndpointFilterEndpointState.values()
            .filterNot {
                it == EntityListEndpointFilterEndpointState.UNKNOWN__ ||
                    it == EntityListEndpointFilterEndpointState.CAN_SECURE_MESSAGE
            }
            .toUiTreeMap().values.map { entity ->
                EndpointFilterOption(
                    "EntityListEndpointFilterEndpointState_${entity.name}",
                    entity.getLabel(),
                    entity.name
                )
            }
    }

    val inviteFilterOptions by lazy {
        EntityListInviteFilterInviteState.values()
            .filterNot { it == EntityListInviteFilterInviteState.UNKNOWN__ }
            .map { entity ->
                InviteFilterOption(
                    "EntityListInviteFilterInviteState_${entity.name}",
                    entity.getLabel(),
                    entity.name
                )
            }
    }

    val genderFilterOptions by lazy {
        Gender.values()
            .filterNot { it == Gender.UNKNOWN__ }
            .map { entity ->
                GenderFilterOption("Gender_${entity.name}", entity.getLabel(), entity.name)
            }
    }

    /**
     * Models are emitted top to bottom in screen order. Each rebuild reads the current
     * selectedFilterOptions, so any change to that list must be followed by requestModelBuild to
     * show up.
     */
    override fun buildModels() {
        headerH {
            id("filter_name")
            label(resources.getString(R.string.filter_name))
        }
        textH {
            id("name")
            text(filterName)
            hint(resources.getString(R.string.hint_give_filter_name))
            transitionName("filter_name")
            // The holder is forced non-null and handed to the callback so it can work with the
            // bound view of the name field.
            onTap { _, holder, _, _ ->
                callBack.onFilterNameChanged(holder!!)
            }
        }

        headerH {
            id("contact_tags")
            label(resources.getString(R.string.contact_tags))
            hasLeadingIcon(true)
            onTap { _, _, _, _ ->
                callBack.onContactTagsClicked()
            }
        }

        // Tags arrive through updateTags as TagFilterOption entries. With none, a call-to-action
        // is shown; otherwise a chip list shows their enum strings, which hold the raw tag texts.
        val previouslyAddedTags = selectedFilterOptions.filterIsInstance<TagFilterOption>()
        if (previouslyAddedTags.isEmpty()) {
            callToActionModel {
                id("call_tags")
                text(resources.getString(R.string.add_tags))
                transitionName("tag_container")
                onTap { _, holder, _, _ ->
                    callBack.onAddTagClicked(holder!!)
                }
            }
        } else {
            chipList {
                id("tags_tags")
                tags(previouslyAddedTags.map { it.enum })
                tagType(ConversationDetail.TagType.CONTACT_TAG)
                onTap { _, holder, _, _ ->
                    callBack.onTagChipClicked(holder!!)
                }
            }
        }

        headerH {
            id("category_filter")
            label(resources.getString(R.string.include_these_types))
        }
        categoryFilterOptions.forEach { addCheckedItem(it) }

        // True when any selected option's enum string resolves to PATIENT. The invite and gender
        // groups are built only then, but their options stay in selectedFilterOptions while
        // hidden.
        val isPatient = selectedFilterOptions
            .any { EntityCategory.safeValueOf(it.enum) === EntityCategory.PATIENT }

        if (isPatient) {
            headerH {
                id("invite_filter")
                label(resources.getString(R.string.patient_invite_status))
            }
            inviteFilterOptions.forEach { addCheckedItem(it) }
        }

        if (isPatient) {
            headerH {
                id("gender_filter")
                label(resources.getString(R.string.gender))
            }
            genderFilterOptions.forEach { addCheckedItem(it) }
        }

        headerH {
            id("endpoint_filter")
            label(resources.getString(R.string.only_include_contacts_with))
        }
        endpointFilterOptions.forEach { addCheckedItem(it) }
    }

    /**
     * Every holder argument is the bound view of the tapped model.
     */
    interface Callback {
        fun onFilterNameChanged(holder: TextItem.Holder)

        fun onAddTagClicked(holder: CallToActionModel.CallToActionHolder)

        fun onTagChipClicked(holder: TagListBase.TagListBinding)

        fun onSelectionChanged(newFilters: List<FilterOption>)

        fun onContactTagsClicked()
    }

    /**
     * isRequired marks groups whose last checked option cannot be unchecked, as enforced in
     * onTapCheckedItem. Category, gender and invite options override it to true; endpoint and tag
     * options keep false.
     */
    interface FilterOption {
        @get:StringRes
        val label: Int

        val enum: String

        val id: String

        fun isRequired(): Boolean = false
    }

    data class CategoryFilterOption(
        override val id: String,
        @StringRes override val label: Int,
        override val enum: String
    ) : FilterOption {
        override fun isRequired() = true
    }
    data class GenderFilterOption(
        override val id: String,
        @StringRes override val label: Int,
        override val enum: String
    ) : FilterOption {
        override fun isRequired() = true
    }
    data class EndpointFilterOption(
        override val id: String,
        @StringRes override val label: Int,
        override val enum: String
    ) : FilterOption
    data class InviteFilterOption(
        override val id: String,
        @StringRes override val label: Int,
        override val enum: String
    ) : FilterOption {
        override fun isRequired() = true
    }
    data class TagFilterOption(
        override val id: String,
        @StringRes override val label: Int,
        override val enum: String
    ) : FilterOption

    /**
     * UNKNOWN__ maps to the empty string resource. The when expression must cover every constant,
     * so a new enum constant needs a branch here.
     */
    fun EntityListEndpointFilterEndpointState.getLabel(): Int {
        return when (this) {
            EntityListEndpointFilterEndpointState.CAN_SECURE_MESSAGE -> R.string.can_secure_message
            EntityListEndpointFilterEndpointState.HAS_PHONE_NUMBER -> R.string.phone_and_sms
            EntityListEndpointFilterEndpointState.HAS_EMAIL -> R.string.email
            EntityListEndpointFilterEndpointState.HAS_FAX -> R.string.fax
            EntityListEndpointFilterEndpointState.UNKNOWN__ -> R.string.empty
        }
    }

    fun EntityListInviteFilterInviteState.getLabel(): Int {
        return when (this) {
            EntityListInviteFilterInviteState.HAS_ACCOUNT -> R.string.has_account
            EntityListInviteFilterInviteState.INVITED -> R.string.invited
            EntityListInviteFilterInviteState.NOT_INVITED -> R.string.not_invited
            EntityListInviteFilterInviteState.UNKNOWN__ -> R.string.empty

        }
    }

    fun Gender.getLabel(): Int {
        return when(this) {
            Gender.FEMALE -> R.string.female
            Gender.MALE -> R.string.male
            Gender.OTHER -> R.string.custom
            Gender.UNKNOWN -> R.string.unspecified
            Gender.UNKNOWN__ -> R.string.empty
        }
    }

    /**
     * Categories other than the three offered as options fall to the empty label.
     */
    fun EntityCategory.getLabel() : Int {
        return when (this) {
            EntityCategory.PATIENT -> R.string.patient
            EntityCategory.PROFESSIONAL -> R.string.professional
            EntityCategory.CLINIC -> R.string.clinic
            else -> R.string.empty
        }
    }

    /**
     * Maps server filter expressions back to options by matching each raw value against the option
     * enum strings. Raw values with no matching option are dropped, and an option named in two
     * expressions appears twice. For example, a single expression with categories [PATIENT] yields
     * the PATIENT option plus, by fallback, every invite and gender option.
     */
    private fun toSelectedFilterOptions(data: List<EntityListFilterExpression>): List<FilterOption> {
        val filterOptions: MutableList<FilterOption> = data.flatMap { entity ->
            // Tag filters are iterated but not turned into options here.
            entity.onEntityListTagFilter?.tags?.forEach { }
            val t2 = entity.onEntityListCategoryFilter?.categories?.flatMap {  category ->
                categoryFilterOptions.filter { option -> option.enum == category.rawValue }
            } ?: emptyList()
            val t3 = entity.onEntityListEndpointFilter?.endpointStates?.flatMap {  state ->
                endpointFilterOptions.filter { option -> option.enum == state.rawValue }
            } ?: emptyList()
            val t4 = entity.onEntityListInviteFilter?.inviteStates?.flatMap {  state ->
                inviteFilterOptions.filter { option -> option.enum == state.rawValue }
            } ?: emptyList()
            val t5 = entity.onEntityListGenderFilter?.genders?.flatMap {  gender ->
                genderFilterOptions.filter { option -> option.enum == gender.rawValue }
            } ?: emptyList()

            t2 + t3 + t4 + t5
        }.toMutableList()

        // A group without any selected option falls back to all of its options.
        if (filterOptions.none { it is CategoryFilterOption }) filterOptions.addAll(categoryFilterOptions)
        if (filterOptions.none { it is InviteFilterOption }) filterOptions.addAll(inviteFilterOptions)
        if (filterOptions.none { it is GenderFilterOption }) filterOptions.addAll(genderFilterOptions)

        // Endpoint options get no fallback, so without an endpoint filter every endpoint checkbox
        // stays unchecked.
        return filterOptions
    }

    /**
     * checked uses data-class equality over id, label and enum, so a separately built but equal
     * option also counts as selected.
     */
    private fun addCheckedItem(checkBoxValue: FilterOption) {
        checkedItem {
            id(checkBoxValue.id)
            label(resources.getString(checkBoxValue.label))
            checked(selectedFilterOptions.contains(checkBoxValue))
            onTap { _, _, _, _ ->
                onTapCheckedItem(checkBoxValue)
            }
        }
    }

    private fun onTapCheckedItem(checkBoxValue: FilterOption) {
        // Works on a copy and assigns it afterwards, so a list passed earlier to
        // onSelectionChanged is not changed under the callback.
        val updated = selectedFilterOptions.toMutableList()
        if (updated.contains(checkBoxValue)) {
            if (checkBoxValue.isRequired()) {
                // Counts selected options of exactly the same class. With PATIENT and CLINIC
                // checked, unchecking CLINIC leaves PATIENT; unchecking PATIENT when it is alone
                // opens the error dialog and keeps it checked.
                val categories =
                    updated.filter { it::class.java == checkBoxValue::class.java }

                if (categories.size > 1) {
                    updated.remove(checkBoxValue)
                } else {
                    MaterialDialog(context).show {
                        message(R.string.filter_error)
                        positiveButton(R.string.okay)
                    }
                }
            } else {
                updated.remove(checkBoxValue)
            }
        } else {
            updated.add(checkBoxValue)
        }
        // Reached in every branch, including the dialog one, so the callback and the rebuild run
        // even when the selection did not change.
        selectedFilterOptions = updated
        callBack.onSelectionChanged(selectedFilterOptions)
        requestModelBuild()
    }

    /**
     * Selects every category, invite and gender option but no endpoint option. Because the list is
     * replaced, any tag options are dropped too.
     */
    fun preSelectFilters() {
        selectedFilterOptions = (categoryFilterOptions + inviteFilterOptions + genderFilterOptions).toMutableList()
        callBack.onSelectionChanged(selectedFilterOptions)
        requestModelBuild()
    }

    /**
     * Each tag becomes an option with id "Tags_" plus the tag, an empty label and the tag text as
     * enum. Unlike tap handling, this does not call onSelectionChanged.
     */
    fun updateTags(tags: List<String>) {
        selectedFilterOptions.removeAll { it is TagFilterOption }
        selectedFilterOptions.addAll(tags.map { TagFilterOption("Tags_$it" , R.string.empty,it) })
        requestModelBuild()
    }

    /**
     * Keeps tag options and replaces all other options, so tags and the remaining filters can be
     * updated independently. It does not call onSelectionChanged either.
     */
    fun updateUI(options: List<FilterOption>) {
        selectedFilterOptions.removeAll { it !is TagFilterOption }
        selectedFilterOptions.addAll(options)
        requestModelBuild()
    }

    /**
     * Server expressions are converted first; tag filters in them are not turned into options, so
     * existing tag options stay untouched.
     */
    fun updateUIState(expressions: List<EntityListFilterExpression>) {
        updateUI(toSelectedFilterOptions(expressions))
    }

    /**
     * The keys fix the display order because TreeMap iterates in ascending key order: phone (0),
     * email (1), fax (2). A repeated state overwrites its own slot, and CAN_SECURE_MESSAGE and
     * UNKNOWN__ are skipped.
     */
    private fun List<EntityListEndpointFilterEndpointState>.toUiTreeMap() =
        TreeMap<Int, EntityListEndpointFilterEndpointState>().apply {
            this@toUiTreeMap.forEach {
                when (it) {
                    EntityListEndpointFilterEndpointState.CAN_SECURE_MESSAGE, EntityListEndpointFilterEndpointState.UNKNOWN__ -> return@forEach
                    EntityListEndpointFilterEndpointState.HAS_PHONE_NUMBER -> put(0, it)
                    EntityListEndpointFilterEndpointState.HAS_EMAIL -> put(1, it)
                    EntityListEndpointFilterEndpointState.HAS_FAX -> put(2, it)
                }
            }
        }
}
