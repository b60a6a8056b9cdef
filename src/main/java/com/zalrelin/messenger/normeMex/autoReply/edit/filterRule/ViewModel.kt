/*
 * Holds the editing state for one filter rule of an auto-reply: the rule's type and condition, the
 * tags picked in the dialog, and the tag suggestions shown for the chosen type. Every change goes
 * through mutableScreenState.update, and collecting screenState starts the entity and thread tag
 * fetches, which then rebuild the suggestions. Callers are expected to call loadFilterRule first,
 * because most setters only change an existing rule. Done or cancel sends the rule out through a
 * LiveData event and then resets the state for the next rule.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterCondition
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterRule
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterRuleType
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.ThreadTagsQuery
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor
import com.zalrelin.messenger.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.SimpleMessageException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.immutableListOf
import kotlinx.collections.immutable.immutableSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getEntityTagsUseCase: EntityTagsInteractor,
    private val getThreadTagsUseCase: ThreadTagsInteractor
) : BaseViewModel() {

    /**
     * Starts with loading = true; only initializeIfNeeded sets it back to false, once the first
     * collection has run.
     */
    private val initialState = ScreenState(loading = true)
    val mutableScreenState = MutableStateFlow(initialState)

    // Every emitted state triggers a tag fetch unless tags were already fetched
    val screenState: StateFlow<ScreenState> =
        mutableScreenState.onEach { initializeIfNeeded() }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            mutableScreenState.value
        )

    /**
     * Both events carry the rule as it stood at the time; they are only posted while a rule is
     * loaded.
     */
    val doneEvent = MutableLiveData<Event<FilterRule>>()
    val cancelEvent = MutableLiveData<Event<FilterRule>>()

    /**
     * Changes only the dialog selection, not filterRule.selectedTags; applyTagsToFilter copies it
     * into the rule.
     */
    fun setSelectedTag(tag: String, checked: Boolean) {
        mutableScreenState.update {
            val selectedTags: MutableList<String> = mutableListOf()
            selectedTags.addAll(it.selectedTags)
            if (checked) selectedTags.add(tag) else selectedTags.remove(tag)
            // Turning into a set drops a repeated check of the same tag, so the selection holds
            // each tag at most once.
            it.copy(selectedTags = selectedTags.toImmutableSet())
        }
    }

    /**
     * With no rule loaded, filterRule stays null and the condition is dropped.
     */
    fun setFilterCondition(condition: FilterCondition) {
        mutableScreenState.update {
            it.copy(
                filterRule = it.filterRule?.copy(condition = condition),
            )
        }
    }

    /**
     * The suggestions are built from mutableScreenState.value, so they use the fetched tags and
     * the rule's selected tags as they stand before this update.
     */
    fun setFilterType(type: FilterRuleType) {
        mutableScreenState.update {
            it.copy(
                filterRule = it.filterRule?.copy(type = type),
                tagsToShow = computeTagSuggestions(type)
            )
        }
    }

    fun setSelectedTags(selectedTags: List<String>) {
        mutableScreenState.update {
            it.copy(selectedTags = selectedTags.toImmutableSet())
        }
    }

    fun errorShown() {
        mutableScreenState.update {
            it.copy(error = null)
        }
    }

    fun emitCancelEvent() {
        val rule = mutableScreenState.value.filterRule ?: return
        cancelEvent.value = Event(rule)
        // Clears the rule and the initialized flag so the next loadFilterRule starts fresh.
        // Fetched tags and selectedTags are kept; newTags are cleared.
        resetViewModel()
    }

    fun emitDoneEvent() {
        val rule = mutableScreenState.value.filterRule ?: return
        doneEvent.value = Event(rule)
        resetViewModel()
    }

    /**
     * A null argument starts a new default rule with editing = false; a given rule sets editing =
     * true and seeds the selection from its tags.
     */
    fun loadFilterRule(filterRule: FilterRule?) {
        val rule = filterRule ?: FilterRule()
        mutableScreenState.update {
            it.copy(
                initialized = true,
                editing = filterRule != null,
                filterRule = rule,
                selectedTags = rule.selectedTags.toImmutableSet()
            )
        }
        // Must run after the update above, because computeTagSuggestions reads the rule's type and
        // tags from the stored state.
        updateTagsToShow()
    }

    fun setError(message: String) {
        mutableScreenState.update {
            it.copy(error = SimpleMessageException(message))
        }
    }

    fun setNewTag(tag: String, checked: Boolean) {
        mutableScreenState.update {
            val newTags: MutableList<String> = mutableListOf()
            newTags.addAll(it.newTags)
            if (checked) newTags.add(tag) else newTags.remove(tag)
            it.copy(newTags = newTags.toImmutableList())
        }
    }

    /**
     * Merges the selection and the new tags into the rule. For example, selected {a, b} and new
     * [b, c] give [a, b, c]: selected tags first, duplicates once. newTags itself is only cleared
     * by resetViewModel.
     */
    fun applyTagsToFilter() {
        mutableScreenState.update {
            // update is inline, so this return leaves applyTagsToFilter with the state unchanged
            // when no rule is loaded.
            val rule = it.filterRule ?: return
            val list = (it.selectedTags + it.newTags).toSet().toImmutableList()
            it.copy(
                error = null,
                filterRule = rule.copy(selectedTags = list),
                selectedTags = list.toImmutableSet()
            )
        }
    }

    private fun updateTagsToShow() {
        mutableScreenState.update {
            // With no rule loaded, this return leaves the method and the suggestions keep their
            // old value.
            val filterRule = it.filterRule ?: return
            it.copy(tagsToShow = computeTagSuggestions(filterRule.type))
        }
    }

    private suspend fun getAllEntityTags() {
        try {
            val organizationId = Session.getOrganizationId()
            // A null organization id makes !! throw, and the catch below stores that as the screen
            // error. Each result that has data replaces entityTags; results without data are
            // skipped.
            getEntityTagsUseCase.fetchEntityTags(organizationId!!).collect { result ->
                val response = result.data ?: return@collect
                mutableScreenState.update { curState ->
                    curState.copy(entityTags = response.entityTags.items.toImmutableList())
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            mutableScreenState.update {
                it.copy(error = e)
            }
        }
    }

    private suspend fun getAllThreadTags() {
        try {
            val organizationId = Session.getOrganizationId()
            // Same pattern as getAllEntityTags, but for thread tags: each result that has data
            // replaces threadTags.
            getThreadTagsUseCase.execute(ThreadTagsQuery(organizationId!!)).collect { result ->
                val response = result.data ?: return@collect
                mutableScreenState.update { curState ->
                    curState.copy(threadTags = response.threadTags.items.toImmutableList())
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            mutableScreenState.update {
                it.copy(error = e)
            }
        }
    }

    /**
     * Suggestions are the fetched tags for the type plus the rule's own tags, without duplicates
     * and with case kept. For example, threadTags [b, A] and selected [c] give [c, A, b].
     */
    private fun computeTagSuggestions(filterRuleType: FilterRuleType): ImmutableList<String> {
        val screenState = mutableScreenState.value
        val selectedTags = screenState.filterRule?.selectedTags ?: emptyList()
        val result = when (filterRuleType) {
            FilterRuleType.CONVERSATION_TAG -> {
                screenState.threadTags + selectedTags
            }
            FilterRuleType.CONTACT_TAG -> {
                screenState.entityTags + selectedTags
            }
            FilterRuleType.CONVERSATION_OR_CONTACT_TAG -> {
                screenState.threadTags + screenState.entityTags + selectedTags
            }
        }
        // Tags already on the rule come first, then case-insensitive alphabetical order
        return result.toSet()
            .sortedWith(
                compareBy(
                    { !selectedTags.contains(it) },
                    { it.lowercase() }
                )
            ).toImmutableList()

    }

    /**
     * Runs on every state emission while screenState is collected; the tags are fetched until
     * both fetches have finished once.
     */
    private fun initializeIfNeeded() = viewModelScope.launch {
        // The two fetches run at the same time, and joinAll waits for both. tagsFetched is set
        // even when one fetch failed and only recorded an error.
        if (!mutableScreenState.value.tagsFetched) {
            val fetchTagsJobs = listOf(
                launch { getAllEntityTags() },
                launch { getAllThreadTags() }
            )
            fetchTagsJobs.joinAll()
            mutableScreenState.update { it.copy(tagsFetched = true) }
            // Rebuilds the suggestions so they include the tags that were just fetched.
            updateTagsToShow()
        }
        // After the first change, this copy equals the current value, and StateFlow does not emit
        // a value equal to the current one, so the onEach trigger does not keep repeating.
        mutableScreenState.update {
            it.copy(loading = false)
        }
    }

    /**
     * editing, fetched tags, tagsToShow and selectedTags are kept as they are.
     */
    private fun resetViewModel() {
        mutableScreenState.update {
            it.copy(
                loading = false,
                initialized = false,
                error = null,
                filterRule = null,
                newTags = immutableListOf(),
            )
        }
    }

    /**
     * selectedTags is the working selection in the dialog, while filterRule.selectedTags is what
     * the rule holds. newTags are extra tags the user checked outside the fetched lists.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val editing: Boolean = false,
        val filterRule: FilterRule? = null,
        val threadTags: ImmutableList<String> = immutableListOf(),
        val entityTags: ImmutableList<String> = immutableListOf(),
        val tagsFetched: Boolean = false,
        val tagsToShow: ImmutableList<String> = immutableListOf(),
        val selectedTags: ImmutableSet<String> = immutableSetOf(),
        val newTags: ImmutableList<String> = immutableListOf()
    )
}
