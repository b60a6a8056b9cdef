/*
 * Converts the JSON response of the check-verification-code mutation into its Kotlin model and
 * back, with one adapter object per nested selection. Data reads the top-level key and hands the
 * nested object to CheckVerificationCode, which passes each of its keys to VerifiedEntityInfo,
 * ConfirmationScreen, the enum adapters or the scalar adapters. Each fromJson gathers fields in
 * local variables while the reader yields known names in any order, then builds the model, using
 * !! for fields the schema makes non-null, so a missing key throws. Each toJson writes the same
 * keys in list order and relies on obj() at the call site to open and close the JSON object.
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
import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import com.zalrelin.messenger.domain.apollo.fragment.ConfirmationScreenImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeErrorCode
import com.zalrelin.messenger.domain.apollo.type.InviteType
import com.zalrelin.messenger.domain.apollo.type.adapter.CheckVerificationCodeErrorCode_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.InviteType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
object CheckVerificationCodeMutation_ResponseAdapter {
  object Data : Adapter<CheckVerificationCodeMutation.Data> {
    /**
     * selectName returns the position of the matched name in this list, so the when branches below
     * must keep the same order as these names.
     */
    val RESPONSE_NAMES: List<String> = listOf("checkVerificationCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckVerificationCodeMutation.Data {
      var checkVerificationCode: CheckVerificationCodeMutation.CheckVerificationCode? = null

      // Keys may come in any order; the loop keeps reading until selectName returns a value that
      // is not one of the listed indexes, which ends the object's listed fields.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> checkVerificationCode = CheckVerificationCode.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // !! throws NullPointerException if the response had no checkVerificationCode key, because
      // the local then stays null.
      return CheckVerificationCodeMutation.Data(
        checkVerificationCode = checkVerificationCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckVerificationCodeMutation.Data
    ) {
      // Only the key is written here; obj() wraps CheckVerificationCode so that its fields are
      // written inside their own JSON object.
      writer.name("checkVerificationCode")
      CheckVerificationCode.obj().toJson(writer, customScalarAdapters, value.checkVerificationCode)
    }
  }

  object CheckVerificationCode : Adapter<CheckVerificationCodeMutation.CheckVerificationCode> {
    /**
     * Six names map to branches 0 to 5; for example, the key "success" yields index 2 and is read
     * with BooleanAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success",
        "verifiedEntityInfo", "inviteType", "confirmationScreen")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckVerificationCodeMutation.CheckVerificationCode {
      var errorCode: CheckVerificationCodeErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var verifiedEntityInfo: CheckVerificationCodeMutation.VerifiedEntityInfo? = null
      var inviteType: InviteType? = null
      var confirmationScreen: CheckVerificationCodeMutation.ConfirmationScreen? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrappers accept an explicit JSON null and leave the field null instead
          // of throwing.
          0 -> errorCode =
              CheckVerificationCodeErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is not wrapped in nullable(), so a JSON null here fails at once, and an
          // absent key fails later at success!!.
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> verifiedEntityInfo = VerifiedEntityInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> inviteType = InviteType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the whole confirmation object so that ConfirmationScreen.fromJson
          // can rewind and read it a second time for the fragment.
          5 -> confirmationScreen = ConfirmationScreen.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Only success is required; for example {"success": false} parses with every other field
      // null.
      return CheckVerificationCodeMutation.CheckVerificationCode(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        verifiedEntityInfo = verifiedEntityInfo,
        inviteType = inviteType,
        confirmationScreen = confirmationScreen
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckVerificationCodeMutation.CheckVerificationCode
    ) {
      // All six keys are written, including those whose value is null, so the output always has
      // the same key set.
      writer.name("errorCode")
      CheckVerificationCodeErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("verifiedEntityInfo")
      VerifiedEntityInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.verifiedEntityInfo)
      writer.name("inviteType")
      InviteType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.inviteType)
      writer.name("confirmationScreen")
      ConfirmationScreen.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.confirmationScreen)
    }
  }

  object VerifiedEntityInfo : Adapter<CheckVerificationCodeMutation.VerifiedEntityInfo> {
    val RESPONSE_NAMES: List<String> = listOf("email", "firstName", "lastName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckVerificationCodeMutation.VerifiedEntityInfo {
      var email: String? = null
      var firstName: String? = null
      var lastName: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // email uses the non-null StringAdapter and is the only required field here; firstName
          // and lastName may be null or absent.
          0 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CheckVerificationCodeMutation.VerifiedEntityInfo(
        email = email!!,
        firstName = firstName,
        lastName = lastName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckVerificationCodeMutation.VerifiedEntityInfo
    ) {
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }

  object ConfirmationScreen : Adapter<CheckVerificationCodeMutation.ConfirmationScreen> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckVerificationCodeMutation.ConfirmationScreen {
      var __typename: String? = null

      // This first pass extracts only __typename; the fragment's own fields are read after the
      // rewind below.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding returns the buffered reader to the object's first key so the fragment adapter
      // sees every field again; it depends on obj(true) at the caller to have a buffer to rewind.
      reader.rewind()
      val confirmationScreen = ConfirmationScreenImpl_ResponseAdapter.ConfirmationScreen.fromJson(reader, customScalarAdapters)

      // __typename!! makes a response without a type name fail even if the fragment fields parsed.
      return CheckVerificationCodeMutation.ConfirmationScreen(
        __typename = __typename!!,
        confirmationScreen = confirmationScreen
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckVerificationCodeMutation.ConfirmationScreen
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields into the same open object right after __typename,
      // so no extra key or braces are written here.
      ConfirmationScreenImpl_ResponseAdapter.ConfirmationScreen.toJson(writer, customScalarAdapters, value.confirmationScreen)
    }
  }
}
