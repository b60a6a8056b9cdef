/*
 * Defines the provisionPracticeLink GraphQL mutation for Apollo Kotlin, carrying a single non-null
 * input value as its only variable. When a request is built, serializeVariables passes the whole
 * instance to the variables adapter, which writes that input into the request JSON. adapter()
 * supplies the response adapter that turns the reply into Data, then into a ProvisionPracticeLink
 * status record whose optional PracticeLink wraps a shared fragment. rootField() exposes the same
 * selection tree as compiled metadata, so it and OPERATION_DOCUMENT must describe the same fields.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ProvisionPracticeLinkMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ProvisionPracticeLinkMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ProvisionPracticeLinkMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkErrorCode
import com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkInput
import java.io.IOException

data class ProvisionPracticeLinkMutation(
  val input: ProvisionPracticeLinkInput,
) : com.apollographql.apollo3.api.Mutation<ProvisionPracticeLinkMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives the whole operation and writes its input under the $input name the
    // document declares.
    ProvisionPracticeLinkMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated object adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = ProvisionPracticeLinkMutation_ResponseAdapter.Data.obj()

  data class Data(
    val provisionPracticeLink: ProvisionPracticeLink
  ) : com.apollographql.apollo3.api.Mutation.Data

  override fun rootField(): CompiledField {
    // The root is named "data" and typed as Mutation, matching the top-level object a GraphQL
    // response returns.
    return CompiledField.Builder("data", Mutation.type)
    .selections(ProvisionPracticeLinkMutationSelections.__root)
    .build()
  }

  /**
   * Only success is non-null, so a failed call is expected to show errorCode and errorMessage with
   * practiceLink possibly null.
   */
  data class ProvisionPracticeLink(
    val errorCode: ProvisionPracticeLinkErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
    val practiceLink: PracticeLink?
  )

  /**
   * The fragment's fields stay in a separate fragment class rather than being copied here.
   */
  data class PracticeLink(
    val __typename: String,
    val practiceLink: com.zalrelin.messenger.domain.apollo.fragment.PracticeLink
  )

  companion object {
    const val OPERATION_ID: String = "f499cf6f17465383098e4c968742345e86209e3c8421ca36f0512cf7ea568bf8"

    const val OPERATION_NAME: String = "provisionPracticeLink"

    /**
     * The text holds the operation plus every fragment it reaches, PracticeLink through
     * PlainEntity and Avatar down to Image, so the document is complete on its own.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation provisionPracticeLink(\$input: ProvisionPracticeLinkInput!) { provisionPracticeLink(input: \$input) { errorCode errorMessage success practiceLink { __typename ...PracticeLink } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment PracticeLink on PracticeLink { owner { __typename ...PlainEntity id } memberEntities { __typename ...PlainEntity id } id tags entityTags token displayValue label url qrCodeURL allowEditMembers allowEditOwner autoAssignConversations }"
  }
}
