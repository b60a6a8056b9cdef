/*
 * Declares a GraphQL query with no variables that fetches the current account's phone trees.
 * Apollo sends OPERATION_DOCUMENT (or OPERATION_ID) and parses the JSON reply through
 * PhoneTreesQuery_ResponseAdapter into the nested chain Data, Me, Account, OnProviderAccount,
 * Organization, OnProviderOrganization, PhoneTree. rootField supplies the selection tree the
 * Apollo runtime walks for this response.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.adapter.PhoneTreesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.PhoneTreesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

class PhoneTreesQuery : ApolloQuery<PhoneTreesQuery.Data> {
  data class Data(val me: Me) : ApolloQuery.Data

  data class Me(val account: Account)

  data class Account(
    val __typename: String,
    val onProviderAccount: OnProviderAccount?,
  )

  data class OnProviderAccount(
    val type: AccountType,
    val id: String,
    val organizations: List<Organization>?,
  )

  data class Organization(
    val __typename: String,
    val id: String,
    val onProviderOrganization: OnProviderOrganization,
  )

  data class OnProviderOrganization(val phoneTrees: List<PhoneTree>)

  data class PhoneTree(
    val __typename: String,
    val phoneTree: com.zalrelin.messenger.domain.apollo.fragment.PhoneTree,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {
  }

  /**
   * obj(false) wraps the adapter unbuffered, so fields are read straight from the JSON stream.
   */
  override fun adapter(): Adapter<Data> = PhoneTreesQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(PhoneTreesQuerySelections.__root).build()

  /**
   * With no properties, all instances are interchangeable: the hash comes from the class, and
   * equals only checks that the runtime class matches, so any two PhoneTreesQuery objects are
   * equal.
   */
  override fun hashCode(): Int = PhoneTreesQuery::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && other.javaClass ==
      PhoneTreesQuery::class.java

  companion object {
    const val OPERATION_ID: String =
        "f016d93fb9ea5f6bcc82ebe3cd935f74caab37e9628790c987eb2e97d9757e00"

    val OPERATION_DOCUMENT: String
      get() =
          "query PhoneTrees { me { account { __typename ... on ProviderAccount { type id organizations { __typename ... on ProviderOrganization { phoneTrees { __typename ...PhoneTree } } id } } } } }  fragment PhoneTree on PhoneTree { id groupKey name created }"

    const val OPERATION_NAME: String = "PhoneTrees"
  }
}
