/*
 * Holds an editable copy of one practice link's settings in LiveData and sends each change to the
 * backend as a partial settings update. Every update method edits that copy through
 * modifyPracticeLink, which marks it dirty. When syncing is requested, the same change also goes
 * to updatePracticeLinkSettings, which starts a coroutine. The copy is seeded from the server link
 * by initWithSyncedPracticeLink, and a failed update reloads it from that link. Saving QR code
 * images and provisioning new links also run as coroutines, and their results and errors are
 * posted as one-shot Event values.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.fragment.PracticeLink
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.StringInput
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticeLinkSettingsInput
import com.zalrelin.messenger.domain.interactor.ProvisionPracticeLink
import com.zalrelin.messenger.domain.interactor.UpdatePracticeLinkSettings
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.booleanInputOf
import com.zalrelin.messenger.utils.mutate
import com.zalrelin.messenger.utils.stringInputOf
import com.zalrelin.messenger.utils.toOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {
    /**
     * Last link state received from the server; a failed settings update restores the edited copy
     * from it.
     */
    internal var syncedPracticeLink: PracticeLink? = null

    /**
     * Set from outside; while it is null, sync requests return without a backend call, so edits
     * stay local only.
     */
    var updatePracticeLinkSettings: UpdatePracticeLinkSettings? = null

    /**
     * Runs the edit on the current configuration inside mutate and sets dirty to true, so every
     * update method leaves the edit marked dirty.
     */
    private fun modifyPracticeLink(apply: (Controller.PracticeLinkConfigurations) -> Unit) {
        editedPracticeLink.mutate {
            apply(link)
            dirty = true
        }
    }

    fun changeOwner(followSync: Boolean, newOwner: SimpleEntity, autoAssign: Boolean?) =
        modifyPracticeLink { config ->
            config.owner = newOwner
            // A null autoAssign is stored locally as false, while the raw nullable value is what
            // goes into the backend input.
            config.autoAssignConversations = autoAssign ?: false

            // An owner who is not yet a member joins the member list, and the same addition is
            // sent. For example, a new owner "a" who is absent gives addMemberEntityIDs ["a"]; an
            // owner already present sends an empty list.
            val isNewMember = config.memberEntities.none { it.id == newOwner.id }
            if (isNewMember) config.memberEntities.add(newOwner)
            if (followSync) {
                updatePracticeLinkSettings(config.token) {
                    setOwner = Optional.presentIfNotNull(newOwner.id)
                    addMemberEntityIDs =
                        Optional.presentIfNotNull(if (isNewMember) listOf(newOwner.id) else listOf())
                    autoAssignConversations = autoAssign.booleanInputOf().toOptional()
                }
            }
        }

    /**
     * Replaces any current edit with a fresh configuration built from the server link.
     */
    fun initWithSyncedPracticeLink(link: PracticeLink) {
        syncedPracticeLink = link
        editedPracticeLink.value =
            PracticeLinkEdit(link.toLinkConfig(), dirty = true)
    }

    /**
     * Event wrappers let observers handle each refresh, error, new link or file only once.
     */
    var editedPracticeLink = MutableLiveData<PracticeLinkEdit>()
    val refreshList = MutableLiveData<Event<Unit>>()
    val error = MutableLiveData<Event<Exception>>()
    val newLinkProvisioned = MutableLiveData<Event<PracticeLink>>()
    val imageFile = MutableLiveData<Event<File>>()

    fun prepareFileUri(
        qrCodeURL: String,
        context: Context
    ) =
        viewModelScope.launchAndTrackProgress {
            // Saves the QR code on the IO dispatcher, then posts the file on the launching
            // dispatcher; any exception is logged and posted to error instead.
            try {
                imageFile.value = Event(
                    withContext(
                        Dispatchers.IO,
                        SaveQrCodeFileCoroutine(
                            context,
                            qrCodeURL
                        )
                    )
                )
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
            }
        }

    /**
     * Provisioning runs as a separate coroutine object that is handed this view model.
     */
    fun provisionPracticeLink(
        linkConfig: Controller.PracticeLinkConfigurations,
        provisionPracticeLink: ProvisionPracticeLink
    ) =
        viewModelScope.launchAndTrackProgress(
            block = ProvisionPracticeLinkCoroutine(
                linkConfig,
                provisionPracticeLink,
                this@ViewModel
            )
        )

    /**
     * Add and remove tags from the entity configurations.
     */
    fun updateEntityTags(
        syncWithBackend: Boolean,
        add: List<String>? = listOf(),
        remove: List<String>? = listOf()
    ) =
        modifyPracticeLink { link ->
            val tags = link.entityTags.toMutableList()
            // Additions run before removals, and removeAll drops every copy of each listed tag.
            // For example, tags [a, b] with add [b] and remove [a] end as [b, b], and a tag in
            // both lists ends up removed.
            add?.also(tags::addAll)
            remove?.also(tags::removeAll)
            link.entityTags = tags
            if (syncWithBackend) {
                updatePracticeLinkSettings(link.token) {
                    // A null list becomes Absent, so that field is left out of the request.
                    addEntityTags = Optional.presentIfNotNull(add)
                    removeEntityTags = Optional.presentIfNotNull(remove)
                }
            }
        }

    fun updateLinkLabel(syncWithBackend: Boolean, label: String) =
        modifyPracticeLink { link ->
            link.label = label
            if (syncWithBackend) {
                updatePracticeLinkSettings(link.token) {
                    // The label is wrapped as a StringInput before it is sent.
                    this.label = Optional.presentIfNotNull(label.stringInputOf())
                }
            }
        }

    fun updateMembers(
        syncWithBackend: Boolean,
        addEntities: List<SimpleEntity>? = listOf(),
        removeEntities: List<SimpleEntity>? = listOf()
    ) =
        modifyPracticeLink { link ->
            addEntities?.also { link.memberEntities.addAll(it) }
            // Members are removed by id match rather than object equality, and additions are not
            // checked for duplicates.
            removeEntities?.also { entities ->
                val ids = entities.map { it.id }
                link.memberEntities.removeAll { ids.contains(it.id) }
            }
            if (syncWithBackend) {
                updatePracticeLinkSettings(link.token) {
                    addMemberEntityIDs = Optional.presentIfNotNull(addEntities?.map { it.id })
                    removeMemberEntityIDs = Optional.presentIfNotNull(removeEntities?.map { it.id })
                }
            }
        }

    fun updatePath(syncWithBackend: Boolean, path: String) =
        modifyPracticeLink { link ->
            link.path = path
            // Keeps only the scheme and authority of the old URL and puts the new encoded path
            // after them, so any query or fragment is dropped.
            val uri = Uri.parse(link.url)
            link.url = Uri.Builder()
                .scheme(uri.scheme)
                .authority(uri.authority)
                .encodedPath(path)
                .build()
                .toString()
            if (syncWithBackend) {
                updatePracticeLinkSettings(link.token) {
                    // The new path is sent as setToken, while the request is still addressed by
                    // the link's current token.
                    setToken = Optional.presentIfNotNull(path.stringInputOf())
                }
            }
        }

    /**
     *  Add and remove tags from the thread configurations.
     */
    fun updateThreadTags(
        syncWithBackend: Boolean,
        add: List<String>? = listOf(),
        remove: List<String>? = listOf()
    ) =
        modifyPracticeLink { link ->
            val tags = link.threadTags.toMutableList()
            add?.also(tags::addAll)
            remove?.also(tags::removeAll)
            link.threadTags = tags
            if (syncWithBackend) {
                updatePracticeLinkSettings(link.token) {
                    addTags = Optional.presentIfNotNull(add)
                    removeTags = Optional.presentIfNotNull(remove)
                }
            }
        }

    /**
     * Builds the input by running the caller's lambda on an all-Absent data object, so only the
     * fields the caller sets are sent.
     */
    fun updatePracticeLinkSettings(
        token: String,
        buildInput: UpdatePracticeLinkSettingsInputData.() -> Unit
    ) =
        viewModelScope.launchAndTrackProgress {
            // Reads the property into a local value so the null check and the call use the same
            // instance.
            val updatePracticeLinkSettings = updatePracticeLinkSettings ?: return@launchAndTrackProgress
            try {
                // The interactor returns a flow, and its results go to an UpdateResultCollector
                // that is given this view model.
                updatePracticeLinkSettings.invoke(
                    UpdatePracticeLinkSettingsInputData().also { it.buildInput() }.toInput(token)
                ).collect(UpdateResultCollector(this@ViewModel))
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
                // Discards the failed local edit by rebuilding it from the last synced link; with
                // no synced link, the edit stays as it is.
                syncedPracticeLink?.let {
                    editedPracticeLink.value =
                        PracticeLinkEdit(it.toLinkConfig(), dirty = true)
                }
            }
        }

    /**
     * Absent means "leave unchanged", while a present null may be sent explicitly for nullable
     * fields.
     */
    data class UpdatePracticeLinkSettingsInputData(
        var addEntityTags: Optional<List<String>?> = Optional.Absent,
        var addMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
        var addTags: Optional<List<String>?> = Optional.Absent,
        var autoAssignConversations: Optional<BooleanInput?> = Optional.Absent,
        val id: Optional<String> = Optional.Absent,
        var label: Optional<StringInput?> = Optional.Absent,
        var removeEntityTags: Optional<List<String>?> = Optional.Absent,
        var removeMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
        var removeTags: Optional<List<String>?> = Optional.Absent,
        var setOwner: Optional<String> = Optional.Absent,
        var setToken: Optional<StringInput?> = Optional.Absent
    ) {
        /**
         * The organization id is read from Session when the input is built, and the token
         * identifies which link to update; id is a val and is never set here, so it stays Absent.
         */
        fun toInput(token: String): UpdatePracticeLinkSettingsInput {
            return UpdatePracticeLinkSettingsInput(
                addEntityTags,
                addMemberEntityIDs,
                addTags,
                autoAssignConversations,
                id,
                label,
                Session.getOrganizationId(),
                removeEntityTags,
                removeMemberEntityIDs,
                removeTags,
                setOwner,
                setToken,
                token
            )
        }
    }

    /**
     * Pairs the mutable configuration with a flag that shows it has been edited.
     */
    class PracticeLinkEdit(val link: Controller.PracticeLinkConfigurations, var dirty: Boolean)
}
