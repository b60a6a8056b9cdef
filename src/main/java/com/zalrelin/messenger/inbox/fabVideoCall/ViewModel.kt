/*
 * Keeps the state behind a screen that starts video calls and threads: one destination chip at a
 * time, the outbound endpoint to use, destination suggestions, and one-shot results and errors.
 * Chips are added or removed through methods that mutate the list in place and then reassign it,
 * so observers of chips are notified. Endpoint LiveData derive from endpointsUpdated, which init
 * fires once. The launchers (videoCall, createThread, sendSecureMessageInvite) run in
 * viewModelScope with progress tracking. They report outcomes through videoCallRes, thread or
 * error; sendSecureMessageInvite sets none of them.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import android.telephony.PhoneNumberUtils
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.requests.CreateCallInput
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.CreateCallPayload
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.domain.apollo.fragment.Thread
import com.zalrelin.messenger.domain.apollo.type.CreateThreadInput
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.interactor.CreateThreadInteractor
import com.zalrelin.messenger.domain.interactor.DestinationSuggestionsUseCase
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.combineLatest
import com.zalrelin.messenger.utils.ResponseUtils
import app.error.DetailedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber
import java.util.Locale

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {

    /**
     * Failures from videoCall and createThread are published here, wrapped in Event.
     */
    val error = MutableLiveData<Event<Exception>>()
    /**
     * Starts as an empty list and stays non-null, so the ?.apply calls below always reach the
     * list.
     */
    val chips = MutableLiveData<MutableList<Chip>>(mutableListOf())
    val organization by lazy { Session.getOrganization() }

    /**
     * Mutates the current list and writes the same instance back to chips. The reassignment is
     * what lets observers see the change. With clear=true the list ends with exactly this one
     * chip.
     */
    private fun addChipInternal(chip: Chip, clear: Boolean) {
        chips.value = chips.value?.apply {
            if (clear) {
                clear()
            }
            add(chip)
        }
    }

    /**
     * Replaces any existing chip, so after this call the list holds one chip. For example [A, B]
     * plus C gives [C].
     */
    fun addChip(chip: Chip) {
        addChipInternal(chip, true)
    }

    /**
     * MutableList.remove drops the first element equal to chip under the subclasses' equals, and
     * leaves the list as it is when nothing matches.
     */
    fun removeChip(chip: Chip) {
        chips.value = chips.value?.apply {
            remove(chip)
        }
    }

    /**
     * Does nothing when the list is empty. Because removal goes through equals, a duplicate
     * earlier in the list would be removed in place of the last one.
     */
    fun removeLastChip() {
        chips.value?.lastOrNull()?.let {
            removeChip(it)
        }
    }

    val endpointsUpdated = EndpointUtils.createEndpointsUpdated()

    // Emit once so the endpoint mappings below are computed right away
    init {
        endpointsUpdated.value = Event(Unit)
    }


    /**
     * Recomputed on each endpointsUpdated emission. It keeps only available outbound endpoints
     * whose channel is APP.
     */
    val availableSecureOutboundEndpoints =
        endpointsUpdated.map {
            EndpointUtils.currentEndpoints.availableOutboundEndpoints.asSequence().filter {
                it.channelEnum == ChannelType.APP
            }
        }

    /**
     * Same filter as above, but applied to the default outbound endpoints.
     */
    val defaultSecureOutboundEndpoints =
        endpointsUpdated.map {
            EndpointUtils.currentEndpoints.defaultOutboundEndpoints.asSequence().filter {
                it.channelEnum == ChannelType.APP
            }
                ?: sequenceOf()
        }

    /**
     * Prefers the first default APP endpoint and otherwise takes the first available one. It is
     * null when both sequences are empty. For example, defaults [] and available [E1, E2] give E1.
     */
    val defaultEndPoint = combineLatest(defaultSecureOutboundEndpoints, availableSecureOutboundEndpoints) { t1, t2 ->
        t1?.firstOrNull() ?: t2?.firstOrNull()
    }
    /**
     * Starts from the computed default. The cast lets callers set a different endpoint on the
     * result of map.
     */
    val selectedOutboundEndpoint = defaultEndPoint.map { it } as MutableLiveData<Endpoint?>

    val videoCallRes = MutableLiveData<Event<CreateCallPayload.CreateCallResponse>>()

    /**
     * A successful response sets videoCallRes only when createVideoCall is present in the body. A
     * successful body without it publishes nothing.
     */
    fun videoCall(callInput: CreateCallInput) = viewModelScope.launchAndTrackProgress {
        try {

            val response: retrofit2.Response<CreateCallPayload> =
                withContext(Dispatchers.IO, PortInRequestDraftCollector(callInput))

            if (ResponseUtils.isResponseSuccessful(response)) {
                response.body()?.data?.createVideoCall?.let {
                    videoCallRes.value = Event(it)
                }
            } else {
                // For a non-successful response, the message from ResponseUtils is wrapped in a
                // DetailedException. It is logged and sent to error, the same as a thrown
                // exception.
                DetailedException(ResponseUtils.errorMessageOf(response)).let {
                    Timber.d(it)
                    error.value = Event(it)
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }


    val queryResult = MutableLiveData<DestinationSuggestionsResponse>()

    fun fetchDestinationSuggestions(query: String,
                                    createThreadMethod: CreateThreadMethod,
                                    destinationSuggestions: DestinationSuggestionsUseCase) =
        viewModelScope.launchAndTrackProgress {
            // Each successful response replaces queryResult, tagged with this query.
            fetchDestinationSuggestions(destinationSuggestions, createThreadMethod, query)
        }

    /**
     * Each chip supplies a display title, a key and a secure flag. Each subclass defines equality
     * over its constructor fields.
     */
    sealed class Chip {
        abstract fun getTitle(): String
        abstract fun getKey(): String
        abstract fun isSecure(): Boolean

        class CustomChip(
            private val query: String,
            private val destination: String,
            private val category: EntityCategory? = null
        ) : Chip() {
            /**
             * Phone numbers are formatted for the device's country, so title and key show the
             * formatted form. When formatNumber returns null, the raw destination is used.
             */
            private val resolvedDestination: String =
                if (ContactUtils.looksLikePhoneNumber(destination)) {
                    PhoneNumberUtils.formatNumber(
                        destination,
                        Locale.getDefault().country
                    ) ?: destination
                } else {
                    destination
                }

            /**
             * Title and key are the same formatted string. For example, a CustomChip built from a
             * destination that is not a phone number uses that destination unchanged for both.
             */
            override fun getTitle(): String {
                return resolvedDestination
            }

            override fun getKey(): String {
                return resolvedDestination
            }

            /**
             * Custom entries are never treated as secure.
             */
            override fun isSecure(): Boolean {
                return false
            }

            fun getCategory(): EntityCategory? {
                return category
            }

            fun getDestination(): String {
                return destination
            }


            /**
             * Compares the raw destination rather than resolvedDestination, along with query and
             * category. Two chips built from the same input are equal even if the device locale
             * changes between their creation.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CustomChip) return false

                if (query != other.query) return false
                if (destination != other.destination) return false
                if (category != other.category) return false

                return true
            }

            /**
             * Uses the usual 31 multiplier over the same three fields as equals, so equal chips
             * hash the same. A null category contributes 0.
             */
            override fun hashCode(): Int {
                var result = query.hashCode()
                result = 31 * result + destination.hashCode()
                result = 31 * result + (category?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "CustomChip(query=$query, destination=$destination, category=$category)"
            }


        }

        class EndpointChip(
            private val simpleEntity: SimpleEntity?,
            private val endpoint: Endpoint
        ) : Chip() {

            override fun getTitle(): String {
                return endpoint.displayValue
            }

            override fun getKey(): String {
                return endpoint.calculateKey()
            }

            /**
             * Secure only when the endpoint's channel is VIDEO.
             */
            override fun isSecure(): Boolean {
                return endpoint.channelEnum == ChannelType.VIDEO
            }

            fun getEndpoint(): Endpoint {
                return endpoint
            }


            /**
             * Equality covers both the optional entity and the endpoint. The same endpoint reached
             * through a different entity gives a different chip.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is EndpointChip) return false

                if (simpleEntity != other.simpleEntity) return false
                if (endpoint != other.endpoint) return false

                return true
            }

            override fun hashCode(): Int {
                var result = simpleEntity?.hashCode() ?: 0
                result = 31 * result + endpoint.hashCode()
                return result
            }

            override fun toString(): String {
                return "EndpointChip(simpleEntity=$simpleEntity, endpoint=$endpoint)"
            }

        }

        class DestinationSuggestionChip(
            private val query: String,
            private val destination: DestinationSuggestionsQuery.Destination
        ) : Chip() {
            /**
             * Converted once at construction and then used only for getKey.
             */
            private val endpoint = destination.destinationEndpoint.endpoint.toEndpoint()

            override fun getTitle(): String {
                return destination.name
            }

            override fun getKey(): String {
                return endpoint.calculateKey()
            }

            /**
             * Taken from the suggestion's avatar rather than from the endpoint's channel.
             */
            override fun isSecure(): Boolean {
                return destination.avatar.avatar.isSecure
            }

            fun getDestination(): DestinationSuggestionsQuery.Destination {
                return destination
            }

            /**
             * The query is part of equality. The same destination suggested for two different
             * queries gives unequal chips.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DestinationSuggestionChip) return false

                if (query != other.query) return false
                if (destination != other.destination) return false

                return true
            }

            override fun hashCode(): Int {
                var result = query.hashCode()
                result = 31 * result + destination.hashCode()
                return result
            }

            override fun toString(): String {
                return "DestinationSuggestionChip(query=$query, destination=$destination)"
            }

        }
    }

    val thread = MutableLiveData<Event<Thread>>()

    /**
     * Only one creation runs at a time; the mutex is held from lock until the finally block
     * releases it. postValue is used to publish each thread emitted by the flow's collect.
     */
    fun createThread(createThreadInput: CreateThreadInput, createThread: CreateThreadInteractor) = viewModelScope.launchAndTrackProgress {
        // Ignore the request while another thread creation is running
        if (mutex.isLocked) {
            return@launchAndTrackProgress
        }

        try {
            mutex.lock("createThread")
            createThread.execute(createThreadInput).collect {
                it.data?.createThread?.thread?.thread?.let { created -> thread.postValue(Event(created)) }
            }

        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)

        } finally {
            mutex.unlock("createThread")
        }
    }

    /**
     * Collects the flow on Dispatchers.IO and discards every emitted value. Nothing is written to
     * the LiveData here.
     */
    fun sendSecureMessageInvite(sendSecureMessageInviteInputInput: SendSecureMessageInviteInput, sendSecureMessageInvite: SendSecureMessageInviteUseCase) = viewModelScope.launchAndTrackProgress {
        Dispatchers.IO {
            sendSecureMessageInvite.execute(sendSecureMessageInviteInputInput).collect {
            }
        }
    }

    /**
     * Used only by createThread, where the owner tag passed to lock and unlock is "createThread".
     */
    private val mutex = Mutex()

    /**
     * A data class, so equality includes the query, the loading flag and data even though they are
     * private. The loading flag can be set while data is still null.
     */
    data class DestinationSuggestionsResponse(
        private val query: String,
        private val loading: Boolean,
        private val data: DestinationSuggestionsQuery.Data? = null
    ) {

        fun getQuery(): String {
            return query
        }

        fun isLoading(): Boolean {
            return loading
        }

        fun getData(): DestinationSuggestionsQuery.Data? {
            return data
        }
    }
}
