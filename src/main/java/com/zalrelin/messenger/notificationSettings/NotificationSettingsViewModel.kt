/*
 * Builds and holds the state of a notification-settings screen. On creation it refreshes settings
 * through SessionUtils, reads them from Session, and turns them into toggle items: a
 * push-notification setting, saved thread queries split into conversation, team and page groups,
 * and an internal-notes setting. Each item carries a callback that launches a coroutine sending
 * either a ModifySettingInputType or an UpdateSavedThreadQueryInput built from the new value. All
 * output goes through the single screenState flow, always changed with copy so fields not named
 * keep their values. Device and full-screen notification flags change only local state.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.AllSettingPayload
import com.zalrelin.messenger.communication.network.responses.BooleanSettingValue
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.communication.network.responses.SavedThreadQuery
import com.zalrelin.messenger.communication.network.responses.Setting
import com.zalrelin.messenger.domain.apollo.type.ModifySettingInputType
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.domain.interactor.ModifySettingInteractor
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor
import com.zalrelin.messenger.utils.booleanInputOf as toBoolean
import com.zalrelin.messenger.utils.toOptional
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The two interactors are public, so code given this view model, such as the routines built below
 * from this, can reach them.
 */
@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val modifySettings: ModifySettingInteractor,
    val updateSavedThreadQueryUseCase: UpdateSavedThreadQueryInteractor,
) : BaseViewModel() {
    /**
     * Starts as the default ScreenState, with loading and initialized both false, until
     * fetchAllSettings runs.
     */
    val screenState = MutableStateFlow(ScreenState())

    init {
        // Loading starts as soon as the view model is created, so a collector may first see the
        // default state before loading turns true.
        fetchAllSettings()
    }

    /**
     * Clears the error once the UI has shown it, so the same error is not shown again on the next
     * collection.
     */
    fun errorShown() {
        screenState.update { it.copy(error = null) }
    }

    /**
     * Only copies the two flags into screenState; no request is sent for them.
     */
    fun updateDeviceAndFullScreenNotifications(
        deviceNotificationsEnabled: Boolean,
        fullScreenNotificationEnabled: Boolean,
    ) {
        screenState.update {
            it.copy(
                deviceNotificationsEnabled = deviceNotificationsEnabled,
                fullScreenNotificationEnabled = fullScreenNotificationEnabled,
            )
        }
    }

    private fun fetchAllSettings() = viewModelScope.launchAndTrackProgress {
        // Set before the request; applyAllSettings turns it off on success and the catch turns it
        // off on failure.
        screenState.update { it.copy(loading = true) }

        try {
            // The refresh is awaited before the read, so the read follows it; a null result makes
            // the !! throw a NullPointerException, which the catch below turns into an error
            // state.
            SessionUtils.updateAllSettings()
            val allSetting = Session.getAllSettings()!!

            applyAllSettings(allSetting)
        } catch (e: Exception) {
            Timber.d(e)
            // initialized is left as it was, so a failed first load keeps initialized false.
            screenState.update { it.copy(loading = false, error = e) }
        }
    }

    private fun launchModifySetting(input: ModifySettingInputType) =
        viewModelScope.launchAndTrackProgress(block = ModifyBooleanSettingsRoutine(input, this))

    private fun launchUpdateSavedThreadQuery(input: UpdateSavedThreadQueryInput) =
        viewModelScope.launchAndTrackProgress(block = UpdateSavedThreadRoutine(input, this))

    fun applyAllSettings(allSetting: AllSettingPayload) {
        // Falls back to an empty string when there is no entity id; the value is captured by every
        // callback built below, so a later change is seen only when this method runs again.
        val contactId = Session.getEntityId() ?: ""

        val data = allSetting.data
        val receiveNotifications = data.receiveNotifications
        val key = receiveNotifications.key
        val subKey = receiveNotifications.subkey
        val pushNotificationItem = SettingNotificationItem(
            key = key,
            subKey = subKey,
            title = receiveNotifications.title,
            subtitle = receiveNotifications.description,
            enabled = (receiveNotifications.value as BooleanSettingValue).set,
            onCheckedChanged = { enabled ->
                setSettingEnabledByKey(key, subKey, contactId, enabled)
            },
        )

        val rawSavedThreadQueries =
            data.savedThreadQuerySettings as ProviderOrganization

        // Queries whose allowUpdateNotificationsEnabled is false are dropped before grouping and
        // appear in no list.
        val savedThreadQueries = rawSavedThreadQueries.savedThreadQueries
            .filter { it.allowUpdateNotificationsEnabled }

        // Queries that are neither team nor page queries
        val conversationItems = savedThreadQueries
            .filter {
                // A query goes to this group only if it fails both checks; the team and page
                // groups each test one check alone, so a query passing both lands in both of those
                // lists.
                !SessionUtils.hasCurrentUserToken(it.query) &&
                    !SessionUtils.matchesCurrentUserQuery(it.query)
            }
            .map {
                SavedThreadQueryItem(
                    id = it.id,
                    title = it.notificationSettingsTitle,
                    subtitle = it.notificationSettingsDescription,
                    enabled = it.notificationsEnabled,
                    onCheckedChanged = { enabled ->
                        setConversationQueryNotificationsEnabled(it, enabled)
                    },
                )
            }
            .toImmutableList()

        val currentUserOrg = SessionUtils.getProviderOrganization()
        // The == true comparison treats a null organization like false. In that case the team list
        // is empty, and a query with the current user token appears only in the page list if it
        // also matches the user query, otherwise in no list.
        val teamConversationItems = if (currentUserOrg?.allowTeamConversations == true) {
            savedThreadQueries
                .filter { SessionUtils.hasCurrentUserToken(it.query) }
                .map {
                    SavedThreadQueryItem(
                        id = it.id,
                        title = it.notificationSettingsTitle,
                        subtitle = it.notificationSettingsDescription,
                        enabled = it.notificationsEnabled,
                        onCheckedChanged = { enabled ->
                            setTeamQueryNotificationsEnabled(it, enabled)
                        },
                    )
                }
                .toImmutableList()
        } else {
            persistentListOf()
        }

        val pageConversationItems = savedThreadQueries
            .filter { SessionUtils.matchesCurrentUserQuery(it.query) }
            .map {
                SavedThreadQueryItem(
                    id = it.id,
                    title = it.notificationSettingsTitle,
                    subtitle = it.notificationSettingsDescription,
                    enabled = it.notificationsEnabled,
                    onCheckedChanged = { enabled ->
                        setPageQueryNotificationsEnabled(it, enabled)
                    },
                )
            }
            .toImmutableList()

        val notifyOfInternalMessage = data.notifyOfInternalMessage
        // Unlike the push item, the callback here passes the whole Setting, and its key and subkey
        // are read when the toggle fires.
        val internalNotesNotificationItem = SettingNotificationItem(
            key = notifyOfInternalMessage.key,
            subKey = notifyOfInternalMessage.subkey,
            title = notifyOfInternalMessage.title,
            subtitle = notifyOfInternalMessage.description,
            enabled = (notifyOfInternalMessage.value as BooleanSettingValue).set,
            onCheckedChanged = { enabled ->
                setSettingObjectEnabled(notifyOfInternalMessage, contactId, enabled)
            },
        )

        // All groups are written in one update, so collectors never see a mix of old and new
        // lists.
        screenState.update { state ->
            state.copy(
                loading = false,
                initialized = true,
                pushNotificationItem = pushNotificationItem,
                conversationNotificationItems = conversationItems,
                teamNotificationItems = teamConversationItems,
                pageNotificationItems = pageConversationItems,
                internalNotesNotificationItem = internalNotesNotificationItem,
            )
        }
    }

    /**
     * A null subKey still goes through toOptional, so the input always carries a subkey field.
     */
    private fun setSettingEnabledByKey(
        key: String,
        subKey: String?,
        contactId: String,
        newValue: Boolean,
    ) {
        launchModifySetting(
            ModifySettingInputType(
                booleanValue = newValue.toBoolean().toOptional(),
                key = key,
                nodeID = contactId,
                subkey = subKey.toOptional(),
            ),
        )
    }

    /**
     * Builds the same input as setSettingEnabledByKey, taking key and subkey from the Setting
     * itself.
     */
    private fun setSettingObjectEnabled(
        setting: Setting,
        contactId: String,
        newValue: Boolean,
    ) {
        val key = setting.key
        val subKey = setting.subkey

        launchModifySetting(
            ModifySettingInputType(
                booleanValue = newValue.toBoolean().toOptional(),
                key = key,
                nodeID = contactId,
                subkey = subKey.toOptional(),
            ),
        )
    }

    /**
     * Sends only the query id and the new flag; the query's other fields are not part of the
     * request.
     */
    private fun setConversationQueryNotificationsEnabled(
        conversationQuery: SavedThreadQuery,
        newValue: Boolean,
    ) {
        launchUpdateSavedThreadQuery(
            UpdateSavedThreadQueryInput(
                notificationsEnabled = newValue.toOptional(),
                savedQueryID = conversationQuery.id,
            ),
        )
    }

    /**
     * Builds the same input as the conversation and page variants; each group has its own callback
     * target.
     */
    private fun setTeamQueryNotificationsEnabled(
        conversationQuery: SavedThreadQuery,
        newValue: Boolean,
    ) {
        launchUpdateSavedThreadQuery(
            UpdateSavedThreadQueryInput(
                notificationsEnabled = newValue.toOptional(),
                savedQueryID = conversationQuery.id,
            ),
        )
    }

    /**
     * Same input shape as the two methods above, keyed by the page query's id.
     */
    private fun setPageQueryNotificationsEnabled(
        conversationQuery: SavedThreadQuery,
        newValue: Boolean,
    ) {
        launchUpdateSavedThreadQuery(
            UpdateSavedThreadQueryInput(
                notificationsEnabled = newValue.toOptional(),
                savedQueryID = conversationQuery.id,
            ),
        )
    }

    /**
     * deviceNotificationsEnabled and fullScreenNotificationEnabled default to true; the list
     * fields start empty and the two single items start null until applyAllSettings fills them.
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
     * onCheckedChanged takes part in data-class equality, and lambdas compare by identity, so
     * items rebuilt by applyAllSettings never equal the earlier ones even when every other field
     * matches.
     */
    data class SavedThreadQueryItem(
        val id: String,
        val title: String,
        val subtitle: String?,
        val enabled: Boolean,
        val onCheckedChanged: (Boolean) -> Unit,
    )

    data class SimpleSavedThreadQuery(
        val id: String,
        val notificationsEnabled: Boolean,
        val allowUpdateNotificationsEnabled: Boolean,
    )

    /**
     * Unlike SavedThreadQueryItem, subtitle is non-null here, and key and subKey are kept for the
     * callback built alongside them.
     */
    data class SettingNotificationItem(
        val key: String,
        val subKey: String?,
        val title: String,
        val subtitle: String,
        val enabled: Boolean,
        val onCheckedChanged: (Boolean) -> Unit,
    )
}
