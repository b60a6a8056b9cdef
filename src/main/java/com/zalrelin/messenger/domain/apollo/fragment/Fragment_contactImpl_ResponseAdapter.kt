/*
 * Converts the contact fragment between Apollo's JsonReader/JsonWriter and its Kotlin model, with
 * one adapter object per nested selection. Fragment_contact.fromJson walks the object's keys and
 * sends each one to a scalar, enum or nested adapter, then builds the model; a required field that
 * never appeared makes it throw. UserMedia, RalriRoList, PhoneTree, Schedule, Owner and
 * MemberEntity read their own keys, rewind the reader to the object's start and hand it to the
 * matching Impl adapter, which works only when the caller buffered that object with obj(true).
 * Every toJson writes only names and values; the enclosing obj() wrapper opens and closes the JSON
 * object around them.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.domain.apollo.type.adapter.AITranscriptionMode_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ContactType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.PermissionStatus_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "REDUNDANT_PROJECTION",
  "RemoveExplicitTypeArguments",
  "KotlinRedundantDiagnosticSuppress",
)
/**
 * Holds one stateless Adapter object per selection of the contact fragment; the objects refer to
 * each other by name, so Fragment_contact reaches every other adapter here, and none keeps state
 * between calls.
 */
object Fragment_contactImpl_ResponseAdapter {
  /**
   * Top-level adapter for the whole contact; neither method calls beginObject or endObject, so a
   * caller handling a standalone object either wraps it with obj() or opens the object first.
   */
  public object Fragment_contact: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact> {
    /**
     * Key order fixes the indexes that selectName returns and that the when in fromJson matches:
     * "id" is 0, "provisioned" is 4, "aiTranscriptionConfiguration" is 18. Adding, removing or
     * reordering a name means renumbering the branches below, or values land in the wrong
     * variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "type", "value", "displayValue",
        "provisioned", "label", "allowEditMembers", "allowEditOwner", "voicemailMedia",
        "ralriRoList", "phoneTree", "schedules", "owner", "memberEntities", "tags",
        "entityTags", "autoAssignConversations", "silenceUnknownCallers",
        "aiTranscriptionConfiguration")

    /**
     * Fills one nullable local per field as its key turns up, in whatever order the JSON gives,
     * then builds the model after the loop. If a key appears twice, the later value overwrites the
     * earlier one. Every nested adapter gets the same customScalarAdapters unchanged.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact {
      // Each local starts null so the constructor call can tell an absent key from a read one; for
      // required fields that difference decides whether !! throws.
      var id: String? = null
      var type: ContactType? = null
      var value: String? = null
      var displayValue: String? = null
      var provisioned: Boolean? = null
      var label: String? = null
      var allowEditMembers: Boolean? = null
      var allowEditOwner: Boolean? = null
      var voicemailMedia: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.VoicemailMedia? = null
      var ralriRoList: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.RalriRoList? = null
      var phoneTree: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.PhoneTree? = null
      var schedules: List<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Schedule>? = null
      var owner: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Owner? = null
      var memberEntities: List<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.MemberEntity>? = null
      var tags: List<String>? = null
      var entityTags: List<String>? = null
      var autoAssignConversations: Boolean? = null
      var silenceUnknownCallers: Boolean? = null
      var aiTranscriptionConfiguration: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.AiTranscriptionConfiguration? = null
      // Runs until selectName yields an index outside 0..18; the else branch then breaks out, and
      // only the keys matched up to that point have been stored.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ContactType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> provisioned = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> allowEditMembers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> allowEditOwner = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // voicemailMedia and aiTranscriptionConfiguration use plain obj() because their adapters
          // never rewind, while the other object fields use obj(true), which buffers the object so
          // the two-pass adapters can rewind to its start. nullable() turns a JSON null into a
          // Kotlin null.
          8 -> voicemailMedia =
              VoicemailMedia.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> ralriRoList =
              RalriRoList.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> phoneTree = PhoneTree.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // list() reads a JSON array element by element with the wrapped adapter, so an empty
          // array gives an empty list; the key itself must still be present for the !! in the
          // constructor call.
          11 -> schedules = Schedule.obj(true).list().fromJson(reader, customScalarAdapters)
          12 -> owner = Owner.obj(true).nullable().fromJson(reader, customScalarAdapters)
          13 -> memberEntities =
              MemberEntity.obj(true).list().fromJson(reader, customScalarAdapters)
          14 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          15 -> entityTags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          16 -> autoAssignConversations = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // silenceUnknownCallers, like label at index 5, goes through a nullable adapter and is
          // passed on as null when absent, unlike the other Boolean fields, which must be present.
          17 -> silenceUnknownCallers = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> aiTranscriptionConfiguration =
              AiTranscriptionConfiguration.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Required fields use !!, so a response missing id, type, value, displayValue, provisioned,
      // allowEditMembers, allowEditOwner, schedules, memberEntities, tags, entityTags or
      // autoAssignConversations throws NullPointerException here; label, voicemailMedia,
      // ralriRoList, phoneTree, owner, silenceUnknownCallers and aiTranscriptionConfiguration may
      // stay null.
      return com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact(
        id = id!!,
        type = type!!,
        value = value!!,
        displayValue = displayValue!!,
        provisioned = provisioned!!,
        label = label,
        allowEditMembers = allowEditMembers!!,
        allowEditOwner = allowEditOwner!!,
        voicemailMedia = voicemailMedia,
        ralriRoList = ralriRoList,
        phoneTree = phoneTree,
        schedules = schedules!!,
        owner = owner,
        memberEntities = memberEntities!!,
        tags = tags!!,
        entityTags = entityTags!!,
        autoAssignConversations = autoAssignConversations!!,
        silenceUnknownCallers = silenceUnknownCallers,
        aiTranscriptionConfiguration = aiTranscriptionConfiguration
      )
    }

    /**
     * Writes all 19 keys in RESPONSE_NAMES order, using for each key the same adapter chain that
     * fromJson uses, which keeps the two directions matched. Nullable fields are still written, as
     * JSON null, rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact,
    ) {
      // Each name call must come right before the value it labels; separating a pair would attach
      // the value to the wrong key.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      ContactType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("provisioned")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.provisioned)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("allowEditMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEditMembers)
      writer.name("allowEditOwner")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEditOwner)
      writer.name("voicemailMedia")
      VoicemailMedia.obj().nullable().toJson(writer, customScalarAdapters, value.voicemailMedia)
      writer.name("ralriRoList")
      RalriRoList.obj(true).nullable().toJson(writer, customScalarAdapters, value.ralriRoList)
      writer.name("phoneTree")
      PhoneTree.obj(true).nullable().toJson(writer, customScalarAdapters, value.phoneTree)
      writer.name("schedules")
      Schedule.obj(true).list().toJson(writer, customScalarAdapters, value.schedules)
      writer.name("owner")
      Owner.obj(true).nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("memberEntities")
      MemberEntity.obj(true).list().toJson(writer, customScalarAdapters, value.memberEntities)
      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
      writer.name("entityTags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.entityTags)
      writer.name("autoAssignConversations")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.autoAssignConversations)
      writer.name("silenceUnknownCallers")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.silenceUnknownCallers)
      writer.name("aiTranscriptionConfiguration")
      AiTranscriptionConfiguration.obj().nullable().toJson(writer, customScalarAdapters, value.aiTranscriptionConfiguration)
    }
  }

  /**
   * Reads and writes the call-recording transcription settings. Its keys, local types and
   * nullability match Voicemail field for field, but the two adapters share no code, so a change
   * to one is not carried over to the other.
   */
  public object CallRecording: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.CallRecording> {
    /**
     * Indexes: transcriptionMode is 0, allowModifyTranscriptionModes is 3 and
     * allowModifyCustomInstructionsEnabled is 6, matching the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("transcriptionMode", "customInstructions",
        "customInstructionsEnabled", "allowModifyTranscriptionModes",
        "allowTranscriptionModeSummarizeAndTranscribe", "allowModifyCustomInstructions",
        "allowModifyCustomInstructionsEnabled")

    /**
     * Only customInstructions is optional; the other six keys must appear, or the !! in the
     * constructor call throws. allowModifyTranscriptionModes is read through list() as several
     * PermissionStatus values, while the two allowModifyCustomInstructions fields are single
     * values.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.CallRecording {
      var transcriptionMode: AITranscriptionMode? = null
      var customInstructions: String? = null
      var customInstructionsEnabled: Boolean? = null
      var allowModifyTranscriptionModes: List<PermissionStatus>? = null
      var allowTranscriptionModeSummarizeAndTranscribe: Boolean? = null
      var allowModifyCustomInstructions: PermissionStatus? = null
      var allowModifyCustomInstructionsEnabled: PermissionStatus? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transcriptionMode =
              AITranscriptionMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> customInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> customInstructionsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> allowModifyTranscriptionModes = PermissionStatus_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> allowTranscriptionModeSummarizeAndTranscribe =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> allowModifyCustomInstructions =
              PermissionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> allowModifyCustomInstructionsEnabled =
              PermissionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.CallRecording(
        transcriptionMode = transcriptionMode!!,
        customInstructions = customInstructions,
        customInstructionsEnabled = customInstructionsEnabled!!,
        allowModifyTranscriptionModes = allowModifyTranscriptionModes!!,
        allowTranscriptionModeSummarizeAndTranscribe =
            allowTranscriptionModeSummarizeAndTranscribe!!,
        allowModifyCustomInstructions = allowModifyCustomInstructions!!,
        allowModifyCustomInstructionsEnabled = allowModifyCustomInstructionsEnabled!!
      )
    }

    /**
     * Writes the seven keys in RESPONSE_NAMES order; customInstructions becomes JSON null when
     * absent, and the enum fields go through their own type adapters, the same ones fromJson reads
     * them with.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.CallRecording,
    ) {
      writer.name("transcriptionMode")
      AITranscriptionMode_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.transcriptionMode)
      writer.name("customInstructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customInstructions)
      writer.name("customInstructionsEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.customInstructionsEnabled)
      writer.name("allowModifyTranscriptionModes")
      PermissionStatus_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.allowModifyTranscriptionModes)
      writer.name("allowTranscriptionModeSummarizeAndTranscribe")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.allowTranscriptionModeSummarizeAndTranscribe)
      writer.name("allowModifyCustomInstructions")
      PermissionStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.allowModifyCustomInstructions)
      writer.name("allowModifyCustomInstructionsEnabled")
      PermissionStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.allowModifyCustomInstructionsEnabled)
    }
  }

  /**
   * Same shape as CallRecording, for the voicemail side; AiTranscriptionConfiguration reaches it
   * through plain obj(), since it never rewinds.
   */
  public object Voicemail: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Voicemail> {
    public val RESPONSE_NAMES: List<String> = listOf("transcriptionMode", "customInstructions",
        "customInstructionsEnabled", "allowModifyTranscriptionModes",
        "allowTranscriptionModeSummarizeAndTranscribe", "allowModifyCustomInstructions",
        "allowModifyCustomInstructionsEnabled")

    /**
     * A missing transcriptionMode, customInstructionsEnabled, allowModifyTranscriptionModes,
     * allowTranscriptionModeSummarizeAndTranscribe or either allowModifyCustomInstructions field
     * throws at the !! below; only customInstructions may be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Voicemail {
      var transcriptionMode: AITranscriptionMode? = null
      var customInstructions: String? = null
      var customInstructionsEnabled: Boolean? = null
      var allowModifyTranscriptionModes: List<PermissionStatus>? = null
      var allowTranscriptionModeSummarizeAndTranscribe: Boolean? = null
      var allowModifyCustomInstructions: PermissionStatus? = null
      var allowModifyCustomInstructionsEnabled: PermissionStatus? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transcriptionMode =
              AITranscriptionMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> customInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> customInstructionsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> allowModifyTranscriptionModes = PermissionStatus_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> allowTranscriptionModeSummarizeAndTranscribe =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> allowModifyCustomInstructions =
              PermissionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> allowModifyCustomInstructionsEnabled =
              PermissionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Voicemail(
        transcriptionMode = transcriptionMode!!,
        customInstructions = customInstructions,
        customInstructionsEnabled = customInstructionsEnabled!!,
        allowModifyTranscriptionModes = allowModifyTranscriptionModes!!,
        allowTranscriptionModeSummarizeAndTranscribe =
            allowTranscriptionModeSummarizeAndTranscribe!!,
        allowModifyCustomInstructions = allowModifyCustomInstructions!!,
        allowModifyCustomInstructionsEnabled = allowModifyCustomInstructionsEnabled!!
      )
    }

    /**
     * Mirror of fromJson: the same keys in the same order through the same adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Voicemail,
    ) {
      writer.name("transcriptionMode")
      AITranscriptionMode_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.transcriptionMode)
      writer.name("customInstructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customInstructions)
      writer.name("customInstructionsEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.customInstructionsEnabled)
      writer.name("allowModifyTranscriptionModes")
      PermissionStatus_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.allowModifyTranscriptionModes)
      writer.name("allowTranscriptionModeSummarizeAndTranscribe")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.allowTranscriptionModeSummarizeAndTranscribe)
      writer.name("allowModifyCustomInstructions")
      PermissionStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.allowModifyCustomInstructions)
      writer.name("allowModifyCustomInstructionsEnabled")
      PermissionStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.allowModifyCustomInstructionsEnabled)
    }
  }

  /**
   * Holds the two transcription settings; both are required once the configuration object is
   * present, although Fragment_contact allows the whole configuration to be null.
   */
  public object AiTranscriptionConfiguration: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.AiTranscriptionConfiguration> {
    public val RESPONSE_NAMES: List<String> = listOf("voicemail", "callRecording")

    /**
     * voicemail is index 0 and callRecording index 1; each is wrapped with obj() so that the
     * nested object's braces are consumed around the inner fromJson. If either key is missing, the
     * !! in the constructor call throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.AiTranscriptionConfiguration {
      var voicemail: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Voicemail? = null
      var callRecording: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.CallRecording? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> voicemail = Voicemail.obj().fromJson(reader, customScalarAdapters)
          1 -> callRecording = CallRecording.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.AiTranscriptionConfiguration(
        voicemail = voicemail!!,
        callRecording = callRecording!!
      )
    }

    /**
     * Writes voicemail, then callRecording, each through obj(), which opens and closes a nested
     * JSON object around the inner adapter's fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.AiTranscriptionConfiguration,
    ) {
      writer.name("voicemail")
      Voicemail.obj().toJson(writer, customScalarAdapters, value.voicemail)
      writer.name("callRecording")
      CallRecording.obj().toJson(writer, customScalarAdapters, value.callRecording)
    }
  }

  /**
   * Reads the voicemail media record: id, url and __typename are required, and userMedia may be
   * null.
   */
  public object VoicemailMedia: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.VoicemailMedia> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "url", "userMedia", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.VoicemailMedia {
      var id: String? = null
      var url: String? = null
      var userMedia: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.UserMedia? = null
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // userMedia needs obj(true) because UserMedia.fromJson rewinds the reader to re-read its
          // object, and that rewind needs a buffered object.
          2 -> userMedia = UserMedia.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent id, url or __typename throws at !!; a missing or null userMedia is passed
      // through as null.
      return com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.VoicemailMedia(
        id = id!!,
        url = url!!,
        userMedia = userMedia,
        __typename = __typename!!
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order, with userMedia as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.VoicemailMedia,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("userMedia")
      UserMedia.obj(true).nullable().toJson(writer, customScalarAdapters, value.userMedia)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Two-pass reader for userMedia: it reads __typename, then rewinds and lets
   * UserMediaImpl_ResponseAdapter read the same object again from its start.
   */
  public object UserMedia: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.UserMedia> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first loop looks only for __typename, and the rewind after it depends on the caller
     * having wrapped this adapter with obj(true), as VoicemailMedia does. The second pass sees
     * every key of the object again, __typename included.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.UserMedia {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Re-read the same object for the fragment fields
      reader.rewind()
      // The nested model is built from the whole object, not just the keys left after the first
      // pass, which is why the rewind has to come first.
      val userMedia = UserMediaImpl_ResponseAdapter.UserMedia.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.UserMedia(
        __typename = __typename!!,
        userMedia = userMedia
      )
    }

    /**
     * Writes __typename, then lets the nested adapter add its own keys to the same open object, so
     * the output is one flat object rather than a nested one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.UserMedia,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserMediaImpl_ResponseAdapter.UserMedia.toJson(writer, customScalarAdapters, value.userMedia)
    }
  }

  /**
   * Two-pass read: __typename and id first, then the RalriRoList fragment from the start of
   * the same object.
   */
  public object RalriRoList: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.RalriRoList> {
    /**
     * __typename is index 0 and id is index 1; both are read in the first pass and both must
     * appear, or the !! below throws.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.RalriRoList {
      var __typename: String? = null
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Re-read the same object for the fragment fields
      reader.rewind()
      // RalriRoListImpl_ResponseAdapter gets the reader back at the object's start, so every key,
      // including the two just read, is available to it.
      val ralriRoList =
          RalriRoListImpl_ResponseAdapter.RalriRoList.fromJson(reader,
          customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.RalriRoList(
        __typename = __typename!!,
        id = id!!,
        ralriRoList = ralriRoList
      )
    }

    /**
     * Writes __typename and id first, then the nested adapter's keys into the same object; the
     * enclosing obj(true) wrapper supplies the braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.RalriRoList,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      RalriRoListImpl_ResponseAdapter.RalriRoList.toJson(writer, customScalarAdapters, value.ralriRoList)
    }
  }

  /**
   * Two-pass reader for phoneTree, following the same pattern as UserMedia: only __typename in the
   * first pass, then PhoneTreeImpl_ResponseAdapter reads from the object's start.
   */
  public object PhoneTree: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.PhoneTree> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Fragment_contact reaches this through PhoneTree.obj(true).nullable(), so a JSON null is
     * handled before it gets here and the object is buffered for the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.PhoneTree {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Re-read the same object for the fragment fields
      reader.rewind()
      val phoneTree = PhoneTreeImpl_ResponseAdapter.PhoneTree.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.PhoneTree(
        __typename = __typename!!,
        phoneTree = phoneTree
      )
    }

    /**
     * Writes __typename, then the nested phoneTree fields, flat in the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.PhoneTree,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PhoneTreeImpl_ResponseAdapter.PhoneTree.toJson(writer, customScalarAdapters, value.phoneTree)
    }
  }

  /**
   * Per-element adapter for the schedules list; Fragment_contact applies obj(true) to it inside
   * list(), so each array element is buffered separately and the rewind returns to that element's
   * start, not the array's.
   */
  public object Schedule: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Schedule> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A missing __typename throws at !!; the schedule model itself comes entirely from
     * ScheduleImpl_ResponseAdapter's second pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Schedule {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Re-read the same object for the fragment fields
      reader.rewind()
      val schedule = ScheduleImpl_ResponseAdapter.Schedule.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Schedule(
        __typename = __typename!!,
        schedule = schedule
      )
    }

    /**
     * Writes __typename, then the nested schedule keys into the same element object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Schedule,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ScheduleImpl_ResponseAdapter.Schedule.toJson(writer, customScalarAdapters, value.schedule)
    }
  }

  /**
   * Two-pass reader for owner: __typename and id in the first pass, then
   * PlainEntityImpl_ResponseAdapter reads the same object again.
   */
  public object Owner: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Owner> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * Both first-pass keys are required; a missing one throws at !! after the nested plainEntity
     * has already been read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Owner {
      var __typename: String? = null
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Re-read the same object for the fragment fields
      reader.rewind()
      val plainEntity = PlainEntityImpl_ResponseAdapter.PlainEntity.fromJson(reader,
          customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Owner(
        __typename = __typename!!,
        id = id!!,
        plainEntity = plainEntity
      )
    }

    /**
     * Writes __typename and id, followed by the plainEntity keys, all within the one owner object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.Owner,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      PlainEntityImpl_ResponseAdapter.PlainEntity.toJson(writer, customScalarAdapters, value.plainEntity)
    }
  }

  /**
   * Per-element adapter for memberEntities, wrapped as obj(true) inside list() like Schedule, so
   * each member object is buffered and rewound separately.
   */
  public object MemberEntity: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.MemberEntity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * __typename is index 0 and id is index 1; after the rewind, EntityDetailImpl_ResponseAdapter
     * reads the whole member object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.MemberEntity {
      var __typename: String? = null
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Re-read the same object for the fragment fields
      reader.rewind()
      val entityDetail =
          EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.MemberEntity(
        __typename = __typename!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }

    /**
     * Writes __typename and id, then the entityDetail keys into the same object, so the nested
     * adapter's output always follows these two keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact.MemberEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
    }
  }
}
