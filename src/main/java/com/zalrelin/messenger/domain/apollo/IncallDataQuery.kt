/*
 * Fetches, in one request, the thread tied to a call by its callSID and an entity's id and display
 * name by its id. The variables adapter writes the variables, and the Data adapter decodes the
 * reply into two non-null objects that each carry __typename alongside their fields. id(),
 * document() and name() describe the request, and rootField() gives its selection tree under the
 * schema's Query root type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.IncallDataQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.IncallDataQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.IncallDataQuerySelections

public data class IncallDataQuery(
  public val callSID: String,
  public val id: String,
) : Query<IncallDataQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    IncallDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = IncallDataQuery_ResponseAdapter.Data.obj()

  /**
   * Query is spelled out in full because the bare name in this file means the imported operation
   * interface, not the schema's root type.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.zalrelin.messenger.domain.apollo.type.Query.type
  ).selections(IncallDataQuerySelections.__root).build()

  /**
   * Holds both root fields of the reply, and neither of them may be null.
   */
  public data class Data(
    public val threadForCall: ThreadForCall,
    public val entity: Entity,
  ) : Query.Data

  public data class ThreadForCall(
    public val id: String,
    public val __typename: String,
  )

  public data class Entity(
    public val id: String,
    public val displayName: String,
    public val __typename: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "74a819135db6386ef8131930eb3d9cc021db2c49649679367b935018ba582bd9"

    public val OPERATION_DOCUMENT: String
      get() =
        "query incallData(${'$'}callSID: String!, ${'$'}id: ID!) { threadForCall(callSID: ${'$'}callSID) { id __typename } entity(id: ${'$'}id) { id displayName __typename } }"

    public const val OPERATION_NAME: String = "incallData"
  }
}
