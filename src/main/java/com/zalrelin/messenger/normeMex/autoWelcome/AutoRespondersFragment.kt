/*
 * Shows the current organization's auto responders, either auto-welcome ones or away-message ones,
 * chosen by the fragment's AUTO_WELCOME argument, and lets the user create or edit one.
 * onViewCreated sets up the toolbar and its plus item, links progress to the shared model,
 * registers the error and data observers, attaches the list controller and then asks the model to
 * load. Each data emission is filtered by the type of each group's first trigger and handed to the
 * controller. When nothing matches, the empty-state stub shows an education screen instead. Every
 * path to the editor goes through openEditor, which builds the argument bundle and swaps the
 * content container onto the back stack.
 */
package com.zalrelin.messenger.normeMex.autoWelcome

import app.theme.SpruceColorProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.Observer
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.normeMex.autoWelcome.edit.EditNormeMex
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.interactor.AutoRespondersInteractor
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showComposeContent as setEmptyStateContent
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AutorespondersBinding as FragmentAutorespondersBinding
import javax.inject.Inject
import app.theme.SpruceTheme
import com.zalrelin.messenger.normeMex.autoWelcome.AutoReplyEducation as AwayMessageEducation

@AndroidEntryPoint
class AutoRespondersFragment : Hilt_AutoRespondersFragment() {

    /**
     * Injected interactor that loadAutoResponders passes to the model together with the
     * organization id.
     */
    @Inject
    lateinit var getAutoResponders: AutoRespondersInteractor

    private val binding by viewBinding { DataBindingUtil.bind<FragmentAutorespondersBinding>(it)!! }
    /**
     * Scoped to the host activity rather than this fragment, so it is not recreated along with
     * this fragment's view.
     */
    private val model: ViewModel by activityViewModels()
    private val progressModel: ProgressViewModel by activityViewModels()

    /**
     * Lazy, because building it needs resources, which require an attached fragment. Its first use
     * is setController in onViewCreated. The callbacks forward the controller's own autoWelcome
     * flag instead of reading the argument.
     */
    private val controller: Controller by lazy {
        Controller(resources, object : Controller.Callback {
            override fun onAddClicked(autoWelcome: Boolean) {
                openEditor(autoWelcome = autoWelcome)
            }

            override fun onGroupClicked(normeMex: NormeMexGroup, autoWelcome: Boolean) {
                openEditor(normeMex, autoWelcome)
            }
        })
    }

    /**
     * A null group means a new responder, so the id and title extras are stored as null. The key
     * extra falls back to a fresh id as noted below.
     */
    private fun openEditor(normeMex: NormeMexGroup? = null, autoWelcome: Boolean = false) {
        val bundle = Bundle().apply {
            putString("AUTO_RESPONDER_ID", normeMex?.id)
            putString("AUTO_RESPONDER_TITLE", normeMex?.title)
            putBoolean("AUTO_WELCOME", autoWelcome)
            // Falls back to a fresh id when a new auto responder is created
            putString("key", normeMex?.id ?: ContactUtils.newUuid())
        }
        // addToBackStack lets Back return to this list after the editor replaces R.id.content.
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<EditNormeMex>(R.id.content, args = bundle)
            addToBackStack(null)
        }
    }

    private fun loadAutoResponders() {
        model.autoResponders(getAutoResponders, Session.getOrganizationId())
    }

    /**
     * requireArguments throws if the fragment was added without arguments. A missing key yields
     * false, which selects away-message mode.
     */
    private fun isAutoWelcome(): Boolean {
        return requireArguments().getBoolean("AUTO_WELCOME", false)
    }

    /**
     * Each group needs at least one trigger, or first() throws, and only that first trigger
     * decides the mode. For example, with three groups of which two start with a new-patient
     * trigger, auto-welcome mode shows two and away mode shows at most one.
     */
    private fun updateAutoResponders(list: List<AutoRespondersQuery.NormeMexGroup>, autoWelcome: Boolean) {
        if (autoWelcome) {
            val autoWelcomeResponders = list.filter {
                it.normeMexGroup.triggers.first().onNewPatientNormeMexTrigger != null
            }
            if (autoWelcomeResponders.isEmpty()) {
                // The insets pad the bottom for the system bars or the keyboard, whichever is
                // larger, so the education content is not covered.
                binding.emptyStateStub.setEmptyStateContent {
                    val insets = WindowInsets.systemBars.union(WindowInsets.ime).only(WindowInsetsSides.Bottom)
                    SpruceTheme {
                        AutoWelcomeEducation(
                            modifier = Modifier.fillMaxWidth().fillMaxHeight()
                                .background(SpruceColorProvider.colors.background)
                                .windowInsetsPadding(insets)
                        ) {
                            // Uses isAutoWelcome() rather than the parameter. The two are equal
                            // here because the only caller passes isAutoWelcome().
                            openEditor(autoWelcome = isAutoWelcome())
                        }
                    }
                }
            } else {
                // The safe call means nothing is hidden when the stub has no root view yet.
                binding.emptyStateStub.root?.isVisible = false
            }
            // Assigned even when empty, so the list clears instead of keeping stale rows.
            controller.autoResponders = autoWelcomeResponders
        } else {
            val awayShowItems = list.filter {
                it.normeMexGroup.triggers.first().onAwayMessageNormeMexTrigger != null
            }
            if (awayShowItems.isEmpty()) {
                binding.emptyStateStub.setEmptyStateContent {
                    val insets = WindowInsets.systemBars.union(WindowInsets.ime).only(WindowInsetsSides.Bottom)
                    SpruceTheme {
                        AwayMessageEducation(
                            modifier = Modifier.fillMaxWidth().fillMaxHeight()
                                .background(SpruceColorProvider.colors.background)
                                .windowInsetsPadding(insets)
                        ) {
                            openEditor(autoWelcome = isAutoWelcome())
                        }
                    }
                }
            } else {
                binding.emptyStateStub.root?.isVisible = false
            }
            controller.autoResponders = awayShowItems
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the layout; the binding property later binds to this returned root.
        return FragmentAutorespondersBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar.toolbar as Toolbar
        setToolbar(
            toolbar,
            ToolbarConfig(getString(if (isAutoWelcome()) R.string.auto_welcome_messages else R.string.autoreplies))
        )
        toolbar.run {
            inflateMenu(R.menu.plus)
            // Returning true consumes the plus item. Other ids return false and stay unhandled
            // here.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.plus -> {
                        openEditor(autoWelcome = isAutoWelcome())
                        true
                    }
                    else -> false
                }
            }
        }

        model.bindProgress(viewLifecycleOwner, progressModel, binding.progress)

        binding.list.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
            }
        )
        model.error.observe(viewLifecycleOwner, EventObserver { error -> error.showError(requireContext()) })
        model.autoRespondersData.observe(viewLifecycleOwner, Observer {
            // A null emission is treated as an empty list, which brings up the education screen.
            updateAutoResponders(it?.autoResponders ?: emptyList(), isAutoWelcome())
        })
        binding.list.setController(controller)
        // Runs after the observers are registered, so the resulting data and errors reach them.
        loadAutoResponders()
    }

}
