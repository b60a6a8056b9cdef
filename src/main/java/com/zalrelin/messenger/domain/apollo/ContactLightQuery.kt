/*
 * Describes a GraphQL query that fetches one contact, selected by id and organizationID, with the
 * reduced field set of the ContactLight fragment. The Apollo runtime identifies the operation
 * through document(), id() and name(). It writes the two variables through serializeVariables and
 * turns the JSON reply into Data through adapter(). Data holds the single contact object. Its
 * __typename and fragment fields come from the same JSON object, because a fragment spread adds
 * its fields to the enclosing selection.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ContactLightQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ContactLightQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.apollo.selections.ContactLightQuerySelections
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both properties fill the required ID! variables $id and $organizationID in the document; because
 * this is a data class, two queries with equal values compare equal.
 */
data class ContactLightQuery(
    val id:String,
    val organizationID:String,
) : Query<ContactLightQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "bbfb9c5644f2e5fc9ddc1d51501cdc436968072eba3296c589377bba68fe11f7"

        /**
         * The document must define every fragment it spreads: ContactLight, plus PlainEntity,
         * Avatar and Image, which are reached through owner. The escaped dollar signs keep the
         * variable names literal in the Kotlin string.
         */
        val OPERATION_DOCUMENT: String
            get() = "query ContactLight(\$id: ID!, \$organizationID: ID!)" +
              " { contact(id: \$id, organizationID: \$organizationID) { __typename " +
              "...ContactLight } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename " +
              "...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id " +
              "displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment ContactLight on ContactInfo { id " +
              "type value displayValue provisioned label owner { __typename ...PlainEntity id } callRecordingConfiguration aiTranscriptionConfiguration { " +
              "voicemail { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe " +
              "allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } callRecording { transcriptionMode customInstructions customInstructionsEnabled " +
              "allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } } }"

        /**
         * Matches the operation name declared in the document text, which GraphQL requires when a
         * name is sent with the request.
         */
        const val OPERATION_NAME: String = "ContactLight"

    }

    override fun adapter(): Adapter<Data> = ContactLightQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    @Suppress("OVERRIDE_DEPRECATION")
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type).selections(ContactLightQuerySelections.__root).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
    { ContactLightQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this) }

    data class Data(
        val contact: Contact,
    ) : Query.Data

    data class Contact(
        val __typename: String,
        val contactLight: ContactLight,
    )
}
