/*
 * Defines a GraphQL query, run through Apollo, that looks up a node by message id and reads a
 * Message's delete-confirmation texts and an optional feature gate. The class supplies the
 * operation id, text and name, and writes its single variable through a variables adapter. It
 * parses responses into the nested data classes through a response adapter. rootField ties the
 * selection set to the schema's Query type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteMessageGateQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteMessageGateQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteMessageGateQuerySelections

/**
 * DeleteMessageGate
 */
data class DeleteMessageGateQuery(
  val messageId: String, // ID!
) : Query<DeleteMessageGateQuery.Data> {
  /**
   * Returns the fixed operation hash, which Apollo can send in place of the full document when
   * persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = DeleteMessageGateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = DeleteMessageGateQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = com.zalrelin.messenger.domain.apollo.type.Query.type)
    .selections(DeleteMessageGateQuerySelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String = "ae0d5edf7274a20db9a26caa88949540893c203f49dc5ed856f22960490f9415"

    // The node field is aliased to deleteMessageGate, which is why Data exposes that name; the
    // ${'$'} escape writes a literal dollar sign into the query text.
    val OPERATION_DOCUMENT: String
      get() = "query DeleteMessageGate(${'$'}messageId: ID!) { deleteMessageGate: node(id: ${'$'}messageId) { __typename id ... on ThreadItem { data { __typename ... on Message { deleteConfirmationTitle deleteConfirmationMessage deleteConfirmationButtonTitle allowDeleteFeatureGate { title buttonTitle buttonURL message messageMarkup } } } } } }"

    const val OPERATION_NAME: String = "DeleteMessageGate"
  }

  data class Data(
    val deleteMessageGate: DeleteMessageGate,
  ) : Query.Data

  /**
   * onThreadItem is null whenever the node's __typename is not a ThreadItem, following the inline
   * fragment in the document.
   */
  data class DeleteMessageGate(
    val __typename: String,
    val id: String,
    val onThreadItem: OnThreadItem?,
  )

  data class OnThreadItem(
    val data: Data1,
  )

  /**
   * onMessage is null unless the item's data resolves to a Message.
   */
  data class Data1(
    val __typename: String,
    val onMessage: OnMessage?,
  )

  data class OnMessage(
    val deleteConfirmationTitle: String?,
    val deleteConfirmationMessage: String?,
    val deleteConfirmationButtonTitle: String?,
    val allowDeleteFeatureGate: AllowDeleteFeatureGate?,
  )

  /**
   * Only buttonTitle and message are non-null; every other gate field may be missing.
   */
  data class AllowDeleteFeatureGate(
    val title: String?,
    val buttonTitle: String,
    val buttonURL: String?,
    val message: String,
    val messageMarkup: String?,
  )
}
