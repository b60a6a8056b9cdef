/*
 * Defines a GraphQL query that loads the current user's account and, for a provider account, its
 * organizations and their entities, which can be filtered by entity type. The Apollo runtime
 * identifies the operation through id, document and name. It writes the includeTypes variable
 * through serializeVariables, and parses the response with adapter into the nested classes from
 * Data down to AvatarObject. rootField gives the compiled selection tree for the same shape.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ContactGroupsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ContactGroupsQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.Avatar
import com.zalrelin.messenger.domain.apollo.selections.ContactGroupsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

import java.io.IOException

/**
 * Optional tells an unset includeTypes (Absent, the default) apart from an explicit list or null,
 * which the document passes to entities(includeTypes:).
 */
data class ContactGroupsQuery(
  val includeTypes: Optional<List<EntityType>?> = Optional.Absent
) : ApolloQuery<ContactGroupsQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing is delegated to the generated variables adapter, and any IOException from the writer
    // propagates.
    ContactGroupsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so the response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = ContactGroupsQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema's Query type, with selections that mirror the
   * document's fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(ContactGroupsQuerySelections.__root)
    .build()

  data class Data(
    val me: Me
  ) : ApolloQuery.Data

  data class Me(
    val account: Account
  )

  /**
   * onProviderAccount is filled only when the inline fragment on ProviderAccount matches, so other
   * account types leave it null.
   */
  data class Account(
    val __typename: String,
    val onProviderAccount: OnProviderAccount?
  )

  data class OnProviderAccount(
    val type: AccountType,
    val id: String,
    val organizations: List<Organization>?
  )

  data class Organization(
    val __typename: String,
    val id: String,
    val onProviderOrganization: OnProviderOrganization
  )

  /**
   * These entities are the ones the server returns after applying the includeTypes argument.
   */
  data class OnProviderOrganization(
    val entities: List<Entity>
  )

  data class Entity(
    val id: String,
    val displayName: String,
    val gender: Gender,
    val genderDetail: String?,
    val pronouns: String?,
    val description: String,
    val initials: String,
    val isPhone: Boolean,
    val isGroup: Boolean,
    val isInternal: Boolean,
    val saved: Boolean,
    val category: EntityCategory,
    val hasAccount: Boolean,
    val supportedCommunicationActions: List<CommunicationAction>,
    val avatarObject: AvatarObject,
    val __typename: String
  )

  /**
   * avatar carries the fields selected by the Avatar fragment, including the nested Image url.
   */
  data class AvatarObject(
    val __typename: String,
    val avatar: Avatar
  )

  companion object {
    const val OPERATION_ID: String =
        "13fba54ef721cb42ff545fa4e343200d18b61dc45f62a458322b4363934a5b50"

    const val OPERATION_NAME: String = "ContactGroups"

    /**
     * A getter builds the string on each access, and ${"$"} puts a literal dollar sign into the
     * raw string so $includeTypes is not read as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = """query ContactGroups(${"$"}includeTypes: [EntityType!]) { me { account { __typename ... on ProviderAccount { type id organizations { __typename ... on ProviderOrganization { entities(includeTypes: ${"$"}includeTypes) { id displayName gender genderDetail pronouns description initials isPhone isGroup isInternal saved category hasAccount supportedCommunicationActions avatarObject { __typename ...Avatar } __typename } } id } } } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }"""
  }
}
