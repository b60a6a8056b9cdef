/*
 * Maps the JSON response of the create-lead mutation to and from CreateLeadMutation.Data and
 * CreateLeadMutation.CreateLead. Data reads the single "createLead" object through
 * CreateLead.obj(), and CreateLead reads errorCode, errorMessage and success from inside it. No
 * fragment is involved, so nothing is buffered or rewound. toJson writes the same fields in the
 * same nesting.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateLeadMutation
import com.zalrelin.messenger.domain.apollo.type.CreateLeadErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateLeadErrorCode_ResponseAdapter

object CreateLeadMutation_ResponseAdapter {
  object Data : Adapter<CreateLeadMutation.Data> {
    /**
     * The index of "createLead" in this list, 0, is the branch fromJson matches.
     */
    val RESPONSE_NAMES = listOf("createLead")
    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateLeadMutation.Data {
      var _createLead: CreateLeadMutation.CreateLead? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createLead = CreateLead.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "createLead" is absent, !! throws NullPointerException instead of returning a Data with
      // no result.
      return CreateLeadMutation.Data(
        createLead = _createLead!!
      )
    }
    
    @Suppress("DuplicatedCode")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateLeadMutation.Data
    ) {
      
      
      // obj() opens and closes the createLead object around the fields CreateLead writes.
      writer.name("createLead")
      CreateLead.obj().toJson(writer, customScalarAdapters, value.createLead)
          }
  }
  object CreateLead : Adapter<CreateLeadMutation.CreateLead> {
    /**
     * selectName returns 0 for errorCode, 1 for errorMessage and 2 for success.
     */
    val RESPONSE_NAMES = listOf("errorCode", "errorMessage", "success")
    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateLeadMutation.CreateLead {
      var _errorCode: CreateLeadErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = CreateLeadErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // success is read with the non-null BooleanAdapter, unlike the two nullable error fields
          // above.
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The error fields may stay null when absent, so a reply carrying only success still parses,
      // while a reply without success throws NullPointerException through !!.
      return CreateLeadMutation.CreateLead(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }
    
    @Suppress("DuplicatedCode")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateLeadMutation.CreateLead
    ) {
      
      
      writer.name("errorCode")
      // nullable() writes a JSON null when there is no error code, the same wrapping fromJson uses
      // to read it.
      CreateLeadErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
          
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
          
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
          }
  }
}
