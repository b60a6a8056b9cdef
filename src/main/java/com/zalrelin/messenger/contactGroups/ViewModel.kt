/*
 * Loads contact groups and their ring list as soon as it is constructed, using entityID and
 * entityTypes read from the saved state. Each value the use case's flow emits is first stored
 * unchanged in contactGroups. Entities already on the ring list are then dropped, and the rest are
 * split into voip phones, teammates and teams for screenState. Any exception is logged, posted
 * once as an Event to error, and stored in the screen state with loading cleared.
 */
package com.zalrelin.messenger.contactGroups

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.interactor.ContactGroupsWithRingList
import com.zalrelin.messenger.domain.interactor.ContactGroupsWithRingListParams
import com.zalrelin.messenger.domain.interactor.GetContactGroupsWithRingList
import com.zalrelin.messenger.utils.AvatarImage
import com.zalrelin.messenger.utils.Event
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ViewModel(
  val getContactGroupsWithRingList: GetContactGroupsWithRingList,
  val state: SavedStateHandle,
) : BaseViewModel() {

  /**
   * The defaults mean not loading, not yet initialized, no error and three empty lists.
   */
  data class ScreenState(
    val loading: Boolean = false,
    val initialized: Boolean = false,
    val error: Exception? = null,
    val teammates: ImmutableList<ContactGroupItem> = persistentListOf(),
    val teams: ImmutableList<ContactGroupItem> = persistentListOf(),
    val voipPhones: ImmutableList<ContactGroupItem> = persistentListOf()
  )

  private val _screenState = MutableStateFlow(
    ScreenState(),
  )
  /**
   * This is the same MutableStateFlow instance, so callers can also write to it.
   */
  val screenState = _screenState


  val contactGroups: MutableLiveData<ContactGroupsWithRingList> = MutableLiveData()
  val error: MutableLiveData<Event<Throwable>> = MutableLiveData()

  /**
   * Because the fetch starts during construction, entityID and entityTypes must already be in the
   * saved state.
   */
  init {
    fetchContactGroupsWithRingList()
  }

  fun fetchContactGroupsWithRingList() = viewModelScope.launchAndTrackProgress {
    try {
      _screenState.update { it.copy(loading = true) }


      // A missing id falls back to an empty string, and missing types fall back to an empty list.
      val entityID = state.f<String>("entityID")?: ""
      val allowedEntity = state.f<kotlin.collections.List<EntityType>>("entityTypes")?: mutableListOf<EntityType>()

      getContactGroupsWithRingList.execute(
        ContactGroupsWithRingListParams(
          entityID,
          allowedEntity
        )
      ).collect(
        object : FlowCollector<ContactGroupsWithRingList> {
          // Each emission replaces all three lists completely and also marks the state
          // initialized.
          override suspend fun emit(value: ContactGroupsWithRingList) {
            contactGroups.value = value

            // The copy lets entities be removed without changing value.entities. If ralriRoList is
            // null, any yields null, the == true check fails and nothing is removed. For example,
            // with entities A, B and C and a ring entry whose id is B, only A and C remain.
            val contactGroupsMutable = value.entities.toMutableList()
            // Remove items that are in ralriRoList
            contactGroupsMutable.removeAll { entity ->
              value.ralriRoList?.entries?.any { entry ->
                entry.ralriRoEntry.onRalriRoEntryEntity?.entity?.entityDetail?.id == entity.id
              } == true
            }
            // Create lists of ContactGroupItems without making the toList's
            val voipPhones = contactGroupsMutable.asSequence()
              .filter { it.isPhone() }
              .map { entity ->
                ContactGroupItem(
                  entity.id,
                  entity.displayName,
                  AvatarImage.fromDrawableRes(R.drawable.ic_voip_phone),
                )
              }

            // Teammates are the entities that are neither phones nor groups. An entity for which
            // both isPhone and isGroup hold ends up in voipPhones and teams.
            val teammates = contactGroupsMutable.asSequence()
              .filter { !it.isPhone() && !it.isGroup() }
              .map { entity ->
                ContactGroupItem(
                  entity.id,
                  entity.displayName,
                  entity.avatarObject.avatar.toAvatar().avatar(),
                )
              }

            val teams = contactGroupsMutable.asSequence()
              .filter { it.isGroup() }
              .map { entity ->
                ContactGroupItem(
                  entity.id,
                  entity.displayName,
                  entity.avatarObject.avatar.toAvatar().avatar(),
                )
              }


            // The three lazy sequences are evaluated only here, when toImmutableList consumes
            // them.
            _screenState.update {
              it.copy(
                loading = false,
                initialized = true,
                teammates = teammates.toImmutableList(),
                teams = teams.toImmutableList(),
                voipPhones = voipPhones.toImmutableList()
              )
            }
          }
        },
      )
    } catch (e: Exception) {
      Timber.d(e)
      // Wrapping the exception in an Event lets observers of the error LiveData handle it once.
      error.value = Event(e)
      _screenState.update {
        it.copy(
          loading = false,
          error = e,
        )
      }
    }
  }
}
