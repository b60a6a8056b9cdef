/*
 * Backs a contact-editing form: an Epoxy controller turns one mutable EntityInfo into form rows
 * and writes each edit straight back into that object. Every edit handler changes EntityInfo and
 * then calls requestModelBuild. The override of requestModelBuild first runs commitNow over the
 * bound rows, then schedules a rebuild, then hands the same EntityInfo to
 * Callbacks.onEntityChanged. EntityInfo keeps one blank trailing row for each contact type and one
 * blank custom field, so the user always has an empty row to type into. All generated row ids
 * share a process-wide counter and a random prefix held in the companion object.
 */
package com.zalrelin.messenger.contacts.edit

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.view.Gravity
import android.view.View
import app.contact.detail2.ContactTagsModel_
import app.contact.form.ContactNameModel
import app.contact.form.ContactNameModel_
import app.contact.form.ContactTypeModel_
import app.contact.form.CustomFieldModel_
import app.contact.form.EditContactFieldModel_ as EditContactFieldModel2_
import app.contact.form.CustomFieldItem_
import app.contact.form.GenderEditModel_ as GenderDetailsModel_
import app.contact.form.GenderEditModel
import app.contact.form.SimpleTextModel_ as SimpleEditTextModel_
import app.contact.form.ViewRebindable
import app.contacts.selection.ContactSelection
import app.ui.models.CallToActionModel_ as CallToActionModel2_
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.ContactType as ResponseContactType
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.utils.BaymaxUtils.generateId
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * The caller must assign entityInfo before anything is shown, because buildModels emits nothing
 * while it is null. Results that this controller cannot produce itself, such as a picked date or
 * tags, come back through updateDateOfBirth, updateTags and mergeWith.
 */
class Controller(
    private val context: Context,
    private val resources: Resources,
    private val callBack: Callbacks
) : AsyncEpoxyController() {

    /**
     * A named free-form field. When allowDelete or allowEditName is false, the field counts as
     * managed and buildModels draws it with a different row model.
     */
    data class CustomField(
        val id: String,
        var name: String,
        var value: String,
        val allowDelete: Boolean,
        val allowEditName: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The order of writes must match the order of reads in CREATOR. The two booleans are
         * stored as ints, 1 for true and 0 for false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(value)
            parcel.writeInt(if (allowDelete) 1 else 0)
            parcel.writeInt(if (allowEditName) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CustomField> {
                // Reads in the same order as writeToParcel. Any string that comes back null
                // throws, because of the !! operators.
                override fun createFromParcel(parcel: Parcel) = CustomField(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )


                override fun newArray(size: Int): Array<CustomField?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * labels is the list offered in the row's label picker. label is the chosen entry, or a custom
     * one entered through commitCustomLabel.
     */
    data class ContactInfo(
        val id: String,
        var label: String,
        val type: ContactType,
        var value: String,
        val labels: List<String>
    )

    /**
     * A link to another entity. Ids created on this device start with localId, and ids copied from
     * a SimpleEntity are kept as they are.
     */
    data class LinkedEntity(
        val id: String,
        val name: String,
        var label: String,
        val labels: List<String>
    ) {
        /**
         * True only for entries whose id this process created with the localId prefix, such as the
         * default spouse placeholder. localId is a fresh random value in each process, so the
         * check only holds within the run that created the id.
         */
        val isLocal: Boolean
            get() = id.startsWith(localId)
    }

    /**
     * Every method here is invoked from a row listener or from requestModelBuild, on whatever
     * thread the Epoxy listener runs on.
     */
    interface Callbacks {

        fun onEntityChanged(entityInfo: EntityInfo)
        /**
         * Receives the picked flag as it stands when the row is tapped; the tap handler leaves
         * picked unchanged.
         */
        fun onPickedChanged(picked: Boolean)
        fun onCustomFieldMenu(view: View, customField: CustomField)
        fun onTagsClicked()
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    /**
     * month follows java.util.Calendar and counts from zero, because buildModels passes it
     * straight to Calendar.MONTH. For example, March is stored as 2.
     */
    data class AndroidDate(val day: Int, val month: Int, val year: Int)

    /**
     * All of the form's editable state lives in this one object. It is mutated in place by the
     * controller's listeners and by the methods below.
     */
    data class EntityInfo(
        val contactInfos: MutableList<ContactInfo> = mutableListOf(),
        val tags: MutableList<String> = mutableListOf(),
        val linkedEntities: MutableList<LinkedEntity> = mutableListOf(),
        var customFields: MutableList<CustomField> = mutableListOf(),
        var dob: AndroidDate? = null,
        var firstName: String = "",
        var middleName: String = "",
        var lastName: String = "",
        var companyBusinessName: String = "",
        var gender: Gender = Gender.UNKNOWN,
        var originalGender: Gender = Gender.UNKNOWN,
        var genderDetail: String = "",
        var pronouns: String = "",
        var note: String = "",
        var type: EntityCategory = EntityCategory.PATIENT,
        var picked: Boolean = false,
    ) {
        /**
         * This id is declared in the body, so equals and hashCode leave it out. Two instances with
         * different ids but the same content compare equal.
         */
        val id: String = generateId()

        /**
         * Runs after the constructor lists are assigned, so lists passed in are topped up rather
         * than replaced. For example, a passed list that already has a blank PHONE entry gets no
         * second one.
         */
        init {
            addContactInfo(ContactType.PHONE)
            addContactInfo(ContactType.EMAIL)
            addContactInfo(ContactType.FAX)
            addDefaultSpouse()
            addCustomField()
        }

        /**
         * Adds the placeholder only when the list is empty. Its name is blank, which
         * addLinkedEntities relies on to find where to insert.
         */
        private fun addDefaultSpouse() {
            if (linkedEntities.size == 0) {
                linkedEntities.add(
                    LinkedEntity(
                        id = "${localId}-${idGenerator.incrementAndGet()}",
                        name = "",
                        label = "Spouse",
                        labels = linkedContactTypes
                    )
                )
            }
        }

        /**
         * Keeps at most one blank entry for each type: the method returns early if an entry of
         * this type already has a blank value. For example, phones of "555" and "" stay as they
         * are, while phones of "555" alone gain a new blank PHONE row with the first label.
         */
        fun addContactInfo(type: ContactType) {
            contactInfos.forEach {
                if ((it.type == type) && it.value.isBlank()) {
                    return
                }
            }
            contactInfos.add(
                ContactInfo(
                    id = "${type}-${idGenerator.incrementAndGet()}",
                    label = contactTypes[0],
                    type = type,
                    value = "",
                    labels = contactTypes
                )
            )
        }

        /**
         * Same rule as addContactInfo, applied across all custom fields. A new one is added only
         * if no field has both a blank name and a blank value.
         */
        fun addCustomField() {
            customFields.forEach {
                if (it.name.isBlank() && it.value.isBlank()) {
                    return
                }
            }

            customFields.add(
                CustomField(
                    id = "$localId-${idGenerator.incrementAndGet()}",
                    name = "",
                    value = "",
                    allowDelete = true,
                    allowEditName = true
                )
            )
        }

        /**
         * Inserts the new entities before the first nameless entry, so a blank placeholder stays
         * at the end.
         */
        fun addLinkedEntities(entities: List<SimpleEntity>) {
            // When nothing is nameless, indexOfFirst returns -1 and the entities are appended. For
            // example, A followed by a placeholder gives position 1.
            val firstEmptyPosition = linkedEntities.indexOfFirst { it.name.isEmpty() }
                .let { if (it < 0) linkedEntities.size else it }
            // Drops ids already present in linkedEntities, but not duplicates within the incoming
            // list. For example, A followed by a placeholder, merged with A and B, becomes A, B,
            // placeholder.
            val newEntities = entities.filter { entity -> linkedEntities.none { it.id == entity.id } }
            linkedEntities.addAll(
                firstEmptyPosition,
                newEntities.map { entity ->
                    LinkedEntity(
                        id = entity.id,
                        name = entity.name,
                        label = linkedContactTypes[0],
                        labels = linkedContactTypes
                    )
                }
            )
        }

        /**
         * Copies a selected contact into this entity. It overwrites the first and last name,
         * leaves the middle name, and puts the selection's contact values in front of the existing
         * ones.
         */
        fun mergeFrom(contact: ContactSelection) {
            // A second merge first drops all contact rows, so an earlier pick and any manual
            // entries do not pile up. Only PHONE and EMAIL blank rows are restored afterwards, so
            // a FAX row appears only if the selection brings one.
            if (picked) {
                contactInfos.clear()
            }
            picked = true
            contact.entityInfo.let { entity ->
                firstName = entity.firstName ?: ""
                lastName = entity.lastName ?: ""

                contactInfos.addAll(
                    index = 0,
                    elements = entity.contactInfos.map {
                        // Any response type other than PHONE, FAX or EMAIL is shown as a phone
                        // number.
                        val type = when (it.type) {
                            ResponseContactType.PHONE -> ContactType.PHONE
                            ResponseContactType.FAX -> ContactType.FAX
                            ResponseContactType.EMAIL -> ContactType.EMAIL
                            else -> ContactType.PHONE
                        }
                        // These ids are the bare counter value with no type prefix. They are still
                        // unique, because the counter is shared with every other id generated
                        // here.
                        ContactInfo(
                            id = "${idGenerator.incrementAndGet()}",
                            value = it.value ?: "",
                            label = it.label ?: "",
                            type = type,
                            labels = contactTypes
                        )
                    }
                )

                // Puts back the blank trailing rows when the merged values filled them in.
                addContactInfo(ContactType.PHONE)
                addContactInfo(ContactType.EMAIL)
            }
        }

        /**
         * Counts the entries that share info's type. If info is the last one of its type, only its
         * value is cleared, so each type always keeps at least one row. For example, with a single
         * phone "555", clearing it leaves one blank phone row.
         */
        fun removeContactInfo(info: ContactInfo) {
            val size = contactInfos.fold(initial = 0) { acc, contactInfo ->
                if (contactInfo.type == info.type) acc + 1 else acc
            }
            if (size == 1) {
                info.value = ""
            } else {
                contactInfos.remove(info)
            }
        }

        /**
         * Removes item only when some other blank field already exists. Otherwise item is cleared
         * and becomes the blank slot. For example, removing X from X and a blank field leaves just
         * the blank field, while removing X from X and Y clears X.
         */
        fun removeCustomField(item: CustomField) {
            // The early return ends the loop right after the removal, so the list is not iterated
            // any further once it has changed.
            customFields.forEach {
                if (it.name.isBlank() && it.value.isBlank()) {
                    customFields.remove(item)
                    return
                }
            }

            // Clearing item instead of removing it keeps the invariant that one blank custom field
            // exists.
            item.value = ""
            item.name = ""
        }

        /**
         * Compares the constructor properties one by one, the same set a data class would use.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EntityInfo) return false

            if (contactInfos != other.contactInfos) return false
            if (tags != other.tags) return false
            if (linkedEntities != other.linkedEntities) return false
            if (customFields != other.customFields) return false
            if (dob != other.dob) return false
            if (firstName != other.firstName) return false
            if (middleName != other.middleName) return false
            if (lastName != other.lastName) return false
            if (companyBusinessName != other.companyBusinessName) return false
            if (gender != other.gender) return false
            if (originalGender != other.originalGender) return false
            if (genderDetail != other.genderDetail) return false
            if (pronouns != other.pronouns) return false
            if (note != other.note) return false
            if (type != other.type) return false
            if (picked != other.picked) return false

            return true
        }

        /**
         * Uses the same properties as equals, combined with the usual factor of 31, so equal
         * instances hash the same.
         */
        override fun hashCode(): Int {
            var result = contactInfos.hashCode()
            result = 31 * result + tags.hashCode()
            result = 31 * result + linkedEntities.hashCode()
            result = 31 * result + customFields.hashCode()
            result = 31 * result + (dob?.hashCode() ?: 0)
            result = 31 * result + firstName.hashCode()
            result = 31 * result + middleName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + companyBusinessName.hashCode()
            result = 31 * result + gender.hashCode()
            result = 31 * result + originalGender.hashCode()
            result = 31 * result + genderDetail.hashCode()
            result = 31 * result + pronouns.hashCode()
            result = 31 * result + note.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + picked.hashCode()
            return result
        }
    }

    /**
     * These values are built once when the class is first used. They read string arrays from the
     * application resources, so MessengerApplication must already be initialised before any
     * EntityInfo is created.
     */
    companion object {
        val linkedContactTypes = MessengerApplication.getInstance().resources
            .getTextArray(R.array.linked_contact_types).map { it.toString() }

        val contactTypes = MessengerApplication.getInstance().resources
            .getTextArray(R.array.contact_value_types).map { it.toString() }
        /**
         * A new random prefix in each process. It marks the ids created locally for linked
         * entities and custom fields.
         */
        val localId = UUID.randomUUID().toString()
        /**
         * One counter shared by all instances. Each id built from it is unique within the process,
         * even across different types and entities.
         */
        val idGenerator = AtomicInteger()
    }

    /**
     * The entity being edited. While it is null, buildModels, mergeWith, updateDateOfBirth and
     * updateTags do nothing.
     */
    var entityInfo: EntityInfo? = null
    /**
     * When inviting is true, or allowEditCategory is false, buildModels leaves out the
     * patient/professional picker.
     */
    var inviting = false
    var allowEditCategory = true

    /**
     * Created on first use, with the default locale at that moment.
     */
    private val dobFormatter by lazy {
        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    }

    /**
     * Builds one contact row and wires its listeners so that they mutate contactInfo and
     * entityInfo directly.
     */
    private fun addContactField(
        summary: String,
        entityInfo: EntityInfo,
        contactInfo: ContactInfo,
        hideClear: Boolean,
        hideIcon: Boolean
    ) {
        EditContactFieldModel2_()
            .apply {
                // The model id joins the row id with the entity id. Rows therefore keep stable ids
                // across rebuilds and never collide between entities.
                val summary = "${contactInfo.id}-${summary}"

                id(summary)
                hideIcon(hideIcon)

                text(contactInfo.value)
                hint(
                    when (contactInfo.type) {
                        ContactType.PHONE -> resources.getString(R.string.phone)
                        ContactType.FAX -> resources.getString(R.string.fax)
                        ContactType.EMAIL -> resources.getString(R.string.email)
                        else -> ""
                    }
                )
                // Only EMAIL gets the email keyboard. FAX, like PHONE, uses the phone input class.
                inputType(
                    if (contactInfo.type == ContactType.EMAIL)
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    else
                        InputType.TYPE_CLASS_PHONE
                )

                icon(
                    when (contactInfo.type) {
                        ContactType.PHONE -> R.drawable.ic_call
                        ContactType.FAX -> R.drawable.ic_fax
                        ContactType.EMAIL -> R.drawable.ic_email
                        else -> R.drawable.ic_call
                    }
                )
                label(contactInfo.label)
                options(contactInfo.labels.toTypedArray())
                hideClear(hideClear)
                // Repeated commits of the same text are ignored, which avoids needless rebuilds.
                commitAction { value ->
                    if (contactInfo.value == value) {
                        return@commitAction
                    }

                    contactInfo.value = value
                    // Typing into the blank row fills it, so addContactInfo appends a new blank
                    // row of the same type.
                    if (value.length > 0) {
                        entityInfo.addContactInfo(contactInfo.type)
                    }
                    requestModelBuild()
                }
                commitCustomLabel { value ->
                    if (contactInfo.label == value) {
                        return@commitCustomLabel
                    }

                    contactInfo.label = value
                    requestModelBuild()
                }
                // Clearing either deletes the row or blanks it; removeContactInfo decides which.
                clear { _, _, _, _ ->
                    entityInfo.removeContactInfo(contactInfo)
                    requestModelBuild()
                }
                changeLabel { hint ->
                    // The spinner reports its selection again on every bind: the same label
                    // rebuilds nothing (a rebuild would bind the row again, without end).
                    if (contactInfo.label == hint) {
                        return@changeLabel
                    }

                    contactInfo.label = hint
                    requestModelBuild()
                }
            }
            .addTo(this)
    }

    /**
     * Draws every row of one contact type, in list order.
     */
    private fun addContactFields(entityInfo: EntityInfo, summary: String, type: ContactType) {
        val fields = entityInfo.contactInfos.filter { it.type == type }
        val size = fields.size
        fields.forEachIndexed { index, contactInfo ->
            val hideClear = index == size - 1
            val hideIcon = index > 0
            addContactField(
                entityInfo = entityInfo,
                summary = summary,
                contactInfo = contactInfo,
                hideClear = hideClear,
                hideIcon = hideIcon
            )
        }
    }

    /**
     * Sections are emitted in this order: the pick-contact action, then the category, then the
     * personal fields for non-clinics, then phone, fax and email rows, then managed custom fields,
     * then user custom fields.
     */
    override fun buildModels() {
        // Reads the property once into a local, so every listener built below holds onto this same
        // instance.
        val entityInfo = entityInfo ?: return
        val entityId = entityInfo.id

        CallToActionModel2_()
            .apply {
                id("use_phone_contact-${entityId}")
                text(resources.getString(R.string.use_phone_contacts))
                gravity(Gravity.RIGHT)
                // Passes the current picked flag and leaves it unchanged. Whatever follows is up
                // to the callback, for example a later mergeWith.
                onTap { _, _, _, _ ->
                    callBack.onPickedChanged(entityInfo.picked)
                }
            }
            .addTo(this)

        val isClinic = entityInfo.type == EntityCategory.CLINIC
        // Clinics never get the picker, so their category cannot be changed here.
        if (allowEditCategory && !isClinic && !inviting) {
            ContactTypeModel_()
                .let {
                    it.id("contact_type-${entityId}")
                    it.category(entityInfo.type)
                    // The new type is set without a rebuild. Both values set here show the middle
                    // name, so no row needs to change.
                    it.onButtonChecked { id, _, _ ->
                        if (id == R.id.patient) {
                            entityInfo.type = EntityCategory.PATIENT
                        } else if (id == R.id.professional) {
                            entityInfo.type = EntityCategory.PROFESSIONAL
                        }
                    }
                }
                .addTo(this)
        }

        // A clinic gets only the contact and custom field rows. Name, birth date, gender, tags and
        // company are skipped.
        if (!isClinic) {
            ContactNameModel_()
                .let {
                    it.id("name-${entityId}")
                    it.firstName(entityInfo.firstName)
                    it.middleName(entityInfo.middleName)
                    // True for patients and professionals, the only two categories the picker
                    // above can set.
                    it.showMiddleName(
                        entityInfo.type == EntityCategory.PATIENT
                                || entityInfo.type == EntityCategory.PROFESSIONAL
                    )
                    it.lastName(entityInfo.lastName)
                    it.commitText { field, value ->
                        when (field) {
                            ContactNameModel.NameField.FIRST_NAME -> {
                                if (entityInfo.firstName != value) {
                                    entityInfo.firstName = value
                                    requestModelBuild()
                                }
                            }
                            ContactNameModel.NameField.MIDDLE_NAME -> {
                                if (entityInfo.middleName != value) {
                                    entityInfo.middleName = value
                                    requestModelBuild()
                                }
                            }
                            ContactNameModel.NameField.LAST_NAME -> {
                                if (entityInfo.lastName != value) {
                                    entityInfo.lastName = value
                                    requestModelBuild()
                                }
                            }
                        }
                    }
                }
                .addTo(this)

            // Captured when the model is built, so the click handler below sees the date as of
            // this build.
            val birthDate = entityInfo.dob
            SimpleEditTextModel_()
                .id("dob-${entityId}")
                .hint(resources.getString(R.string.date_of_birth))
                .editable(false)
                .apply {
                    // Builds a Calendar from the stored year, zero-based month and day, then
                    // formats it, for example as "Mar 05, 1990".
                    entityInfo.dob?.let { androidDate ->
                        text(
                            dobFormatter.format(
                                Calendar.getInstance()
                                    .apply {
                                        set(Calendar.YEAR, androidDate.year)
                                        set(Calendar.MONTH, androidDate.month)
                                        set(Calendar.DATE, androidDate.day)
                                    }
                                    .time
                            )
                        )
                    } ?: kotlin.run {
                        text("")
                    }
                }
                .icon(R.drawable.ic_calendar_clinic)
                .editClickListener { _, _, _, _ ->
                    if (birthDate == null) {
                        // Preselect a date 30 years back when no birth date is set
                        val calendar = Calendar.getInstance().apply { add(Calendar.YEAR, -30) }
                        // The callback only requests a date. The chosen value is expected to come
                        // back through updateDateOfBirth.
                        callBack.onDateSelected(
                            year = calendar.get(Calendar.YEAR),
                            month = calendar.get(Calendar.MONTH),
                            day = calendar.get(Calendar.DAY_OF_MONTH)
                        )
                    } else {
                        callBack.onDateSelected(birthDate.year, birthDate.month, birthDate.day)
                    }
                }
                .clearClickListener { _, _, _, _ ->
                    entityInfo.dob = null
                    requestModelBuild()
                }
                .addTo(this)

            // The gender row edits gender, detail and pronouns. Each handler rebuilds only when
            // the value actually changes.
            GenderDetailsModel_()
                .apply {
                    id("gender_details-${entityId}")
                    gender(entityInfo.gender)
                    // The unknown option is offered only while originalGender is UNKNOWN.
                    showUnknown(Gender.UNKNOWN == entityInfo.originalGender)
                    genderDetail(entityInfo.genderDetail)
                    pronouns(entityInfo.pronouns)
                    onGenderChange { gender ->
                        if (entityInfo.gender != gender) {
                            entityInfo.gender = gender
                            requestModelBuild()
                        }
                    }
                    onDetailChange { value, field ->
                        when (field) {
                            GenderEditModel.GenderField.DETAIL -> {
                                if (entityInfo.genderDetail != value) {
                                    entityInfo.genderDetail = value
                                    requestModelBuild()
                                }
                            }
                            GenderEditModel.GenderField.PRONOUNS -> {
                                if (entityInfo.pronouns != value) {
                                    entityInfo.pronouns = value
                                    requestModelBuild()
                                }
                            }
                        }
                    }
                }
                .addTo(this)

            // With no tags, a plain non-editable field opens the tag picker. Otherwise the tags
            // are drawn as chips. Both use the same model id, and only one of them is added per
            // build.
            if (entityInfo.tags.isEmpty()) {
                SimpleEditTextModel_()
                    .id("tags-${entityId}")
                    .icon(R.drawable.ic_tag)
                    .editable(false)
                    .hint(resources.getString(R.string.tags))
                    .editClickListener { _, _, _, _ ->
                        callBack.onTagsClicked()
                    }
                    .addTo(this)
            } else {
                ContactTagsModel_()
                    .let {
                        it.id("tags-${entityId}")
                        it.tags(entityInfo.tags.toList())
                        it.clickListener { _, _, _, _ ->
                            callBack.onTagsClicked()
                        }
                    }
                    .addTo(this)
            }

            // The business name is saved on every text change, not on commit. Clearing it triggers
            // a rebuild only if it was not already empty.
            SimpleEditTextModel_()
                .id("company_business_name-${entityId}")
                .icon(R.drawable.ic_business)
                .text(entityInfo.companyBusinessName)
                .hint(resources.getString(R.string.company_name))
                .onTextChange { value ->
                    if (entityInfo.companyBusinessName != value) {
                        entityInfo.companyBusinessName = value
                        requestModelBuild()
                    }
                }
                .clearClickListener { _, _, _, _ ->
                    if (entityInfo.companyBusinessName != "") {
                        entityInfo.companyBusinessName = ""
                        requestModelBuild()
                    }
                }
                .addTo(this)
        }

        // Contact rows come after the personal fields, grouped by type in the order phone, fax,
        // email.
        addContactFields(entityInfo, entityId, ContactType.PHONE)
        addContactFields(entityInfo, entityId, ContactType.FAX)
        addContactFields(entityInfo, entityId, ContactType.EMAIL)

        // A field is managed when allowDelete or allowEditName is false. Managed fields keep their
        // name read-only here and are listed first.
        val managedCustomFields = entityInfo.customFields.filterNot {
            it.allowDelete && it.allowEditName
        }

        // Only the very first managed row shows the note icon. The clear button is hidden when the
        // field cannot be deleted.
        managedCustomFields.forEachIndexed { index, customField ->
            CustomFieldItem_()
                .id("${customField.id}-${entityId}")
                .label(customField.name)
                .text(customField.value)
                .clearHidden(!customField.allowDelete)
                .iconHidden(index > 0)
                .iconRes(R.drawable.ic_note)
                .contentDescription("managed_custom_field:${customField.id}")
                .clear { _, _, _, _ ->
                    entityInfo.removeCustomField(customField)
                    requestModelBuild()
                }
                .commitText { value ->
                    if (customField.value == value) {
                        return@commitText
                    }

                    customField.value = value
                    // A non-empty value calls addCustomField, which appends a blank field only if
                    // none exists yet.
                    if (value.length > 0) {
                        entityInfo.addCustomField()
                    }
                    requestModelBuild()
                }
                .expand { _, holder, _, _ ->
                    callBack.onCustomFieldMenu(holder.binding.root, customField)
                }
                .addTo(this)
        }

        // Subtraction matches by data class equality, which leaves the fields with both flags
        // true. These are the user's own fields, and the blank slot is among them.
        val relevantCustomFields = entityInfo.customFields - managedCustomFields
        val size = relevantCustomFields.size
        val managedFieldsSize = managedCustomFields.size

        relevantCustomFields.forEachIndexed { index, customField ->
            CustomFieldModel_()
                .let {
                    it.id("${customField.id}-${entityId}")
                    it.label(customField.name)
                    it.text(customField.value)
                    // The last user field, normally the blank slot, has no clear button. The icon
                    // shows only when there are no managed fields and this is row 0. For example,
                    // with two managed fields no user row shows an icon.
                    it.clearHidden(index == size - 1)
                    it.iconHidden((index + managedFieldsSize) > 0)
                    it.iconRes(R.drawable.ic_menu_edit)
                    it.tooltip("custom_field:${customField.id}")
                    it.clear { _, _, _, _ ->
                        entityInfo.removeCustomField(customField)
                        requestModelBuild()
                    }
                    it.commitLabel { value ->
                        if (customField.name == value) {
                            return@commitLabel
                        }

                        customField.name = value
                        if (value.length > 0) {
                            entityInfo.addCustomField()
                        }
                        requestModelBuild()
                    }
                    it.commitText { value ->
                        if (customField.value == value) {
                            return@commitText
                        }

                        customField.value = value
                        if (value.length > 0) {
                            entityInfo.addCustomField()
                        }
                        requestModelBuild()
                    }
                    it.expand { _, holder, _, _ ->
                        callBack.onCustomFieldMenu(holder.binding.root, customField)
                    }
                }
                .addTo(this)
        }
    }

    /**
     * For each bound row whose model implements ViewRebindable, calls rebindView with that row's
     * view. This runs before every rebuild.
     */
    fun commitNow() {
        adapter.boundViewHolders.forEach { holder ->
            val model = holder.model
            if (model is ViewRebindable) {
                model.rebindView(holder.itemView)
            }
        }
    }

    /**
     * Merges the selection into the current entity and redraws. It does nothing if no entity has
     * been assigned.
     */
    fun mergeWith(contact: ContactSelection) {
        val entityInfo = entityInfo ?: return
        entityInfo.mergeFrom(contact)
        requestModelBuild()
    }

    /**
     * Every edit goes through here in the same order: first commitNow on the bound rows, then the
     * scheduled Epoxy rebuild, then onEntityChanged with the same mutable EntityInfo.
     */
    override fun requestModelBuild() {
        commitNow()
        super.requestModelBuild()
        entityInfo?.let { callBack.onEntityChanged(it) }
    }

    /**
     * Expects month to count from zero, as Calendar does. For example, updateDateOfBirth(1990, 2,
     * 5) is shown as Mar 05, 1990.
     */
    fun updateDateOfBirth(year: Int, month: Int, day: Int) {
        entityInfo?.apply {
            dob = AndroidDate(year = year, month = month, day = day)
            requestModelBuild()
        }
    }

    /**
     * Removes first, then inserts; null lists are skipped. removeAll drops every matching copy and
     * addAll does not deduplicate. For example, tags a and b, with a removed and a inserted,
     * become b then a.
     */
    fun updateTags(inserted: List<String>? = listOf(), removed: List<String>? = listOf()) {
        entityInfo?.apply {
            removed?.apply { tags.removeAll(removed) }
            inserted?.apply { tags.addAll(inserted) }
            requestModelBuild()
        }
    }
}
