/*
 * Converts the JSON response of the phone numbers query into the FetchPhoneNumbersDataQuery model
 * classes, and writes those models back to JSON, using one adapter object per nested selection.
 * Reading starts at Data and descends through me, account and organizations. Each adapter passes
 * its nested objects to the next adapter through the obj(), list() and nullable() wrappers. Where
 * a selection has a type condition or a fragment, the adapter first reads __typename, then rewinds
 * the buffered object and reads it a second time with the inner adapter. Each toJson mirrors its
 * fromJson, and writes inline fragment fields directly into the enclosing object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.FetchPhoneNumbersDataQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactLightImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTreeImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.SelfServiceScheduleImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.adapter.AITranscriptionMode_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.AccountType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.AdvancedAITranscriptionLevel_ResponseAdapter

/**
 * Every nested object keeps only a read-only RESPONSE_NAMES list, so the adapters carry no state
 * between calls and can be reused for any number of responses.
 */
object FetchPhoneNumbersDataQuery_ResponseAdapter {
  /**
   * This is the root of the adapter tree: it reads the single me field and leaves everything below
   * it to Me.
   */
  object Data : Adapter<FetchPhoneNumbersDataQuery.Data> {
    /**
     * In every adapter here, a name's position in RESPONSE_NAMES is the number matched in the when
     * branch, so adding or reordering names means renumbering the branches in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("me")

    /**
     * Reads fields until no known name is left, then builds Data; a response without me fails on
     * the !! with a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.Data {
      var me: FetchPhoneNumbersDataQuery.Me? = null
      // The loop ends through the else branch, which is taken when selectName returns -1 once the
      // current object has no further field to offer.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Me is wrapped in obj() without buffering, because Me never rewinds and can be read
          // straight from the stream.
          0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchPhoneNumbersDataQuery.Data(
        me = me!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.Data
    ) {
      // The field name is written first because the value adapter that follows writes only a
      // value.
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<FetchPhoneNumbersDataQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.Me {
      var account: FetchPhoneNumbersDataQuery.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Account is wrapped in obj(true) because Account.fromJson calls reader.rewind() to read
          // the same object twice, and the buffered wrapper lets the reader return to the object's
          // start. The same pairing holds throughout: Account, Organization, PhoneTree, Contact1
          // and SelfServiceSchedule each rewind, and each is wrapped with obj(true).
          0 -> account = Account.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return FetchPhoneNumbersDataQuery.Me(
        account = account!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.Me
    ) {
      writer.name("account")
      // Uses the same wrapper as fromJson, so both directions describe the same shape.
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * Reads __typename and, only when it names ProviderAccount, also the provider-specific fields as
   * OnProviderAccount.
   */
  object Account : Adapter<FetchPhoneNumbersDataQuery.Account> {
    /**
     * Only __typename is listed, so the first pass leaves type, id and organizations unread;
     * OnProviderAccount picks them up after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.Account {
      var __typename: String? = null
      // Stays null for any type other than ProviderAccount, which is how the model marks that the
      // extra fields were not read.
      var onProviderAccount: FetchPhoneNumbersDataQuery.OnProviderAccount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters, a missing __typename fails here with an IllegalStateException
      // carrying this message, rather than a NullPointerException from !!. It must be known before
      // the type condition can be tested.
      check(__typename != null) { "__typename was not found" }
      // A ProviderAccount carries extra fields, read from the same object again
      if (possibleTypes("ProviderAccount").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // For example, take an object with __typename ProviderAccount, an id a1, a type and
        // organizations null. The first pass keeps only __typename, rewind returns to the first
        // field, and OnProviderAccount then reads type, id and a null organizations list. For a
        // __typename of X, this block is skipped and onProviderAccount stays null.
        reader.rewind()
        onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }
      return FetchPhoneNumbersDataQuery.Account(
        __typename = __typename,
        onProviderAccount = onProviderAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.Account
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null onProviderAccount writes nothing further, so a non-provider account is written with
      // __typename alone.
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  /**
   * Reads the fields selected under the ProviderAccount condition. It is called without an obj()
   * wrapper because it continues inside the Account object that is already open.
   */
  object OnProviderAccount : Adapter<FetchPhoneNumbersDataQuery.OnProviderAccount> {
    val RESPONSE_NAMES: List<String> = listOf("type", "id", "organizations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.OnProviderAccount {
      var type: AccountType? = null
      var id: String? = null
      var organizations: List<FetchPhoneNumbersDataQuery.Organization>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = AccountType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // organizations may be JSON null because of nullable(), but a list that is present may
          // not contain null elements. Each element is buffered with obj(true) because
          // Organization rewinds.
          2 -> organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type and id are required and throw when absent; organizations stays null both when the
      // field is missing and when it is JSON null.
      return FetchPhoneNumbersDataQuery.OnProviderAccount(
        type = type!!,
        id = id!!,
        organizations = organizations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.OnProviderAccount
    ) {
      writer.name("type")
      AccountType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("organizations")
      // A null organizations list is written as JSON null, after id, in RESPONSE_NAMES order.
      Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  /**
   * Reads the organization's own fields and then, after a rewind, the ProviderOrganization fields
   * from the same object.
   */
  object Organization : Adapter<FetchPhoneNumbersDataQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "portInContactsRequestDraft",
        "brandRegistration", "id")

    /**
     * The first pass collects only the four listed fields; the ProviderOrganization names are not
     * listed here and are read after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.Organization {
      var __typename: String? = null
      var portInContactsRequestDraft: FetchPhoneNumbersDataQuery.PortInContactsRequestDraft? = null
      var brandRegistration: FetchPhoneNumbersDataQuery.BrandRegistration? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // portInContactsRequestDraft is required by the !! below, while brandRegistration,
          // wrapped in nullable(), may be null or absent.
          1 -> portInContactsRequestDraft = PortInContactsRequestDraft.obj().fromJson(reader,
              customScalarAdapters)
          2 -> brandRegistration =
              BrandRegistration.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The ProviderOrganization fields are read from the same object again
      reader.rewind()
      // The type-specific fields are read for every organization, with no __typename test as in
      // Account. Each organization object must therefore carry all six of them, or the !! checks
      // in OnProviderOrganization throw.
      val onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      // onProviderOrganization is never null here, in contrast to Account.onProviderAccount.
      return FetchPhoneNumbersDataQuery.Organization(
        __typename = __typename!!,
        portInContactsRequestDraft = portInContactsRequestDraft!!,
        brandRegistration = brandRegistration,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.Organization
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("portInContactsRequestDraft")
      PortInContactsRequestDraft.obj().toJson(writer, customScalarAdapters,
          value.portInContactsRequestDraft)
      writer.name("brandRegistration")
      BrandRegistration.obj().nullable().toJson(writer, customScalarAdapters,
          value.brandRegistration)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The ProviderOrganization fields are written straight after id into the same object, with
      // no field name of their own, matching how fromJson reads them from the rewound object.
      OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
    }
  }

  /**
   * Reads six fields, each checked with !!, so a single missing field aborts the whole
   * organization.
   */
  object OnProviderOrganization : Adapter<FetchPhoneNumbersDataQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("advancedAITranscriptionLevel",
        "aiTranscriptionConfiguration", "phoneTrees", "contacts", "supportLinks",
        "selfServiceSchedules")

    /**
     * This adapter is reached only through Organization, on a reader that has been rewound to the
     * organization's first field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.OnProviderOrganization {
      var advancedAITranscriptionLevel: AdvancedAITranscriptionLevel? = null
      var aiTranscriptionConfiguration: FetchPhoneNumbersDataQuery.AiTranscriptionConfiguration? = null
      var phoneTrees: List<FetchPhoneNumbersDataQuery.PhoneTree>? = null
      var contacts: List<FetchPhoneNumbersDataQuery.Contact1>? = null
      var supportLinks: FetchPhoneNumbersDataQuery.SupportLinks? = null
      var selfServiceSchedules: List<FetchPhoneNumbersDataQuery.SelfServiceSchedule>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> advancedAITranscriptionLevel =
              AdvancedAITranscriptionLevel_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> aiTranscriptionConfiguration =
              AiTranscriptionConfiguration.obj().fromJson(reader, customScalarAdapters)
          // The three list fields have no nullable() wrapper, so unlike organizations they must be
          // present as lists. Each element is buffered with obj(true) because its adapter rewinds
          // to read a fragment.
          2 -> phoneTrees = PhoneTree.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> contacts = Contact1.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> supportLinks = SupportLinks.obj().fromJson(reader, customScalarAdapters)
          5 -> selfServiceSchedules = SelfServiceSchedule.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return FetchPhoneNumbersDataQuery.OnProviderOrganization(
        advancedAITranscriptionLevel = advancedAITranscriptionLevel!!,
        aiTranscriptionConfiguration = aiTranscriptionConfiguration!!,
        phoneTrees = phoneTrees!!,
        contacts = contacts!!,
        supportLinks = supportLinks!!,
        selfServiceSchedules = selfServiceSchedules!!
      )
    }

    /**
     * Writes the six fields in RESPONSE_NAMES order, using the same wrappers as fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.OnProviderOrganization
    ) {
      writer.name("advancedAITranscriptionLevel")
      AdvancedAITranscriptionLevel_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.advancedAITranscriptionLevel)
      writer.name("aiTranscriptionConfiguration")
      AiTranscriptionConfiguration.obj().toJson(writer, customScalarAdapters,
          value.aiTranscriptionConfiguration)
      writer.name("phoneTrees")
      PhoneTree.obj(true).list().toJson(writer, customScalarAdapters,
          value.phoneTrees)
      writer.name("contacts")
      Contact1.obj(true).list().toJson(writer, customScalarAdapters,
          value.contacts)
      writer.name("supportLinks")
      SupportLinks.obj().toJson(writer, customScalarAdapters, value.supportLinks)
      writer.name("selfServiceSchedules")
      SelfServiceSchedule.obj(true).list().toJson(writer,
          customScalarAdapters, value.selfServiceSchedules)
    }
  }

  /**
   * Holds three required string fields, all read and written with StringAdapter.
   */
  object SupportLinks : Adapter<FetchPhoneNumbersDataQuery.SupportLinks> {
    val RESPONSE_NAMES: List<String> = listOf("portPhoneNumberURL",
        "provisionPhoneNumberURL", "provisionFaxNumberURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.SupportLinks {
      var portPhoneNumberURL: String? = null
      var provisionPhoneNumberURL: String? = null
      var provisionFaxNumberURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> portPhoneNumberURL = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> provisionPhoneNumberURL = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> provisionFaxNumberURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the three is missing, the !! throws, so a response must include all of them.
      return FetchPhoneNumbersDataQuery.SupportLinks(
        portPhoneNumberURL = portPhoneNumberURL!!,
        provisionPhoneNumberURL = provisionPhoneNumberURL!!,
        provisionFaxNumberURL = provisionFaxNumberURL!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.SupportLinks
    ) {
      writer.name("portPhoneNumberURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.portPhoneNumberURL)
      writer.name("provisionPhoneNumberURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.provisionPhoneNumberURL)
      writer.name("provisionFaxNumberURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.provisionFaxNumberURL)
    }
  }

  /**
   * Groups two nested objects, each read through obj() and handed to its own adapter.
   */
  object AiTranscriptionConfiguration : Adapter<FetchPhoneNumbersDataQuery.AiTranscriptionConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("voicemail", "callRecording")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.AiTranscriptionConfiguration {
      var voicemail: FetchPhoneNumbersDataQuery.Voicemail? = null
      var callRecording: FetchPhoneNumbersDataQuery.CallRecording? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> voicemail = Voicemail.obj().fromJson(reader, customScalarAdapters)
          1 -> callRecording = CallRecording.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchPhoneNumbersDataQuery.AiTranscriptionConfiguration(
        voicemail = voicemail!!,
        callRecording = callRecording!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.AiTranscriptionConfiguration
    ) {
      writer.name("voicemail")
      Voicemail.obj().toJson(writer, customScalarAdapters, value.voicemail)
      writer.name("callRecording")
      CallRecording.obj().toJson(writer, customScalarAdapters, value.callRecording)
    }
  }

  /**
   * Holds one enum field decoded by AITranscriptionMode_ResponseAdapter; CallRecording below has
   * the same shape.
   */
  object Voicemail : Adapter<FetchPhoneNumbersDataQuery.Voicemail> {
    val RESPONSE_NAMES: List<String> = listOf("transcriptionMode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.Voicemail {
      var transcriptionMode: AITranscriptionMode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transcriptionMode = AITranscriptionMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchPhoneNumbersDataQuery.Voicemail(
        transcriptionMode = transcriptionMode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.Voicemail
    ) {
      writer.name("transcriptionMode")
      AITranscriptionMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.transcriptionMode)
    }
  }

  /**
   * Has the same code as Voicemail but builds a distinct model class, so the Voicemail adapter
   * cannot serve as its Adapter type.
   */
  object CallRecording : Adapter<FetchPhoneNumbersDataQuery.CallRecording> {
    val RESPONSE_NAMES: List<String> = listOf("transcriptionMode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.CallRecording {
      var transcriptionMode: AITranscriptionMode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transcriptionMode = AITranscriptionMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchPhoneNumbersDataQuery.CallRecording(
        transcriptionMode = transcriptionMode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.CallRecording
    ) {
      writer.name("transcriptionMode")
      AITranscriptionMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.transcriptionMode)
    }
  }

  /**
   * Reads __typename, then the phone tree fragment from the same object.
   */
  object PhoneTree : Adapter<FetchPhoneNumbersDataQuery.PhoneTree> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.PhoneTree {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding happens for every element. The first pass may have consumed fields the fragment
      // needs, so the reader must restart from the object's first field.
      reader.rewind()
      // The fragment adapter reads directly from the object that is already open, so it receives
      // the rewound reader without a new obj() wrapper.
      val phoneTree = PhoneTreeImpl_ResponseAdapter.PhoneTree.fromJson(reader, customScalarAdapters)
      return FetchPhoneNumbersDataQuery.PhoneTree(
        __typename = __typename!!,
        phoneTree = phoneTree
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.PhoneTree
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written right after __typename, inside the same object.
      PhoneTreeImpl_ResponseAdapter.PhoneTree.toJson(writer, customScalarAdapters, value.phoneTree)
    }
  }

  /**
   * Follows the same two-pass pattern as PhoneTree, with the contact fragment in place of the
   * phone tree one; its model type differs from Contact below.
   */
  object Contact1 : Adapter<FetchPhoneNumbersDataQuery.Contact1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.Contact1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass keeps only __typename. The rewind then lets ContactLight read every field
      // of the element again, whatever this pass has already gone through.
      reader.rewind()
      val contactLight = ContactLightImpl_ResponseAdapter.ContactLight.fromJson(reader,
          customScalarAdapters)
      return FetchPhoneNumbersDataQuery.Contact1(
        __typename = __typename!!,
        contactLight = contactLight
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.Contact1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContactLightImpl_ResponseAdapter.ContactLight.toJson(writer, customScalarAdapters,
          value.contactLight)
    }
  }

  /**
   * Holds three required boolean flags.
   */
  object BrandRegistration : Adapter<FetchPhoneNumbersDataQuery.BrandRegistration> {
    val RESPONSE_NAMES: List<String> = listOf("registered", "submitted", "smsOptOut")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.BrandRegistration {
      var registered: Boolean? = null
      var submitted: Boolean? = null
      var smsOptOut: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> registered = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> submitted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> smsOptOut = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three flags must be present, or the !! throws. The whole object may instead be null,
      // as Organization reads it through nullable().
      return FetchPhoneNumbersDataQuery.BrandRegistration(
        registered = registered!!,
        submitted = submitted!!,
        smsOptOut = smsOptOut!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.BrandRegistration
    ) {
      writer.name("registered")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.registered)
      writer.name("submitted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.submitted)
      writer.name("smsOptOut")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.smsOptOut)
    }
  }

  /**
   * Holds one required id, plus an optional form URL and an optional contact list.
   */
  object PortInContactsRequestDraft : Adapter<FetchPhoneNumbersDataQuery.PortInContactsRequestDraft> {
    val RESPONSE_NAMES: List<String> = listOf("id", "portInContactsFormURL", "contacts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.PortInContactsRequestDraft {
      var id: String? = null
      var portInContactsFormURL: String? = null
      var contacts: List<FetchPhoneNumbersDataQuery.Contact>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts JSON null, so portInContactsFormURL may be null as well
          // as absent.
          1 -> portInContactsFormURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Contact elements use plain obj() because Contact never rewinds. The list itself may be
          // null, but its elements may not.
          2 -> contacts =
              Contact.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required; the other two stay null when absent.
      return FetchPhoneNumbersDataQuery.PortInContactsRequestDraft(
        id = id!!,
        portInContactsFormURL = portInContactsFormURL,
        contacts = contacts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.PortInContactsRequestDraft
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("portInContactsFormURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.portInContactsFormURL)
      writer.name("contacts")
      Contact.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.contacts)
    }
  }

  /**
   * Holds a label that may be null and a value that is required.
   */
  object Contact : Adapter<FetchPhoneNumbersDataQuery.Contact> {
    val RESPONSE_NAMES: List<String> = listOf("label", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.Contact {
      var label: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // label may be JSON null. value, read with StringAdapter, must be present and a string,
          // or the !! below throws.
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchPhoneNumbersDataQuery.Contact(
        label = label,
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.Contact
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Follows the same two-pass pattern as PhoneTree, with the self-service schedule fragment.
   */
  object SelfServiceSchedule : Adapter<FetchPhoneNumbersDataQuery.SelfServiceSchedule> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPhoneNumbersDataQuery.SelfServiceSchedule {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind relies on the obj(true) wrapper applied to these elements in
      // OnProviderOrganization; without that buffering, the reader could not return to the
      // element's start.
      reader.rewind()
      val selfServiceSchedule =
          SelfServiceScheduleImpl_ResponseAdapter.SelfServiceSchedule.fromJson(reader, customScalarAdapters)
      return FetchPhoneNumbersDataQuery.SelfServiceSchedule(
        __typename = __typename!!,
        selfServiceSchedule = selfServiceSchedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchPhoneNumbersDataQuery.SelfServiceSchedule
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SelfServiceScheduleImpl_ResponseAdapter.SelfServiceSchedule.toJson(writer, customScalarAdapters,
          value.selfServiceSchedule)
    }
  }
}
