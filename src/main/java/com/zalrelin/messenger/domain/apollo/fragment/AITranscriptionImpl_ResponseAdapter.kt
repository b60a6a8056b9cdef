/*
 * Converts the AITranscription fragment and its nested objects between JSON and Kotlin values,
 * with one stateless Adapter object per type. AITranscription.fromJson walks the object's keys and
 * hands each one to the matching scalar or nested adapter. It builds the result only after the
 * last key. toJson writes the same keys back in the order of RESPONSE_NAMES. Nested objects go
 * through obj(), which opens and closes the JSON object, and through nullable(), which maps JSON
 * null to Kotlin null. The delete, restore and summarization adapters read __typename, rewind, and
 * pass the same object to another fragment's adapter, so the parent wraps them with obj(true),
 * which buffers the object and makes that second pass possible.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.TranscriptionError
import com.zalrelin.messenger.domain.apollo.type.adapter.TranscriptionError_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public object AITranscriptionImpl_ResponseAdapter {
  /**
   * Adapter for the top-level fragment; it keeps no state between calls, so one shared object
   * serves every parse and write.
   */
  public object AITranscription :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.AITranscription> {
    /**
     * A name's position in this list is the number matched in fromJson's when, so the list and the
     * branches must be reordered together; for example "allowDelete" sits at index 10 and is read
     * by branch 10.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deleteButtonMetadata", "deleted",
        "detectedLanguage", "error", "pendingCompletion", "previewMarkup", "previewTrimmed",
        "restoreButtonMetadata", "summarization", "transcriptionJobID", "allowDelete",
        "allowShowDelete", "allowDeleteFeatureGate", "allowRestore", "allowShowRestore",
        "allowRestoreFeatureGate")

    /**
     * Keys may arrive in any order, because each one only fills its own local var, and a key that
     * repeats overwrites its earlier value. Fields read with BooleanAdapter or StringAdapter are
     * required and are checked with !! when the result is built, while the others may stay null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.AITranscription {
      // Every field starts null, so after the loop a null still marks a key that never appeared or
      // a nullable value that was null.
      var deleteButtonMetadata:
          com.zalrelin.messenger.domain.apollo.fragment.AITranscription.DeleteButtonMetadata? = null
      var deleted: kotlin.Boolean? = null
      var detectedLanguage: kotlin.String? = null
      var error: TranscriptionError? = null
      var pendingCompletion: kotlin.Boolean? = null
      var previewMarkup: kotlin.String? = null
      var previewTrimmed: kotlin.Boolean? = null
      var restoreButtonMetadata:
          com.zalrelin.messenger.domain.apollo.fragment.AITranscription.RestoreButtonMetadata? = null
      var summarization: com.zalrelin.messenger.domain.apollo.fragment.AITranscription.Summarization? =
          null
      var transcriptionJobID: kotlin.String? = null
      var allowDelete: kotlin.Boolean? = null
      var allowShowDelete: kotlin.Boolean? = null
      var allowDeleteFeatureGate:
          com.zalrelin.messenger.domain.apollo.fragment.AITranscription.AllowDeleteFeatureGate? = null
      var allowRestore: kotlin.Boolean? = null
      var allowShowRestore: kotlin.Boolean? = null
      var allowRestoreFeatureGate:
          com.zalrelin.messenger.domain.apollo.fragment.AITranscription.AllowRestoreFeatureGate? = null
      // The loop runs until selectName returns a number outside 0..15, which ends reading this
      // object's keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that DeleteButtonMetadata can rewind it, and
          // nullable() lets a JSON null come back as Kotlin null without calling that adapter.
          0 -> deleteButtonMetadata = DeleteButtonMetadata.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // deleted, pendingCompletion, previewTrimmed and the four allow flags all use the
          // non-null BooleanAdapter, so each must be present for the build to succeed.
          1 -> deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> detectedLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The error enum goes through its own adapter, and nullable() makes a null error an
          // ordinary case.
          3 -> error = TranscriptionError_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> pendingCompletion = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // previewMarkup and transcriptionJobID use the non-null StringAdapter, so both must be
          // present as strings.
          5 -> previewMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> previewTrimmed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> restoreButtonMetadata = RestoreButtonMetadata.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Summarization also rewinds its object, which is why it gets the buffered obj(true)
          // like the two button metadata fields.
          8 -> summarization = Summarization.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          9 -> transcriptionJobID = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> allowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> allowShowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The feature-gate adapters read their object in a single pass, so plain obj() without
          // buffering is enough here.
          12 -> allowDeleteFeatureGate = AllowDeleteFeatureGate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          13 -> allowRestore = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> allowShowRestore = BooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> allowRestoreFeatureGate = AllowRestoreFeatureGate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A required field whose key never appeared is still null here, and its !! throws
      // NullPointerException. A response missing, say, "transcriptionJobID" therefore fails the
      // whole parse rather than yielding a partial object.
      return com.zalrelin.messenger.domain.apollo.fragment.AITranscription(
        deleteButtonMetadata = deleteButtonMetadata,
        deleted = deleted!!,
        detectedLanguage = detectedLanguage,
        error = error,
        pendingCompletion = pendingCompletion!!,
        previewMarkup = previewMarkup!!,
        previewTrimmed = previewTrimmed!!,
        restoreButtonMetadata = restoreButtonMetadata,
        summarization = summarization,
        transcriptionJobID = transcriptionJobID!!,
        allowDelete = allowDelete!!,
        allowShowDelete = allowShowDelete!!,
        allowDeleteFeatureGate = allowDeleteFeatureGate,
        allowRestore = allowRestore!!,
        allowShowRestore = allowShowRestore!!,
        allowRestoreFeatureGate = allowRestoreFeatureGate
      )
    }

    /**
     * Writes every field, nulls included, as name/value pairs; this method opens no object itself,
     * so the caller must have begun one.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.AITranscription,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and output read back by fromJson
      // lands on the same branches.
      writer.name("deleteButtonMetadata")
      // The adapter chain matches the one used in fromJson, so obj(true) here mirrors the buffered
      // read.
      DeleteButtonMetadata.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.deleteButtonMetadata)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("detectedLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.detectedLanguage)
      writer.name("error")
      TranscriptionError_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.error)
      writer.name("pendingCompletion")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.pendingCompletion)
      writer.name("previewMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.previewMarkup)
      writer.name("previewTrimmed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.previewTrimmed)
      writer.name("restoreButtonMetadata")
      RestoreButtonMetadata.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.restoreButtonMetadata)
      writer.name("summarization")
      Summarization.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.summarization)
      writer.name("transcriptionJobID")
      StringAdapter.toJson(writer, customScalarAdapters, value.transcriptionJobID)
      writer.name("allowDelete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowDelete)
      writer.name("allowShowDelete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowShowDelete)
      writer.name("allowDeleteFeatureGate")
      AllowDeleteFeatureGate.obj().nullable().toJson(writer,
          customScalarAdapters, value.allowDeleteFeatureGate)
      writer.name("allowRestore")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRestore)
      writer.name("allowShowRestore")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowShowRestore)
      writer.name("allowRestoreFeatureGate")
      AllowRestoreFeatureGate.obj().nullable().toJson(writer,
          customScalarAdapters, value.allowRestoreFeatureGate)
    }
  }

  /**
   * Handles the allowDeleteFeatureGate object; this adapter and AllowRestoreFeatureGate are
   * line-for-line alike apart from the type they build.
   */
  public object AllowDeleteFeatureGate :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.AITranscription.AllowDeleteFeatureGate> {
    /**
     * Indices 0 to 4 here match the branches in fromJson below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("buttonTitle", "buttonURL", "message",
        "messageMarkup", "title")

    /**
     * Only buttonTitle and message are required; the three other fields stay null when absent.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.AITranscription.AllowDeleteFeatureGate {
      var buttonTitle: kotlin.String? = null
      var buttonURL: kotlin.String? = null
      var message: kotlin.String? = null
      var messageMarkup: kotlin.String? = null
      var title: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> buttonTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter here and StringAdapter.nullable() on messageMarkup both accept a
          // JSON null and return Kotlin null.
          1 -> buttonURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> messageMarkup = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing buttonTitle or message throws NullPointerException at these !!, which also
      // aborts the enclosing AITranscription parse.
      return com.zalrelin.messenger.domain.apollo.fragment.AITranscription.AllowDeleteFeatureGate(
        buttonTitle = buttonTitle!!,
        buttonURL = buttonURL,
        message = message!!,
        messageMarkup = messageMarkup,
        title = title
      )
    }

    /**
     * Writes all five keys, and writes null for an absent optional string rather than leaving its
     * key out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.AITranscription.AllowDeleteFeatureGate,
    ) {
      writer.name("buttonTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.buttonTitle)
      writer.name("buttonURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonURL)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("messageMarkup")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.messageMarkup)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Same shape and rules as AllowDeleteFeatureGate, but the result is the restore-gate type.
   */
  public object AllowRestoreFeatureGate :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.AITranscription.AllowRestoreFeatureGate> {
    public val RESPONSE_NAMES: List<String> = listOf("buttonTitle", "buttonURL", "message",
        "messageMarkup", "title")

    /**
     * As in the delete gate, only buttonTitle and message are checked with !! below.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.AITranscription.AllowRestoreFeatureGate {
      var buttonTitle: kotlin.String? = null
      var buttonURL: kotlin.String? = null
      var message: kotlin.String? = null
      var messageMarkup: kotlin.String? = null
      var title: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> buttonTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> buttonURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> messageMarkup = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.AITranscription.AllowRestoreFeatureGate(
        buttonTitle = buttonTitle!!,
        buttonURL = buttonURL,
        message = message!!,
        messageMarkup = messageMarkup,
        title = title
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.AITranscription.AllowRestoreFeatureGate,
    ) {
      writer.name("buttonTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.buttonTitle)
      writer.name("buttonURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonURL)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("messageMarkup")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.messageMarkup)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Parses one object that carries both its __typename and the fields of the
   * ConfirmableButtonMetadata fragment. The two passes over that object rely on the buffered
   * reader that obj(true) supplies in AITranscription.
   */
  public object DeleteButtonMetadata :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.AITranscription.DeleteButtonMetadata> {
    /**
     * Only __typename is listed, so the first pass reads just that key and leaves the rest to the
     * fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.AITranscription.DeleteButtonMetadata {
      var __typename: kotlin.String? = null
      // The loop stops as soon as selectName returns anything but 0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object for the fragment's own fields
      reader.rewind()
      // After the rewind, the fragment adapter reads from the first key of the same object, so
      // both values come from one JSON object rather than from a nested one.
      val confirmableButtonMetadata =
          ConfirmableButtonMetadataImpl_ResponseAdapter.ConfirmableButtonMetadata.fromJson(reader, customScalarAdapters)
      // A missing __typename throws at the !!, even when the fragment adapter has already parsed
      // its fields.
      return com.zalrelin.messenger.domain.apollo.fragment.AITranscription.DeleteButtonMetadata(
        __typename = __typename!!,
        confirmableButtonMetadata = confirmableButtonMetadata
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields into the same open
     * object. The output is one flat object, which is what fromJson reads in two passes.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.AITranscription.DeleteButtonMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConfirmableButtonMetadataImpl_ResponseAdapter.ConfirmableButtonMetadata.toJson(writer, customScalarAdapters, value.confirmableButtonMetadata)
    }
  }

  /**
   * Mirrors DeleteButtonMetadata for the restore button: it reads __typename, rewinds, then parses
   * the same object as ConfirmableButtonMetadata.
   */
  public object RestoreButtonMetadata :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.AITranscription.RestoreButtonMetadata> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.AITranscription.RestoreButtonMetadata {
      var __typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object for the fragment's own fields
      reader.rewind()
      // This call needs the reader back at the object's first key, which the rewind just above
      // provides.
      val confirmableButtonMetadata =
          ConfirmableButtonMetadataImpl_ResponseAdapter.ConfirmableButtonMetadata.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.AITranscription.RestoreButtonMetadata(
        __typename = __typename!!,
        confirmableButtonMetadata = confirmableButtonMetadata
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.AITranscription.RestoreButtonMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same object and get no nested object of
      // their own.
      ConfirmableButtonMetadataImpl_ResponseAdapter.ConfirmableButtonMetadata.toJson(writer, customScalarAdapters, value.confirmableButtonMetadata)
    }
  }

  /**
   * Same two-pass pattern, but the rewound object is parsed as the AISummarization fragment.
   */
  public object Summarization :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.AITranscription.Summarization> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.AITranscription.Summarization {
      var __typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object for the fragment's own fields
      reader.rewind()
      // The whole object, __typename included, is offered again to the summarization adapter,
      // which picks out the keys it knows.
      val aISummarization =
          AISummarizationImpl_ResponseAdapter.AISummarization.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.AITranscription.Summarization(
        __typename = __typename!!,
        aISummarization = aISummarization
      )
    }

    /**
     * The output is __typename followed by AISummarization's fields in one object, which
     * Summarization.fromJson can read back through the buffered reader.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.AITranscription.Summarization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AISummarizationImpl_ResponseAdapter.AISummarization.toJson(writer, customScalarAdapters, value.aISummarization)
    }
  }
}
