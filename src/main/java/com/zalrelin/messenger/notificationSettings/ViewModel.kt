/*
 * Loads all settings as soon as it is created and turns them into the rows of a notification
 * settings screen, all published through one ScreenState flow. fetchAllSettings refreshes the
 * settings, then hands the cached payload to applySettings, which builds each row with a toggle
 * callback. A setting row's callback goes through modifySetting, and a saved thread query row's
 * callback goes through updateSavedThreadQuery; each launches its action with
 * launchAndTrackProgress. Saved thread queries are split into conversation, team and page lists by
 * two SessionUtils predicates on the query text.
 */
package com.zalrelin.messenger.notificationSettings

import com.zalrelin.messenger.SessionUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.SessionUtils as KeyStoreManager
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.AllSettingPayload
import com.zalrelin.messenger.communication.network.responses.BooleanSettingValue
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.ModifySettingInputType
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.domain.interactor.ModifySettings
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryUseCase
import com.zalrelin.messenger.utils.ContactNameUtils
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber as a_2

/**
 * The view model passes itself to each action it launches, so those actions can reach its
 * properties and methods.
 */
class ViewModel(
    private val savedState: SavedStateHandle,
    val modifySettings: ModifySettings,
    val updateSavedThreadQueryUseCase: UpdateSavedThreadQueryUseCase
) : BaseViewModel() {
    /**
     * One row per saved thread query; onCheckedChanged holds the query id it was built with and
     * sends only the new notificationsEnabled value.
     */
    data class SavedThreadQueryItem(
        val id: String,
        val title: String,
        val subtitle: String?,
        val enabled: Boolean,
        val onCheckedChanged: (Boolean) -> Unit
    )

    /**
     * Row for a single keyed setting; key and subKey are copied into ModifySettingInputType when
     * the switch changes, and enabled comes from the setting's BooleanSettingValue.
     */
    data class SettingNotificationItem(
        val key: String,
        val subKey: String?,
        val title: String,
        val subtitle: String,
        val enabled: Boolean,
        val onCheckedChanged: (Boolean) -> Unit
    )

    /**
     * Until applySettings runs, the lists are empty, the two setting items are null and
     * initialized is false; both device flags start true until setNotificationFlags overrides
     * them.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val deviceNotificationsEnabled: Boolean = true,
        val pushNotificationItem: SettingNotificationItem? = null,
        val conversationNotificationItems: ImmutableList<SavedThreadQueryItem> = persistentListOf(),
        val teamNotificationItems: ImmutableList<SavedThreadQueryItem> = persistentListOf(),
        val pageNotificationItems: ImmutableList<SavedThreadQueryItem> = persistentListOf(),
        val internalNotesNotificationItem: SettingNotificationItem? = null,
        val fullScreenNotificationEnabled: Boolean = true,
    )

    /**
     * Every change in this class goes through update with copy, so each write is an atomic
     * read-modify-write that keeps the fields it does not name.
     */
    val screenState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())


    /**
     * The settings request starts on construction, so the first collected state is usually
     * loading.
     */
    init {
        fetchAllSettings()
    }

    /**
     * applySettings runs inside the try, so a ClassCastException from its casts is caught here
     * like a network failure. Either way loading is cleared, error is stored and initialized keeps
     * its previous value.
     */
    private fun fetchAllSettings(): Job {
        return viewModelScope.launchAndTrackProgress {
            screenState.update { it.copy(loading = true) }
            try {
                // Session.getAllSettings is read only after this call returns, so the rows are
                // built from the refreshed payload and not from an older one.
                KeyStoreManager.updateAllSettings()
                applySettings(Session.getAllSettings())
            } catch (e: Exception) {
                a_2.d(e)
                screenState.update {
                    it.copy(
                        loading = false,
                        error = e
                    )
                }
            }
        }
    }

    /**
     * Each toggle launches its own job, and the callbacks built in applySettings discard the
     * returned Job.
     */
    internal fun modifySetting(input: ModifySettingInputType): Job {
        return viewModelScope.launchAndTrackProgress(
            block = ModifyBooleanSettingsAction(
                input,
                this
            )
        )
    }

    /**
     * Same pattern as modifySetting, but for a saved thread query's notificationsEnabled flag.
     */
    internal fun updateSavedThreadQuery(input: UpdateSavedThreadQueryInput): Job {
        return viewModelScope.launchAndTrackProgress(
            block = UpdateSavedThreadAction(
                input,
                this
            )
        )
    }

    /**
     * Changes only the two flags and leaves the loaded items and any error untouched, so it can be
     * called before or after loading finishes.
     */
    fun setNotificationFlags(
        deviceNotificationsEnabled: Boolean,
        fullScreenNotificationsEnabled: Boolean
    ) {
        screenState.update {
            it.copy(
                deviceNotificationsEnabled = deviceNotificationsEnabled,
                fullScreenNotificationEnabled = fullScreenNotificationsEnabled
            )
        }

    }

    /**
     * Rebuilds every row from the payload and replaces the previous rows in one state update.
     */
    fun applySettings(allSetting: AllSettingPayload) {
        val deviceNode = Session.getEntityId() ?: ""
        // The cast throws if the value is not a BooleanSettingValue. The callback converts the
        // Boolean with toSettingValue and sends it with the device node id and the optional
        // subkey.
        val receiveNotificationsItem = allSetting.data.receiveNotifications.let { setting ->
            SettingNotificationItem(
                key = setting.key,
                subKey = setting.subkey,
                title = setting.title,
                subtitle = setting.description,
                enabled = (setting.value as BooleanSettingValue).set,
                onCheckedChanged = {
                    modifySetting(
                        ModifySettingInputType(
                            booleanValue = ContactNameUtils.toOptional(ContactNameUtils.toSettingValue(it)),
                            key = setting.key,
                            nodeID = deviceNode,
                            subkey = ContactNameUtils.toOptional(setting.subkey),
                        )
                    )
                }
            )
        }

        // Queries whose notifications cannot be updated are dropped here, so they appear in no
        // list below. The cast to ProviderOrganization throws if the payload holds another type.
        val allNotificationsQueriesFromContext =
            ((allSetting.data.savedThreadQuerySettings) as ProviderOrganization).savedThreadQueries
                .filter { it.allowUpdateNotificationsEnabled }


        // Conversation queries are those that are neither team nor page queries
        val allQueries = allNotificationsQueriesFromContext
            .filter { !SessionUtils.hasCurrentUserToken(it.query) }
        // For example, a query that passes only hasCurrentUserToken goes to the team list, one
        // that passes only matchesCurrentUserQuery goes to the page list, and one that passes both
        // appears in both of those lists.
        val assignedQueries = allQueries
            .filter { !SessionUtils.matchesCurrentUserQuery(it.query) }

        // Each callback captures its own query, so toggling a row updates only that query's id.
        val conversationQueries = assignedQueries
            .map {

                SavedThreadQueryItem(
                    id = it.id,
                    title = it.notificationSettingsTitle,
                    subtitle = it.notificationSettingsDescription,
                    enabled = it.notificationsEnabled,
                    onCheckedChanged = { enabled ->
                        updateSavedThreadQuery(
                            UpdateSavedThreadQueryInput(
                                notificationsEnabled = ContactNameUtils.toOptional(enabled),
                                savedQueryID = it.id
                            )
                        )
                    }

                )
            }.toImmutableList()

        // If the organization is null or allowTeamConversations is not true, this list is empty
        // and queries with the user token are shown in no list.
        val teamQueries = if (Session.getOrganization()
                ?.allowTeamConversations == true
        ) allNotificationsQueriesFromContext
            .filter { SessionUtils.hasCurrentUserToken(it.query) }
            .map {
                SavedThreadQueryItem(
                    id = it.id,
                    title = it.notificationSettingsTitle,
                    subtitle = it.notificationSettingsDescription,
                    enabled = it.notificationsEnabled,
                    onCheckedChanged = { enabled ->
                        updateSavedThreadQuery(
                            UpdateSavedThreadQueryInput(
                                notificationsEnabled = ContactNameUtils.toOptional(enabled),
                                savedQueryID = it.id
                            )
                        )
                    }
                )
            }.toImmutableList() else persistentListOf()

        // No organization check here; this filter does not depend on the team filter above.
        val pageQueries = allNotificationsQueriesFromContext
            .filter { SessionUtils.matchesCurrentUserQuery(it.query) }
            .map {
                SavedThreadQueryItem(
                    id = it.id,
                    title = it.notificationSettingsTitle,
                    subtitle = it.notificationSettingsDescription,
                    enabled = it.notificationsEnabled,
                    onCheckedChanged = { enabled ->
                        updateSavedThreadQuery(
                            UpdateSavedThreadQueryInput(
                                notificationsEnabled = ContactNameUtils.toOptional(enabled),
                                savedQueryID = it.id
                            )
                        )
                    }
                )
            }.toImmutableList()

        // Built the same way as the push item, with the same device node id in its callback.
        val internalNoteItem = allSetting.data.notifyOfInternalMessage.let { setting ->
            SettingNotificationItem(
                key = setting.key,
                subKey = setting.subkey,
                title = setting.title,
                subtitle = setting.description,
                enabled = (setting.value as BooleanSettingValue).set,
                onCheckedChanged = {
                    modifySetting(
                        ModifySettingInputType(
                            booleanValue = ContactNameUtils.toOptional(ContactNameUtils.toSettingValue(it)),
                            key = setting.key,
                            nodeID = deviceNode,
                            subkey = ContactNameUtils.toOptional(setting.subkey),
                        )
                    )
                }
            )
        }

        // This update does not clear error or change the device flags, so an earlier error stays
        // until errorShown is called.
        screenState.update {
            it.copy(
                loading = false,
                initialized = true,
                pushNotificationItem = receiveNotificationsItem,
                conversationNotificationItems = conversationQueries,
                teamNotificationItems = teamQueries,
                pageNotificationItems = pageQueries,
                internalNotesNotificationItem = internalNoteItem
            )
        }

    }

    /**
     * The UI calls this after showing the error, so the same error is not shown again.
     */
    fun errorShown() {
        screenState.update { it.copy(error = null) }
    }

    data class SimpleSavedThreadQuery(
        val id: String,
        val notificationsEnabled: Boolean,
        val allowUpdateNotificationsEnabled: Boolean

    )

}
