/*
 * Converts the JSON response of the create-contact-list mutation to and from the nested
 * CreateContactListMutation types Data, CreateContactList and ContactList. Data reads the single
 * "createContactList" object and passes it to CreateContactList. CreateContactList reads the
 * result fields and passes "contactList" to ContactList. ContactList reads __typename and id,
 * rewinds, and lets the ContactListImpl fragment adapter read the same object again. The obj()
 * wrappers open and close each JSON object, so each fromJson and toJson here handles only the
 * fields inside it.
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
import com.zalrelin.messenger.domain.apollo.CreateContactListMutation
import com.zalrelin.messenger.domain.apollo.fragment.ContactListImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.CreateContactListErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateContactListErrorCode_ResponseAdapter

object CreateContactListMutation_ResponseAdapter {
  object Data : Adapter<CreateContactListMutation.Data> {
    /**
     * A name's position in this list is the index selectName returns, so branch 0 below matches
     * "createContactList".
     */
    val RESPONSE_NAMES = listOf("createContactList")
    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateContactListMutation.Data {
      var _createContactList: CreateContactListMutation.CreateContactList? = null
      // The loop keeps taking fields until selectName gives an index outside RESPONSE_NAMES, which
      // falls to the else branch and ends it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createContactList = CreateContactList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response had no "createContactList", the variable is still null and !! throws
      // NullPointerException instead of building a Data with a missing field.
      return CreateContactListMutation.Data(
        createContactList = _createContactList!!
      )
    }
    
    @Suppress("DuplicatedCode")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateContactListMutation.Data
    ) {
      
      
      // Only the field name and its value are written here; the enclosing object is opened and
      // closed by the caller.
      writer.name("createContactList")
      CreateContactList.obj().toJson(writer, customScalarAdapters, value.createContactList)
          }
  }
  object CreateContactList : Adapter<CreateContactListMutation.CreateContactList> {
    /**
     * Indexes 0 to 3 follow this order: contactList, errorCode, errorMessage, success.
     */
    val RESPONSE_NAMES = listOf("contactList", "errorCode", "errorMessage", "success")
    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateContactListMutation.CreateContactList {
      var _contactList: CreateContactListMutation.ContactList? = null
      var _errorCode: CreateContactListErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the contactList object so ContactList.fromJson can rewind over it,
          // and nullable() turns a JSON null into a null contactList.
          0 -> _contactList = ContactList.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorCode = CreateContactListErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is forced non-null, so a reply that omits contactList, errorCode or
      // errorMessage still parses with those left null, but a reply without success throws
      // NullPointerException.
      return CreateContactListMutation.CreateContactList(
        contactList = _contactList,
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }
    
    @Suppress("DuplicatedCode")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateContactListMutation.CreateContactList
    ) {
      
      
      writer.name("contactList")
      // This uses the same obj(true).nullable() chain as fromJson, so a null contactList is
      // written as a JSON null.
      ContactList.obj(true).nullable().toJson(writer, customScalarAdapters, value.contactList)
          
      writer.name("errorCode")
      CreateContactListErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
          
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
          
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
          }
  }
  object ContactList : Adapter<CreateContactListMutation.ContactList> {
    /**
     * Only the two fields this selection declares itself are read here; the fragment adapter reads
     * the rest after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename", "id")
    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateContactListMutation.ContactList {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back so the fragment adapter can read the same object
      reader.rewind()
      // This works only because CreateContactList read this object through obj(true); without that
      // buffer the reader could not go back to the object's start.
      val contactList = ContactListImpl_ResponseAdapter.ContactList.fromJson(reader, customScalarAdapters)
      // __typename and id are required, so if either is missing !! throws NullPointerException.
      return CreateContactListMutation.ContactList(
        __typename = __typename!!,
        id = id!!,
        contactList = contactList
      )
    }
    
    @Suppress("DuplicatedCode")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateContactListMutation.ContactList
    ) {
      
      
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
          
      // The fragment adapter gets the writer while it is still inside the contactList object,
      // after __typename and id.
      ContactListImpl_ResponseAdapter.ContactList.toJson(writer, customScalarAdapters, value.contactList)
          }
  }
}
