/*
 * Converts the JSON response of CreateSpruceSubscriptionMutation to and from its Kotlin model,
 * with one nested adapter per level. Data holds the createSpruceSubscription object, which carries
 * an error code, a message, a success flag and an optional subscription. Subscription pairs its
 * own __typename with whatever the SpruceSubscription fragment adapter reads. Each fromJson
 * collects fields by their index in RESPONSE_NAMES, so their order in the JSON does not matter,
 * and toJson writes the same names in a fixed order. The subscription goes through obj(true),
 * which buffers its object so that Subscription.fromJson can rewind and read it a second time.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.fragment.SpruceSubscriptionImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateSpruceSubscriptionErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateSpruceSubscriptionMutation_ResponseAdapter {
    /**
     * @return an adapter for [com.zalrelin.messenger.domain.apollo.CreateSpruceSubscriptionMutation.Data]
     **/
    object Data : Adapter<CreateSpruceSubscriptionMutation.Data> {
        /**
         * Positions in this list are the indices selectName returns, so index 0 below means
         * createSpruceSubscription.
         */
        val RESPONSE_NAMES = listOf(
            "createSpruceSubscription"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CreateSpruceSubscriptionMutation.Data {
            var _createSpruceSubscription: CreateSpruceSubscriptionMutation.CreateSpruceSubscription?
                = null

            // Reads names until selectName gives anything other than 0, then treats the object as
            // finished.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _createSpruceSubscription = CreateSpruceSubscription.obj().fromJson(reader,
                        customScalarAdapters)
                    else -> break@loop
                }
            }
            // The !! throws a NullPointerException when the response had no
            // createSpruceSubscription field, because the model requires it to be non-null.
            return CreateSpruceSubscriptionMutation.Data(
                createSpruceSubscription = _createSpruceSubscription!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSpruceSubscriptionMutation.Data
        ) {
            writer.name("createSpruceSubscription")
            // obj() makes the nested adapter open and close its own JSON object around the fields
            // it writes.
            CreateSpruceSubscription.obj().toJson(writer, customScalarAdapters,
                value.createSpruceSubscription)
        }
    }


    /**
     * @return an adapter for [com.zalrelin.messenger.domain.apollo.CreateSpruceSubscriptionMutation.CreateSpruceSubscription]
     **/
    object CreateSpruceSubscription : Adapter<CreateSpruceSubscriptionMutation.CreateSpruceSubscription> {
        /**
         * Indices 0 to 3 match the cases in fromJson, so reordering this list without changing
         * those cases would store values in the wrong variables.
         */
        val RESPONSE_NAMES = listOf(
            "errorCode",
        "errorMessage",
        "success",
        "subscription"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CreateSpruceSubscriptionMutation.CreateSpruceSubscription {
            // A field that never appears in the JSON leaves its local null, which the model
            // accepts for every field except success.
            var _errorCode: CreateSpruceSubscriptionErrorCode? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            var _spruceSubscription: CreateSpruceSubscriptionMutation.Subscription?  = null
            loop@ while(true){
                when(reader.selectName(RESPONSE_NAMES)){
                    // nullable() turns a JSON null into a Kotlin null before the enum adapter
                    // would see it.
                    0 -> _errorCode = CreateSpruceSubscriptionErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the subscription object so Subscription.fromJson can
                    // rewind over it, and nullable() lets a JSON null become a null subscription.
                    3 -> _spruceSubscription = Subscription.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // success is the only required field here: if it is absent, !! throws and the whole
            // response fails to parse.
            return CreateSpruceSubscriptionMutation.CreateSpruceSubscription(
                errorCode = _errorCode,
                errorMessage =  _errorMessage,
                success = _success!!,
                subscription = _spruceSubscription
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSpruceSubscriptionMutation.CreateSpruceSubscription
        ) {
            // Null values are written explicitly as JSON null through the nullable adapters rather
            // than being left out.
            writer.name("errorCode")
            CreateSpruceSubscriptionErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                value.errorCode)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters,
                value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters,
                value.success)
            writer.name("subscription")
            // Uses the same obj(true).nullable() chain as fromJson, so a null subscription is
            // written as JSON null.
            Subscription.obj(true).nullable().toJson(writer, customScalarAdapters,
                value.subscription)
        }
    }

    /**
     * Reads __typename itself and passes the whole object to the SpruceSubscription fragment
     * adapter, storing both results in the model.
     */
    object Subscription: Adapter<CreateSpruceSubscriptionMutation.Subscription>{
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateSpruceSubscriptionMutation.Subscription {
            // Only __typename is taken in this first pass; the fragment's fields are parsed after
            // the rewind below.
            var _typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The fragment adapter reads the same object again from the start
            reader.rewind()
            // rewind() needs a buffered reader, which is why both uses of this adapter in this
            // file go through obj(true).
            val spruceSubscription = SpruceSubscriptionImpl_ResponseAdapter.SpruceSubscription.fromJson(
                reader,
                customScalarAdapters
            )
            // The !! throws when the object had no __typename, because the model requires it.
            return CreateSpruceSubscriptionMutation.Subscription(
                spruceSubscription = spruceSubscription,
                __typename = _typename!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSpruceSubscriptionMutation.Subscription
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Called without obj(), so the fragment's fields go into the object that obj(true)
            // already opened, after __typename.
            SpruceSubscriptionImpl_ResponseAdapter.SpruceSubscription.toJson(
                writer,
                customScalarAdapters,
                value.spruceSubscription
            )
        }
    }
}
