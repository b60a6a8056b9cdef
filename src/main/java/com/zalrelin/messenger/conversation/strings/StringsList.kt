/*
 * Fragment screen for editing a set of tags: it shows Controller's list in a recycler, drives the
 * list's query from a character-filtered text input and pushes selection changes into a shared
 * ViewModel. The ViewModel's stringsData fills the controller, and each tap clears the input and
 * writes the current selection back. The Done menu item emits the added and removed tags as a
 * TagsUpdate event and pops the fragment. Back pops directly when nothing changed; otherwise it
 * opens a message dialog with request code -100, whose answer arrives through the activity-scoped
 * dialog ViewModel.
 */
package com.zalrelin.messenger.conversation.strings

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.FragmentConversationAddTagsBinding
import com.zalrelin.messenger.ui.NavMessageDialog
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.ui.showMessageDialog
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.FragmentEventObserver
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.SimpleTextWatcher
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import app.ui.CharacterFilter
import app.ui.models.CheckedItemModel

class StringsList : BaseFragment() {

    private val binding by viewBinding { DataBindingUtil.bind<FragmentConversationAddTagsBinding>(it)!! }
    /**
     * Lazy so arguments and the activity are available when it is first touched in onViewCreated.
     */
    private val viewModel by lazy { createViewModel() }
    private val dialogViewModel by activityViewModels<NavMessageDialog.NavMessageDialogViewModel>()
    private val controller by lazy { createController() }
    /**
     * Defaults to true both when the argument is missing and when there are no arguments at all.
     */
    private val allowSearch by lazy { arguments?.getBoolean("allowSearch", true) ?: true }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentConversationAddTagsBinding.inflate(inflater, container, false).root
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops so it does not linger over the next screen.
        KeyboardUtils.hideKeyboard(binding.tagInput)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(view)
        val toolbar = binding.tagListBinding!!.toolbar as Toolbar
        setToolbar(toolbar, ToolbarConfig(getString(R.string.edit_tags)))
        toolbar.inflateMenu(R.menu.done_light)
        // Done saves and consumes the click; any other item returns false so it is left to other
        // handlers.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.done -> {
                    saveAndClose()
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }

        val recycler = binding.tagRecycler
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
        recycler.addItemDecoration(divider)
        binding.tagRecycler.setController(controller)

        // Dialog results come back through the activity-scoped ViewModel; onDialogResult ignores
        // any whose request code is not -100.
        dialogViewModel.liveEvent.observe(
            viewLifecycleOwner,
            FragmentEventObserver(this, onUnhandledContent = ::onDialogResult)
        )

        viewModel.error.observe(viewLifecycleOwner, EventObserver(::onError))
        // Each emission replaces the controller's strings and both selection lists.
        viewModel.stringsData.observe(viewLifecycleOwner, ::onStringsLoaded)

        // Allows only ASCII letters, digits, underscore and hyphen; each typed character is tested
        // alone as a one-character string.
        val interestingCharacters = Regex("^[a-zA-Z0-9_-]+\$")
        fun Char.matchesFilterChar(): Boolean =
            interestingCharacters.matches(toString())
        // Every character passes through this regex test via CharacterFilter, so the query and any
        // tag created from it are limited to that character set.
        binding.tagInput.filters = arrayOf<InputFilter>(CharacterFilter {
            it.matchesFilterChar()
        })

        binding.tagInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Every edit becomes the controller's query; unchanged text does not trigger a
                // rebuild.
                controller.query = s.toString()
            }
        })

        // With search disabled, tagGroup is hidden.
        if (!allowSearch)
            binding.tagGroup.setVisibilityIfChanged(View.GONE)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With no added or removed tags, back just pops this fragment.
                if (!hasChanges()) {
                    parentFragmentManager.popBackStack()
                    return
                }
                val bundle = Bundle().apply {
                    putString("tag", tag)
                }

                // Request code -100 must match the check in onDialogResult, or the answer is
                // ignored.
                MessageDialogFragment.MessageDialogBuilder()
                        .setRequestCode(-100)
                        .setArguments(bundle)
                        .setTitle(getString(R.string.save_changes))
                        .setPositiveText(getString(R.string.save))
                        .setNegativeText(getString(R.string.cancel)).showMessageDialog(
                    childFragmentManager,
                    this@StringsList,
                    "change_tags"
                )
            }
        })
    }

    /**
     * Positive (-1) saves and closes, negative (-2) discards by popping; any other event leaves
     * the screen open.
     */
    private fun onDialogResult(it: NavMessageDialog.NavMessageDialogEvent) {
        if (it.requestCode != -100)
            return
        when (it.event) {
            -1 -> saveAndClose()
            -2 -> parentFragmentManager.popBackStack()
            else -> { /* do nothing */ }
        }
    }

    private fun onError(it: Exception) {
        DialogUtils.showErrorDialog(it, requireContext())
    }

    private fun onStringsLoaded(stringsData: ViewModel.StringsData) {
        // Copied into a mutable list because the controller appends newly created strings to it.
        controller.allStrings = stringsData.allStrings.toMutableList()
        controller.originalSelectedStrings = stringsData.originallySelectedStrings
        controller.currentlySelectedStrings = stringsData.currentlySelectedStrings
        // An explicit build is needed because, unlike query, these property setters do not request
        // one.
        controller.requestModelBuild()
    }

    /**
     * Only the net difference counts: ticking a tag off and then on again yields no change.
     */
    private fun hasChanges(): Boolean = controller.addedTags.isNotEmpty() || controller.removedTags.isNotEmpty()
    private fun saveAndClose() {
        if (hasChanges()) {
            // The update event is emitted only when something changed; the fragment pops either
            // way.
            viewModel.stringsUpdate.value = Event(
                ViewModel.TagsUpdate(
                    controller.addedTags, controller.removedTags
                )
            )
        }

        parentFragmentManager.popBackStack()
    }

    private fun createController(): Controller {
        return Controller(resources, object : Controller.SelectionCallback {
            override fun onTap(holder: CheckedItemModel.Holder) {
                // Clearing the input empties the query, so the full list reappears after each tap.
                binding.tagInput.setText("")
                // Pushes the controller's selection to the ViewModel after every tap.
                viewModel.updateCurrentlySelectedStrings(controller.currentlySelectedStrings)
            }
        })
    }

    private fun createViewModel(): ViewModel {
        // A blank key uses the activity's default ViewModel; a non-blank key gives a separate
        // instance stored under that key in the same activity.
        val viewModelKey = arguments?.getString("key") ?: ""
        return if (viewModelKey.isBlank()) {
            ViewModelProvider(requireActivity()).get(ViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity()).get(viewModelKey, ViewModel::class.java)
        }
    }

    private fun applyWindowInsets(v: View) {
        // toolbar, list, input
        val toolbar = binding.tagListBinding!!.toolbar
        val recycler = binding.tagRecycler
        // Base paddings are read once, outside the listener, so every inset pass adds insets to
        // the original padding instead of stacking on earlier passes.
        val inputLeft = binding.tagInput.paddingLeft
        val inputRight = binding.tagInput.paddingRight
        val labelLeft = binding.emptyView.paddingLeft
        val labelRight = binding.emptyView.paddingRight
        // Including the IME type makes the bottom inset grow while the keyboard is shown, lifting
        // the recycler's content above it.
        ViewCompat.setOnApplyWindowInsetsListener(v) { _, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.ime() or
                        WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )

            // Only the toolbar takes the top inset and only the recycler takes the bottom; the
            // input and empty view keep their own padding plus the side insets.
            toolbar?.updatePadding(left = insets.left, top = insets.top, right = insets.right)
            recycler?.updatePadding(left = insets.left, right = insets.right, bottom = insets.bottom)
            binding.tagInput.updatePadding(left = inputLeft + insets.left, right = inputRight + insets.right)
            binding.emptyView.updatePadding(left = labelLeft + insets.left, right = labelRight + insets.right)
            // Return CONSUMED if you don't want the window insets to keep being
            // passed down to descendant views.
            windowInsets
        }
    }

    companion object
}
