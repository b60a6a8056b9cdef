/*
 * Converts the JSON response of CreateManagedCustomFieldMutation to objects and back through three
 * nested adapters: Data passes its one field to CreateManagedCustomField, which passes
 * managedCustomField to ManagedCustomField. Each fromJson keeps fields in nullable locals, in
 * whatever order selectName reports them, and stops once selectName returns something other than a
 * listed index. It then builds the result, using !! on required fields, so a missing one throws
 * NullPointerException. Each toJson writes the same names in list order. ManagedCustomField reads
 * its object twice, the second time after a rewind through the fragment adapter, which is why its
 * callers wrap it with obj(true).
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateManagedCustomFieldMutation
import com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomFieldImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateManagedCustomFieldErrorCode_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IfThenToSafeAccess", "UNCHECKED_CAST",
    "CanBeVal", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
public object CreateManagedCustomFieldMutation_ResponseAdapter {
  public object Data : Adapter<CreateManagedCustomFieldMutation.Data> {
    /**
     * selectName returns a position in this list, so the single when branch 0 below depends on
     * this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("createManagedCustomField")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateManagedCustomFieldMutation.Data {
      var createManagedCustomField: CreateManagedCustomFieldMutation.CreateManagedCustomField? =
          null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that the braces of the createManagedCustomField
          // object are read around its fields.
          0 -> createManagedCustomField =
              CreateManagedCustomField.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is non-null in Data, so a response without it throws here rather than producing
      // a partial result.
      return CreateManagedCustomFieldMutation.Data(
        createManagedCustomField = createManagedCustomField!!
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateManagedCustomFieldMutation.Data,
    ) {
      writer.name("createManagedCustomField")
      CreateManagedCustomField.obj().toJson(writer, customScalarAdapters,
          value.createManagedCustomField)
    }
  }

  public object CreateManagedCustomField :
      Adapter<CreateManagedCustomFieldMutation.CreateManagedCustomField> {
    /**
     * selectName returns positions in this list: errorCode 0, errorMessage 1, success 2,
     * managedCustomField 3. If the list is reordered, the when branches below must be renumbered
     * to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
      "success",
      "managedCustomField"
    )

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateManagedCustomFieldMutation.CreateManagedCustomField {
      var errorCode: CreateManagedCustomFieldErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var managedCustomField: CreateManagedCustomFieldMutation.ManagedCustomField? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The error code may be JSON null, so the enum adapter is wrapped with nullable(). An
          // absent key also leaves it null.
          0 -> errorCode =
              CreateManagedCustomFieldErrorCode_ResponseAdapter.nullable()
              .fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the other three fields, success is read with the non-null BooleanAdapter, so a
          // JSON null here fails instead of being stored.
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> managedCustomField =
              ManagedCustomField.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only success is forced with !!. A payload of just {success: true} yields errorCode,
      // errorMessage and managedCustomField all null.
      return CreateManagedCustomFieldMutation.CreateManagedCustomField(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        managedCustomField = managedCustomField
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateManagedCustomFieldMutation.CreateManagedCustomField,
    ) {
      writer.name("errorCode")
      CreateManagedCustomFieldErrorCode_ResponseAdapter.nullable()
          .toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("managedCustomField")
      // This uses the same obj(true).nullable() chain as fromJson, so a null managedCustomField is
      // written as JSON null.
      ManagedCustomField.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.managedCustomField)
    }
  }

  public object ManagedCustomField : Adapter<CreateManagedCustomFieldMutation.ManagedCustomField> {
    /**
     * Only __typename and id are read directly here. The rest of this object is left to the
     * fragment adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateManagedCustomFieldMutation.ManagedCustomField {
      var __typename: String? = null
      var id: String? = null

      while (true) { 
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it in full
      reader.rewind()
      // The fragment adapter reads from the rewound reader, so it sees the whole object, including
      // the keys already taken above.
      val managedCustomField: com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField =
          reader.run {
        ManagedCustomFieldImpl_ResponseAdapter.ManagedCustomField.fromJson(this, customScalarAdapters)
      }
      return CreateManagedCustomFieldMutation.ManagedCustomField(
        __typename = __typename!!,
        id = id!!,
        managedCustomField = managedCustomField
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateManagedCustomFieldMutation.ManagedCustomField,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // No writer.name call comes before this, so the fragment's fields go into the same JSON
      // object as __typename and id. This mirrors fromJson, which read both parts from one object.
      ManagedCustomFieldImpl_ResponseAdapter.ManagedCustomField.toJson(writer, customScalarAdapters,
          value.managedCustomField)
    }
  }
}
