/*
 * Describes the UserMedia GraphQL query for Apollo. The client sends OPERATION_DOCUMENT or its id,
 * and reads the reply through adapter() into Data. rootField() supplies the selection tree rooted
 * at the schema's Query type. Data holds one UserMedium per list entry, each pairing the reported
 * type name with the UserMedia fragment. The query takes no variables, so all instances are
 * interchangeable.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.fragment.UserMedia
import com.zalrelin.messenger.domain.apollo.selections.UserMediaQuerySelections

/**
 * A Query is a object defined by GraphQL
 */
class UserMediaQuery : Query<UserMediaQuery.Data> {
    data class Data(
        val userMedia: List<UserMedium>
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            return userMedia == other.userMedia
        }

        override fun hashCode(): Int {
            return userMedia.hashCode()
        }
    }

    data class UserMedium(
        val __typename: String,
        val userMedia: UserMedia
    ) {
        /**
         * Two entries match only when both the type name and the fragment data match; hashCode
         * mixes the same two values with a multiplier of 31, so equal entries hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserMedium) return false

            if (__typename != other.__typename) return false
            return userMedia == other.userMedia
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + userMedia.hashCode()
            return result
        }
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = com.zalrelin.messenger.domain.apollo.adapter.UserMediaQuery_ResponseAdapter.Data.obj()

    /**
     * A new CompiledField named "data" is built on each call, with its selections taken from
     * UserMediaQuerySelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.Companion.type)
        .selections(UserMediaQuerySelections.__root).build()

    /**
     * Writes nothing because the query document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
        CustomScalarAdapters) {
    }

    /**
     * Any two UserMediaQuery objects are equal because the class has no state; this agrees with
     * hashCode, which gives every instance the class hash.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        return other::class == UserMediaQuery::class
    }

    override fun hashCode(): Int = UserMediaQuery::class.hashCode()

    companion object {
      const val OPERATION_ID: String = "03a9491ca3cb26044b1871222a4a578c984010f4f6a833bd2733a1fccc90fcc4"

      const val OPERATION_NAME: String = "UserMedia"

        // The fragment definition is sent in the same text as the query that spreads it.
        val OPERATION_DOCUMENT: String
        get() =
            "query UserMedia { userMedia { __typename ...UserMedia } }  fragment UserMedia on UserMedia { description durationInSeconds id name url usage { title } usageType }"
    }
}
