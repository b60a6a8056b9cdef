/*
 * Runs a search header fragment that feeds typed text, after a debounce, into a SearchViewModel
 * shared with its parent fragment. Non-blank edits go through a debounced function built on a
 * lazily created coroutine scope, and blank text cancels pending work and clears the query in the
 * view model. Closing by toolbar navigation or back press marks the state dismissed, hides the
 * keyboard, cancels pending work and removes this fragment from the parent's child fragment
 * manager. The fragment must be the child of another fragment, since the view model's owner is
 * requireParentFragment().
 */
package com.zalrelin.messenger.savedMessage.search

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.SearchHeaderBinding as FragmentSearchHeaderBinding
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.SimpleTextWatcher
import com.zalrelin.messenger.utils.debounce
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

@AndroidEntryPoint
class Search : Hilt_Search() {

    private val binding by viewBinding { DataBindingUtil.bind<FragmentSearchHeaderBinding>(it)!! }
    /**
     * Scoped to the parent fragment so both fragments see the same searchState;
     * requireParentFragment throws IllegalStateException if this fragment has no parent.
     */
    private val viewModel by viewModels<SearchViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Lazy, so the scope is built on first use, when the view model it is parented to can be
     * reached; the debounced function is built on this same scope, so cancel() reaches its pending
     * calls.
     */
    private val searchScope by lazy { createSearchScope() }
    private val debouncedSearch by lazy { createDebouncedSearch() }

    private fun resetSearch() {
        searchScope.cancel()
        viewModel.clearSearchResults()
    }

    private fun createDebouncedSearch(): (String) -> Unit {
        return searchScope.debounce {
            submitQuery(it)
        }
    }

    private fun submitQuery(query: String) {
        viewModel.updateQuery(query)
    }

    // Supervised by the view model's job, so pending searches end with the view model.
    private fun createSearchScope(): SearchScope {
        // The Default dispatcher means submitQuery runs off the main thread, where
        // MutableStateFlow.update is still safe because it updates atomically.
        return SearchScope(CoroutineScope(Dispatchers.Default + SupervisorJob(viewModel.viewModelScope.coroutineContext[Job])))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentSearchHeaderBinding.inflate(inflater, container, false).root
    }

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
        // Clears any earlier query and dismissed flag before the input is filled, so the header
        // starts from a fresh SearchState.
        viewModel.resetState()
        with(binding.toolbar) {
            setToolbar(this, ToolbarConfig())
            setNavigationOnClickListener { onNavigationClick(it) }
        }
        with(binding.searchInput) {
            setOnEditorActionListener { v, actionId, event ->
                onEditorAction(v, actionId, event)
            }
            // Set before the text watcher is attached, so filling the field does not start a
            // search.
            setText(viewModel.searchState.value.debouncedQuery)
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    // Whitespace-only text such as "  " counts as blank and resets the search; "ab
                    // " is not blank and is sent untrimmed.
                    if (!s.isBlank()) {
                        debouncedSearch(s.toString())
                    } else {
                        resetSearch()
                    }
                }
            })
        }
        with(binding.icon) {
            setOnClickListener { onClearClick(it) }
        }

        // Bound to the view lifecycle, so the callback goes away with the view; while it is
        // registered it takes every back press and dismisses the search instead of the default
        // back action.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismissSearch()
                }
            },
        )
    }

    private fun onNavigationClick(view: View) {
        dismissSearch()
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search key is consumed, which just hides the keyboard because searching runs
        // from text changes; other actions return false so their default handling still happens.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(view)
            return true
        }
        return false
    }

    private fun onClearClick(view: View) {
        // Emptying the field fires the watcher's blank branch, which cancels pending searches and
        // clears the query.
        binding.searchInput.setText("")
    }

    private fun dismissSearch() {
        viewModel.dismissSearch()
        KeyboardUtils.hideKeyboard(binding.searchInput)
        resetSearch()
        // With no parent fragment the safe calls skip removal; commit() only schedules the
        // transaction, so the fragment is removed later on the main thread.
        parentFragment?.childFragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    class SearchScope(
        private val coroutineScope: CoroutineScope,
    ) {
        fun cancel() {
            // Cancels the scope's children and with them any pending debounced submission.
            coroutineScope.coroutineContext.cancelChildren()
        }

        fun debounce(f: (String) -> Unit): (String) -> Unit {
            return debounce(coroutineScope = coroutineScope, f = f)
        }
    }
}
