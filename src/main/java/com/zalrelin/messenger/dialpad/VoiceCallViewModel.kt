/*
 * Starts an outbound voice call through the injected CreateVoiceCall interactor and reports the
 * outcome. createVoiceCallNow checks the network first, then collects the interactor's response
 * flow with a private collector. The collector writes into a shared Ref holder, which the method
 * reads once collection ends. A response carrying a VoIP feature gate is shown to the user and
 * reported through the callback instead of being stored. The args class rebuilds its display pair
 * through a property delegate on each access.
 */
package com.zalrelin.messenger.dialpad

import android.content.Context

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.CreateVoiceCallMutation
import com.zalrelin.messenger.domain.apollo.type.CreateVoiceCallInput
import com.zalrelin.messenger.domain.interactor.CreateVoiceCall
import com.zalrelin.messenger.utils.ContextUtils
import com.zalrelin.messenger.utils.FeatureGate
import com.zalrelin.messenger.utils.showFeatureGate

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class VoiceCallViewModel(
    private val call: CreateVoiceCall
) : BaseViewModel() {

    data class CreateVoiceCallResponse(
        val args: CreateVoiceCallArgs,
        val res: CreateVoiceCallMutation.CreateVoiceCall
    )

    data class CreateVoiceCallError(val error: Exception)

    /**
     * Holds no state; each read of the delegated property rebuilds the pair from the owning args.
     */
    class DisplayValueLabelDelegate :
        ReadOnlyProperty<CreateVoiceCallArgs, Pair<String, String>> {
        override fun getValue(
            thisRef: CreateVoiceCallArgs,
            property: KProperty<*>
        ): Pair<String, String> {
            val toEndpoint = thisRef.toEndpoint
            // The first value prefers the endpoint's display value, then the raw phone number,
            // then an empty string, and the label falls back to empty; with no endpoint and
            // toPhoneNumber "5551234" the result is ("5551234", "").
            return Pair(
                toEndpoint?.displayValue ?: thisRef.toPhoneNumber ?: "",
                toEndpoint?.label ?: ""
            )
        }
    }

    data class CreateVoiceCallArgs(
        val toPhoneNumber: String? = null,
        val toEndpoint: Endpoint? = null,
        val fromEndpoint: Endpoint,
        val input: CreateVoiceCallInput
    ) {
        val displayValueLabelPair by DisplayValueLabelDelegate()
    }

    /**
     * Returns null when offline, or when every response was gated or had no data; otherwise
     * returns the last stored response.
     */
    suspend fun createVoiceCallNow(
        context: Context,
        args: CreateVoiceCallArgs,
        callBack: (Boolean) -> Unit,
    ): CreateVoiceCallResponse? = when {
        // The interactor is never called offline; the caller learns of it only through
        // callBack(false).
        ContextUtils.isNetworkUnavailable(context) -> {
            callBack(false)
            null
        }

        else -> {
            // Starts at null and is shared with the collector so a result can leave collect.
            val ret = Ref.ObjectRef<CreateVoiceCallResponse?>()

            (call.createVoiceCall(args.input)
                .collect(CreateVoiceCallCollector(context, callBack, ret, args)))

            ret.element
        }
    }

    /**
     * Shows the VoIP feature gate when the response carries one, otherwise stores the created call in [ret].
     */
    private class CreateVoiceCallCollector(
        private val context: Context,
        private val callBack: (Boolean) -> Unit,
        private val ret: Ref.ObjectRef<CreateVoiceCallResponse?>,
        private val args: CreateVoiceCallArgs
    ) : FlowCollector<ApolloResponse<CreateVoiceCallMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<CreateVoiceCallMutation.Data>) {
            // Null when the response carries no data; such a response leaves ret unchanged.
            val dataToEmit = value.data?.createVoiceCall
            when (val featureGate = dataToEmit?.allowVoipCallFeatureGate) {
                null -> {
                    dataToEmit?.run {
                        // A later response overwrites an earlier one, so the last gate-free
                        // response with data wins.
                        ret.element = CreateVoiceCallResponse(args = args, res = this)
                    }
                }

                else -> {
                    showFeatureGate(
                        context = context,
                        FeatureGate(
                            title = featureGate.title,
                            message = featureGate.message,
                            messageMarkup = featureGate.messageMarkup,
                            buttonTitle = featureGate.buttonTitle,
                            buttonURL = featureGate.buttonURL,
                        )
                    )
                    // ret is left untouched, so a gated response yields null unless another
                    // response stored one.
                    callBack(false)
                }
            }
        }
    }

    /**
     * Returns true if there are no voice endpoints or any of them has an empty addressable value
     */
    fun hasInvalidFromEndpoint() = EndpointUtils
        .currentEndpoints
        .defaultOutboundEndpoints
        .filter { it.channelEnum == ChannelType.VOICE }
        .plus(
            EndpointUtils
                .currentEndpoints
                .availableOutboundEndpoints
                .filter { it.channelEnum == ChannelType.VOICE }
        )
        .run {
            // An endpoint listed in both lists appears twice, which cannot change the any result.
            when {
                this.isEmpty() -> true
                else -> any { it.addressableValue.isEmpty() }
            }
        }
}
