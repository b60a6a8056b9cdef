package com.zalrelin.messenger.conversation.create

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.conversation.form.FormState
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.DateFormatter2
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

class CreateNewConversation : Fragment() {

    class FragmentProvider(private val fragment: Fragment): () -> Fragment {
        override fun invoke(): Fragment {
            return fragment
        }

    }

    class ViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Uses the activity's store, so ViewModels obtained through it are shared by every
            // fragment of that activity.
            return fragment.requireActivity().viewModelStore
        }

    }

    class ViewModelFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Uses the activity's factory, which matches the activity-scoped store above.
            return fragment.requireActivity().defaultViewModelProviderFactory
        }

    }

    class ViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // An explicit extrasProducer wins; the activity's default extras are used only when it
            // is null or returns null.
            return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }

    }

    class ViewModelOwnerFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val owner = ownerDelegate.value
            // Prefers the owner's own default factory and falls back to this fragment's factory
            // when the owner has none.
            if (owner is HasDefaultViewModelProviderFactory) {
                (owner.defaultViewModelProviderFactory)?.let { return it }
            }

            return fragment.defaultViewModelProviderFactory
        }

    }

    class ViewModelExtrasFallbackProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Same rule as ViewModelExtrasProvider: the caller's extras first, then the activity
            // defaults.
            return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }

    }

    class DestinationSuggestionHandler(private val conversation: CreateNewConversation): Controller.Callback2 {
        override fun onDestinationSelected(query: String, destination: DestinationSuggestionsQuery.Destination) {
            // Both inputs are cleared before the selection is handed on, and suggestions are
            // cleared after, so stale query text cannot trigger a new search.
            conversation.getBindingOf().to.text?.clear()
            conversation.getBindingOf().queryField.text?.clear()
            conversation.onDestinationSelected(query, destination)
            conversation.clearQueryResultOf()
        }

        override fun onProfileClicked(tokenForEntityProfile: String, destination: DestinationSuggestionsQuery.Destination) {
            // Opens the profile only; the entered query and the current selection are left
            // untouched.
            conversation.startActivity(ScreenIntents.tokenProfileIntent(conversation.context, tokenForEntityProfile))
        }

        override fun onCustomQueryClicked(query: String, destination: String) {
            conversation.getBindingOf().to.text?.clear()
            conversation.getBindingOf().queryField.text?.clear()
            // A free-typed destination goes through onPatientSelected rather than
            // onDestinationSelected, with the same clearing before and after.
            conversation.onPatientSelected(query, destination)
            conversation.clearQueryResultOf()
        }

    }

    /**
     * Shows the endpoint result once, on the first onResume after registration. A nonzero delayMs
     * defers it in a coroutine.
     */
    class EndpointResultObserver(private val fragment: Fragment, private val delayMs: Long, private val guaranteedRun: Boolean, private val conversation: CreateNewConversation, private val entity: SimpleEntity, private val endpoint: Endpoint): BaseLifecycleObserver() {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // Unregistering before any work makes this a one-shot observer, so later resumes never
            // show the result again.
            fragment.viewLifecycleOwner.lifecycle.removeObserver(this)

            // With no delay, the result is applied synchronously inside onResume, while the view
            // is known to be resumed.
            if (delayMs == 0L) {
                conversation.showEndpointResult(entity, endpoint)
                return
            }

            // The coroutine is tied to the view lifecycle, so destroying the view cancels the
            // pending delay and nothing is shown.
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(delayMs)
                    // When guaranteedRun is false, the result is dropped if the view left RESUMED
                    // during the delay. When it is true, it still runs whenever the scope is
                    // alive, for example while paused.
                    if (!guaranteedRun && fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return@launch
                    }

                    conversation.showEndpointResult(entity, endpoint)

                } catch (e: CancellationException) {
                    Logger.d(e)
                }
            }
        }
    }

    /**
     * Applies a FormState to the form views once, on the first onResume. It uses the same delay
     * and guaranteedRun rules as EndpointResultObserver.
     */
    class BindFormStateObserver(private val fragment: Fragment, private val delayMs: Long, private val guaranteedRun: Boolean, private val conversation: CreateNewConversation, private val formState: FormState): BaseLifecycleObserver() {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // This must come first so the form state is bound only once per registration.
            fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
            if (delayMs == 0L) {
                conversation.getBindingOf().createNewBanner.visibility = (if (formState.showNew) View.VISIBLE else View.GONE)
                conversation.getBindingOf().fromParent.setVisibilityIfChanged(if (formState.showFrom) View.VISIBLE else View.GONE)
                conversation.getBindingOf().titleParent.setVisibilityIfChanged(if (formState.showSubject) View.VISIBLE else View.GONE)
                conversation.getBindingOf().membersParent.setVisibilityIfChanged(if (formState.showMembers) View.VISIBLE else View.GONE)
                conversation.getBindingOf().fileToParent.setVisibilityIfChanged(if (formState.showFileTo) View.VISIBLE else View.GONE)
                conversation.getBindingOf().toParent.setVisibilityIfChanged(if (formState.showTo) View.VISIBLE else View.GONE)
                // The input follows both flags. toParent can stay visible with the field hidden
                // once no more recipients are allowed.
                conversation.getBindingOf().to.setVisibilityIfChanged(if (formState.showTo && formState.allowMoreRecipients) View.VISIBLE else View.GONE)
                conversation.getBindingOf().pickContact.setVisibilityIfChanged(if (formState.showPickContact) View.VISIBLE else View.GONE)
                // With showToHint false, the hint becomes R.string.empty. The SECURE hint also
                // depends on whether the session is a patient.
                conversation.getBindingOf().to.setHint(if (formState.showToHint) when(conversation.getCreateMethodOf()) {
                    CreateThreadMethod.EMAIL -> R.string.to_hint_email
                    CreateThreadMethod.FAX -> R.string.to_hint_fax
                    CreateThreadMethod.TEAM -> R.string.search_for_teammates
                    CreateThreadMethod.SECURE -> if (Session.isPatient()) R.string.to_hint_secure_patient else R.string.to_hint_secure
                    CreateThreadMethod.NOTE -> R.string.search_teammates
                    else -> R.string.to_hint_general
                } else R.string.empty)
                conversation.getBindingOf().queryField.setHint(if (formState.showMembersHint) R.string.search_teammates else R.string.empty)
                conversation.getBindingOf().messageField.setHint(when(conversation.getCreateMethodOf()) {
                    // The note hint embeds the time at bind, which stays fixed until the form is
                    // bound again.
                    CreateThreadMethod.NOTE -> conversation.getString(R.string.note_hint, DateFormatter2.format(System.currentTimeMillis()))
                    else -> conversation.getString(R.string.optional)
                })
                return
            }

            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(delayMs)
                    if (!guaranteedRun && fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return@launch
                    }

                    // Same binding as the immediate path above, applied after the delay when the
                    // checks pass.
                    conversation.getBindingOf().createNewBanner.visibility = (if (formState.showNew) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().fromParent.setVisibilityIfChanged(if (formState.showFrom) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().titleParent.setVisibilityIfChanged(if (formState.showSubject) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().membersParent.setVisibilityIfChanged(if (formState.showMembers) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().fileToParent.setVisibilityIfChanged(if (formState.showFileTo) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().toParent.setVisibilityIfChanged(if (formState.showTo) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().to.setVisibilityIfChanged(if (formState.showTo && formState.allowMoreRecipients) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().pickContact.setVisibilityIfChanged(if (formState.showPickContact) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().to.setHint(if (formState.showToHint) when(conversation.getCreateMethodOf()) {
                        CreateThreadMethod.EMAIL -> R.string.to_hint_email
                        CreateThreadMethod.FAX -> R.string.to_hint_fax
                        CreateThreadMethod.TEAM -> R.string.search_for_teammates
                        CreateThreadMethod.SECURE -> if (Session.isPatient()) R.string.to_hint_secure_patient else R.string.to_hint_secure
                        CreateThreadMethod.NOTE -> R.string.search_teammates
                        else -> R.string.to_hint_general
                    } else R.string.empty)
                    conversation.getBindingOf().queryField.setHint(if (formState.showMembersHint) R.string.search_teammates else R.string.empty)
                    conversation.getBindingOf().messageField.setHint(when(conversation.getCreateMethodOf()) {
                        CreateThreadMethod.NOTE -> conversation.getString(R.string.note_hint, DateFormatter2.format(System.currentTimeMillis()))
                        else -> conversation.getString(R.string.optional)
                    })

                } catch (e: CancellationException) {
                    Logger.d(e)
                }
            }
        }
    }
}
