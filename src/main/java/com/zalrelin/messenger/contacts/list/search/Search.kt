/*
 * Shows a search header whose text input feeds a debounced entity search that runs on the shared
 * activity view model. Each non-blank edit passes through searchFunction, which builds an
 * EntitiesSearchQuery from the fragment arguments and the session organization id. Blank input,
 * the clear icon and dismissal all go through clearSearch, which drops pending queries and clears
 * results. Dismissal also signals the view model and removes this fragment from its parent.
 */
package com.zalrelin.messenger.contacts.list.search

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.contacts.list.ViewModel
import app.binding.SearchHeaderBinding as FragmentSearchHeaderBinding
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntitySearchField
import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.SimpleTextWatcher
import com.zalrelin.messenger.utils.debounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

@AndroidEntryPoint
class Search : BaseFragment() {

    /**
     * Binds to the view returned by onCreateView, so it can only be used once that view exists.
     */
    private val binding by viewBinding { DataBindingUtil.bind<FragmentSearchHeaderBinding>(it)!! }

    @Inject
    lateinit var entitiesSearch: EntitiesSearchInteractor

    private val viewModel: ViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this@Search)
    }

    /**
     * Null when the argument is missing or is not an ArrayList; a null is still wrapped with
     * Optional.present in the query.
     */
    private val categoriesScope by lazy {
        requireArguments()
            .getSerializable("categoriesScope")
            ?.let { it as? ArrayList<EntityCategory> }
    }

    private val entitySearchFields by lazy {
        // When this is null, the query falls back to searching EntitySearchField.ANY.
        requireArguments().getSerializable("entitySearchField")?.let { it as? ArrayList<EntitySearchField> }
    }

    private val searchScope by lazy {
        // The SupervisorJob's parent is the view model's Job, so clearing the view model cancels
        // in-flight searches, while one failed search does not cancel the scope for later ones.
        DebouncedSearch(CoroutineScope(Dispatchers.Main + SupervisorJob(viewModel.viewModelScope.coroutineContext[Job])))
    }

    private val searchFunction: (String) -> Unit by lazy {
        searchScope.debounce { query ->
            viewModel.searchEntities(
                entitiesSearch,
                EntitiesSearchQuery(
                    Optional.present(categoriesScope),
                    Session.getOrganizationId(),
                    query,
                    entitySearchFields ?: listOf(EntitySearchField.ANY),
                ),
            )
        }
    }

    /**
     * Only inflates here; the binding property binds to this root later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSearchHeaderBinding.inflate(inflater, container, false).root

    override fun onResume() {
        super.onResume()
        binding.searchInput.requestFocus()
        KeyboardUtils.showKeyboard(binding.searchInput)
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(binding.searchInput)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setToolbar(toolbar, ToolbarConfig())
            toolbar.setNavigationOnClickListener { dismissSearch() }

            // The search key just hides the keyboard and consumes the action, because searches
            // already run as the text changes.
            searchInput.setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        KeyboardUtils.hideKeyboard(v)
                        true
                    }
                    else -> false
                }
            }

            searchInput.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    // Whitespace-only text such as "  " counts as blank and clears the results
                    // instead of searching.
                    if (!s.isBlank()) {
                        runSearch(s.toString())
                    } else {
                        clearSearch()
                    }
                }
            })
            // Setting empty text triggers afterTextChanged, which then clears the search.
            icon.setOnClickListener { searchInput.setText("") }

            // Registered against viewLifecycleOwner, so the callback is removed when this view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismissSearch()
                }
            })

            // Runs after the text watcher is attached, so a restored non-blank query starts a
            // search again and a blank one clears.
            searchInput.setText(viewModel.query.value ?: "")
        }
    }

    /**
     * Signals the view model before tearing down. If there is no parent fragment, nothing is
     * removed.
     */
    private fun dismissSearch() {
        viewModel.searchDismissed.value = Event(Unit)
        KeyboardUtils.hideKeyboard(binding.searchInput)
        clearSearch()
        parentFragment?.childFragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    private fun runSearch(query: String) {
        searchFunction.invoke(query)
    }

    /**
     * Cancels pending debounced queries before clearing, so a delayed query cannot fill the
     * results again after they were cleared.
     */
    private fun clearSearch() = with(searchScope) {
        cancelScope()
        viewModel.clearSearchResults()
    }

    // Debounces search queries on the given scope; cancelling the scope's children drops pending queries.
    class DebouncedSearch(private val coroutineScope: CoroutineScope) {
        fun  debounce(f: (String) -> Unit): (arg: String) -> Unit = com.zalrelin.messenger.utils.debounce(coroutineScope = coroutineScope, f = f)
        /**
         * Cancels only the children, which keeps the scope usable for later debounced searches.
         */
        fun  cancelScope() = coroutineScope.coroutineContext.cancelChildren()
    }
}
