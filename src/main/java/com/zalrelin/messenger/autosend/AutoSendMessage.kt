/*
 * Turns a Uri passed in the fragment arguments into a request to create a secure thread, and opens
 * the new thread when the request succeeds. onCreate finishes the host activity at once if there
 * is no Uri. Otherwise onViewCreated subscribes to the shared view model's error and
 * thread-created events, then builds a CreateThreadInput from the Uri's query parameters and hands
 * it, together with the injected interactor, to the view model. A failure while building the input
 * is logged and also finishes the activity.
 */
package com.zalrelin.messenger.autosend

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.fragment.Thread
import com.zalrelin.messenger.domain.apollo.type.CreateThreadInput
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.MessageInput
import com.zalrelin.messenger.domain.interactor.CreateThreadInteractor
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory.newThreadIntent
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class AutoSendMessage : Hilt_AutoSendMessage() {

    @Inject
    lateinit var createThread: CreateThreadInteractor

    /**
     * Read once, on first access in onCreate, and then cached for the fragment's lifetime.
     */
    private val uri by lazy { readUriArgument() }

    /**
     * The view model is scoped to the host activity rather than to this fragment; the factory gets
     * the application and this fragment as its saved-state owner.
     */
    private val viewModel: ViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    private fun readUriArgument(): Uri? {
        // Missing arguments become an empty bundle, so a missing "uri" key yields null instead of
        // throwing.
        return getArgumentsOrEmpty().getParcelable("uri")
    }

    private fun showError(it: Exception) {
        it.showError(requireContext())
    }

    /**
     * Opens the created thread in the session's current organization, then finishes the host
     * activity so this screen does not stay behind it.
     */
    private fun onThreadCreated(thread: Thread) {
        startActivity(
            newThreadIntent(
                context,
                "",
                Session.getOrganizationId(),
                thread.id,
                false
            )
        )
        requireActivity().finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not stop this fragment's lifecycle, so onViewCreated may still run; it
        // repeats the null check for that reason.
        if (uri == null) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.modal_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uri = uri ?: return

        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            showError(error)
        })

        viewModel.threadCreated.observe(viewLifecycleOwner, EventObserver { thread ->
            onThreadCreated(thread)
        })

        // Only errors raised while building the input are caught here; failures of the request
        // itself reach the error LiveData instead.
        try {
            val toEndpointAddressableValue = uri.getQueryParameter("toEndpointAddressableValue")
            // present() wraps the value even when the parameter is missing, so uuid, subject and
            // the sender are sent as explicit nulls rather than left out.
            val uuid = Optional.present(uri.getQueryParameter("uuid"))
            val subject = Optional.present(uri.getQueryParameter("subject"))
            val createThreadMethod = Optional.present(CreateThreadMethod.SECURE)
            val organizationId = Session.getOrganizationId()
            val fromEndpointAddressableValue =
                Optional.present(uri.getQueryParameter("fromEndpointAddressableValue"))

            // Unlike the fields above, a missing recipient gives Absent and the field is left out;
            // a value "x" gives present(listOf("x")).
            val toEndpointAddressableValues =
                Optional.presentIfNotNull(toEndpointAddressableValue?.let { listOf(it) })

            // A missing "message" parameter becomes empty, non-internal text.
            val message = Optional.present(
                MessageInput(
                    `internal` = false,
                    text = uri.getQueryParameter("message") ?: ""
                )
            )

            val input = CreateThreadInput(
                fromEndpointAddressableValue = fromEndpointAddressableValue,
                method = createThreadMethod,
                msg = message,
                organizationID = organizationId,
                subject = subject,
                toExistingEndpointAddressableValues = toEndpointAddressableValues,
                uuid = uuid,
            )

            viewModel.createThread(input, createThread)
        } catch (e: Exception) {
            Timber.e(e, "can't send auto message uri %s", uri.toString())
            requireActivity().finish()
        }
    }
}
