/*
 * Abstract search-and-pick screen: subclasses supply the toolbar title, the hints, an optional
 * filter and what happens when an entity is chosen. Typing non-blank text shows progress and goes
 * through a debounced handler to the activity-scoped view model's search. Clearing the text
 * cancels jobs and resets to the idle hint. Results arrive through LiveData, are wrapped as
 * `Controller.SearchEntity`, and decide between the list, "no results" and the idle hint. An
 * entity is picked either by tapping its row or by returning it from the detail screen opened with
 * request code 200.
 */
package com.zalrelin.messenger.entity.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragmentWithInsets
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromContactEntity as toSimpleEntityFromContact
import app.binding.EntityPickerBinding as FragmentEntityPickerBinding
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import com.zalrelin.messenger.domain.apollo.type.EntitySearchField
import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.SimpleTextWatcher
import com.zalrelin.messenger.utils.debounce
import app.ui.models.PersonWithSubtitleModel
import androidx.core.content.ContextCompat
import java.util.concurrent.CancellationException
import javax.inject.Inject

abstract class EntityPicker : BaseFragmentWithInsets() {

    @Inject lateinit var entitiesSearch: EntitiesSearchInteractor

    // views etc ////////////////////////////

    private val binding by viewBinding { DataBindingUtil.bind<FragmentEntityPickerBinding>(it)!! }
    /**
     * Scoped to the activity, so the query and results outlive this fragment's view and survive
     * its recreation.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val stateViewModel: ProgressViewModel by activityViewModels()

    /**
     * Built on first access, which happens in `onViewCreated`.
     */
    private val controller by lazy { createController() }
    /**
     * The debounce runs in the view model's scope, not the view's.
     */
    val queryHandler: (String) -> Unit by lazy { createQueryHandler() }

    // abstract/open methods /////////////////////

    abstract val toolbarTitle: String
    abstract val idleHint: String
    open val emptyHint: String get() = ""
    abstract fun onEntitySelected(entity: SimpleEntity)
    /**
     * By default every entity is accepted; the predicate is given to the controller in
     * `onViewCreated`.
     */
    open fun filter(entity: Controller.SearchEntity) = true

    // lifecycle /////////////////////////////////

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the detail screen started from `onEntityInfoClick` uses request code 200; a missing
        // "entity" extra is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 200 && data != null) {
            val entity = data.getParcelableExtra<SimpleEntity>("entity")
            if (entity != null) {
                onEntitySelected(entity)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentEntityPickerBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the CUSTOM mode set in `onViewCreated`.
        stateViewModel.mode = ProgressViewModel.Mode.STANDARD
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transition name comes from `emptyHint`, which is an empty string unless a subclass
        // overrides it.
        ViewCompat.setTransitionName(binding.root, emptyHint)

        val toolbar: Toolbar = binding.listItems.toolbar as Toolbar
        setToolbar(toolbar, ToolbarConfig(title = toolbarTitle))

        binding.searchInput.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Whitespace-only text counts as blank, so it resets instead of searching.
                if (!s.isBlank()) {
                    stateViewModel.showProgress()
                    onQueryChanged(s.toString())
                } else {
                    // The query is cleared before the reset so that the empty result it posts is
                    // shown as the idle hint rather than "no results".
                    viewModel.query = ""
                    viewModel.cancelAllJobs()
                    resetSearch()
                }
            }
        })

        binding.recyclerView.let { view ->
            val dec = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!
            dec.setDrawable(drawable)
            view.addItemDecoration(dec)
        }
        // This is set before the controller is attached, so the first build already uses the
        // subclass's filter.
        controller.filter = this::filter
        binding.recyclerView.setController(controller)

        // While the view exists, progress is drawn by this screen's own loading bar through
        // `customProgressState`.
        stateViewModel.mode = ProgressViewModel.Mode.CUSTOM

        // observe stuff

        viewModel.searchResult.observe(viewLifecycleOwner) { onSearchResults(it.orEmpty()) }
        stateViewModel.customProgressState.observe(viewLifecycleOwner, EventObserver(this::updateLoadingState))
        viewModel.error.observe(viewLifecycleOwner, EventObserver(this::onSearchError))

        // first state

        binding.searchInput.setText(viewModel.query)
        showIdleHint()
    }

    private fun createController(): Controller {
        return Controller(
            resources = resources,
            object : Controller.EntityListener {
                override fun onEntityClick(
                    entity: SimpleEntity,
                    holder: PersonWithSubtitleModel.PersonWithSubtitleHolder
                ) {
                    onEntitySelected(entity)
                }

                override fun onEntityInfoClick(entity: SimpleEntity, holder: PersonWithSubtitleModel.PersonWithSubtitleHolder) {
                    // The request code 200 here must match the check in `onActivityResult`.
                    val theirIntent = ScreenIntents.entityDetailIntent(context, entity, showMessage = true, showBack = false, modal = false)
                    @Suppress("deprecation")
                    startActivityForResult(theirIntent, 200)
                }
            }
        )
    }

    private fun createQueryHandler() = debounce<String>(coroutineScope = viewModel.viewModelScope) { searchEntities(it) }

    private fun searchEntities(query: String) {
        viewModel.searchEntities(
            entitiesSearch,
            EntitiesSearchQuery(
                organizationID = Session.getOrganizationId(),
                query = query,
                searchFields = listOf(EntitySearchField.ANY),
            )
        )
    }

    private fun resetSearch() {
        // Posting an empty list triggers `onSearchResults`, which also resets the controller's
        // rows.
        viewModel.searchResult.value = emptyList()
        showIdleHint()
    }

    private fun onSearchResults(entities: List<EntitiesSearchQuery.EntitiesSearch>) {
        controller.entitiesData =
            Controller.EntitiesData(
                entities.map {
                    val contactEntity = it.entity.contactEntity
                    Controller.SearchEntity(
                        entity = contactEntity.toSimpleEntityFromContact(),
                        title = it.titleMarkup,
                        subtitle = it.subtitleMarkup,
                        contactEntity = contactEntity,
                    )
                }
            )

        // This checks the unfiltered list, so results that the filter hides all still count as
        // results and the empty text stays hidden.
        if (controller.entitiesData?.entities?.isNotEmpty() == true) {
            hideEmptyState()
        } else {
            // With no query, the empty list came from a reset, not from a search.
            if (!viewModel.query.isNullOrEmpty()) {
                showNoResults()
            } else {
                showIdleHint()
            }
        }
        // Every result, empty or not, ends the progress started when the text changed.
        stateViewModel.hideProgress()
    }

    private fun updateLoadingState(showLoading: Boolean) {
        if (showLoading) {
            binding.loadingBar.visibility = View.VISIBLE
        } else {
            binding.loadingBar.visibility = View.GONE
        }
    }

    private fun onSearchError(it: Exception) {
        stateViewModel.hideProgress()
        val text = binding.searchInput.text
        // If the box still has text, the previous results stay on screen.
        if (text.isNullOrEmpty()) {
            resetSearch()
        }
        // Cancellation, for example from `cancelAllJobs` when the text is cleared, ends progress
        // without an error dialog.
        if (it !is CancellationException) {
            DialogUtils.showErrorDialog(it, requireContext())
        }
    }

    private fun onQueryChanged(query: String) = queryHandler(query)

    private fun showIdleHint() {
        binding.emptyText.text = idleHint
        binding.emptyText.gravity = Gravity.NO_GRAVITY
        if (binding.emptyText.visibility != View.VISIBLE) {
            binding.emptyText.visibility = View.VISIBLE
        }
    }

    private fun showNoResults() {
        binding.emptyText.setText(R.string.no_results)
        binding.emptyText.gravity = Gravity.CENTER_HORIZONTAL
        if (binding.emptyText.visibility != View.VISIBLE) {
            binding.emptyText.visibility = View.VISIBLE
        }
    }

    private fun hideEmptyState() {
        if (binding.emptyText.visibility != View.GONE) {
            binding.emptyText.visibility = View.GONE
        }
    }

    companion object
}
