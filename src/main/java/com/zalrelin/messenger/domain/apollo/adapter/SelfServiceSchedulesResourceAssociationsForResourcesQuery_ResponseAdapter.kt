/*
 * Converts the JSON response of SelfServiceSchedulesResourceAssociationsForResourcesQuery into its
 * Kotlin model classes, and writes those models back out as JSON. Each nested model has its own
 * adapter object. Parsing flows down from Data through Me, Account and the provider account's
 * organizations to each schedule-resource association, and from there to its resource, active
 * period action and period actions. Every fromJson gathers the known fields in a selectName loop,
 * then builds the model, and any required field that never arrived makes a `!!` throw. Where an
 * object has type conditions or fragments, the adapter reads __typename, rewinds, and parses the
 * same object again; this needs the parent to wrap that object with obj(true).
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.SelfServiceSchedulesResourceAssociationsForResourcesQuery
import com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragment
import com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragmentImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment
import com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragmentImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.DayOfWeek
import com.zalrelin.messenger.domain.apollo.type.SchedulableResourceAttribute
import com.zalrelin.messenger.domain.apollo.type.adapter.DayOfWeek_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.SchedulableResourceAttribute_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantVisibilityModifier", "UNUSED_PARAMETER", "unused", "USELESS_CAST", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST_TO_NOTHING", "REDUNDANT_PROJECTION", "DEPRECATION")
/**
 * The adapter objects keep no per-parse state beyond their fixed RESPONSE_NAMES lists. All working
 * values live in the reader, the writer and local variables.
 */
object SelfServiceSchedulesResourceAssociationsForResourcesQuery_ResponseAdapter {
    /**
     * Root adapter. The data object has a single required field, "me".
     */
    object Data: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data> {
        /**
         * Loops until selectName returns -1 at the end of the object's fields. Names outside
         * RESPONSE_NAMES are skipped by the reader rather than ending the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data {
            var me: SelfServiceSchedulesResourceAssociationsForResourcesQuery.Me? = null

            // Example: for {"me":{...}}, selectName returns 0 and the Me adapter consumes the
            // nested object. The next call finds no more fields and returns -1, so the else branch
            // breaks out of the loop.
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // Me.obj() is unbuffered because Me never rewinds. The wrapper enters the
                    // nested JSON object before Me.fromJson runs and leaves it afterwards.
                    0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If "me" never appeared, me is still null and `!!` throws NullPointerException, so
            // the whole parse fails instead of returning partial data.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data(
                me = me!!
            )
        }

        /**
         * Writes the field name, then lets the Me wrapper open and close the nested object around
         * Me.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data) {
            writer.name("me")
            Me.obj().toJson(writer, customScalarAdapters, value.me)
        }

        val RESPONSE_NAMES = listOf<String>(
          "me"
        )
    }

    /**
     * Adapter for the "me" object. Its single required field is the account.
     */
    object Me: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Me> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.Me {
            var account: SelfServiceSchedulesResourceAssociationsForResourcesQuery.Account? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole account object in memory. Account.fromJson reads
                    // __typename first and then rewinds to parse the same object again for the
                    // ProviderAccount fields, and a streaming reader cannot go back.
                    0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.Me(
                account = account!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.Me) {
            writer.name("account")
            Account.obj(true).toJson(writer, customScalarAdapters, value.account)
        }

        val RESPONSE_NAMES = listOf<String>(
          "account"
        )
    }

    /**
     * Account is polymorphic: its __typename decides whether the ProviderAccount part is read at
     * all.
     */
    object Account: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Account> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.Account {
            var __typename: String? = null
            var onProviderAccount: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnProviderAccount? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // Only __typename is matched in this first pass. The provider fields are
                    // skipped here and read after the rewind.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The type test below cannot run without a typename. An account object with no
            // __typename makes check throw IllegalStateException with this message.
            check(__typename != null) {
                "__typename was not found"
            }

            // Example: __typename "ProviderAccount" passes the possibleTypes test and
            // onProviderAccount is filled. Any other typename leaves onProviderAccount null.
            if(possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Returns the buffered reader to the start of the account object.
                // OnProviderAccount then finds id and organizations even if they came before
                // __typename in the JSON.
                reader.rewind()
                onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
            }

            // The check above smart-casts __typename to String, so no `!!` is needed. A
            // non-provider account is still a valid Account that carries only its typename.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.Account(
                __typename = __typename,
                onProviderAccount = onProviderAccount
            )
        }

        /**
         * Writes __typename first and then, for a provider account, its id and organizations into
         * the same JSON object. This gives the flat shape that fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.Account) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Only a provider account adds id and organizations. Otherwise the account object
            // holds just __typename.
            if (value.onProviderAccount != null) {
                OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
            }
        }

        val RESPONSE_NAMES = listOf<String>(
          "__typename"
        )
    }

    /**
     * Inline fragment for ProviderAccount. It is called directly on the rewound reader, not
     * through obj(), because the Account wrapper has already entered the object.
     */
    object OnProviderAccount: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnProviderAccount> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnProviderAccount {
            var id: String? = null
            var organizations: List<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Organization>? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // organizations may be JSON null (giving null) or an array such as [] (giving
                    // an empty list). Each element is buffered with obj(true) because Organization
                    // rewinds, and the element adapter has no nullable() wrapper.
                    1 -> organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id is required through `!!`, while organizations passes through as null when it was
            // absent or null.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnProviderAccount(
                id = id!!,
                organizations = organizations
            )
        }

        /**
         * Writes the two fields in the same order that RESPONSE_NAMES lists them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnProviderAccount) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("organizations")
            // The same nullable list chain used for reading writes JSON null when organizations is
            // null.
            Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
        }

        /**
         * The index of each name must match its when branch above: 0 is id and 1 is organizations.
         * Reordering this list without the branches would swap the fields.
         */
        val RESPONSE_NAMES = listOf<String>(
          "id",
          "organizations"
        )
    }

    /**
     * An organization carries __typename and id, plus the provider-organization part. That part is
     * parsed for every organization, with no possibleTypes test.
     */
    object Organization: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Organization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.Organization {
            var __typename: String? = null
            var id: String? = null
            var onProviderOrganization: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnProviderOrganization? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // The first pass reads __typename and id. The association list is skipped here
                    // and read by OnProviderOrganization after the rewind.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The organization fields are read again from the start of the object
            reader.rewind()
            // The result does not depend on __typename. OnProviderOrganization requires its list,
            // so an organization object without
            // selfServiceSchedulesResourceAssociationsForResources makes this call throw.
            onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)

            // Both __typename and id are required through `!!` here, rather than through a check
            // call as in Account.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.Organization(
                __typename = __typename!!,
                id = id!!,
                onProviderOrganization = onProviderOrganization
            )
        }

        /**
         * Writes __typename and id, then the association list as a sibling field in the same
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.Organization) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            // The provider-organization part adds its list directly to the organization object,
            // with no nested object of its own.
            OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
        }

        val RESPONSE_NAMES = listOf<String>(
          "__typename",
          "id"
        )
    }

    /**
     * Holds the list of schedule-resource associations for one organization.
     */
    object OnProviderOrganization: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnProviderOrganization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnProviderOrganization {
            var selfServiceSchedulesResourceAssociationsForResources: List<SelfServiceSchedulesResourceAssociationsForResourcesQuery.SelfServiceSchedulesResourceAssociationsForResource>? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // The list is required and its elements are not nullable. Each element object
                    // is read through an unbuffered obj(), because association objects never
                    // rewind.
                    0 -> selfServiceSchedulesResourceAssociationsForResources = SelfServiceSchedulesResourceAssociationsForResource.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing list throws here. An empty array gives an empty list.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnProviderOrganization(
                selfServiceSchedulesResourceAssociationsForResources = selfServiceSchedulesResourceAssociationsForResources!!
            )
        }

        /**
         * Writes one JSON object per association through the same obj().list() chain used for
         * reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnProviderOrganization) {
            writer.name("selfServiceSchedulesResourceAssociationsForResources")
            SelfServiceSchedulesResourceAssociationsForResource.obj().list().toJson(writer, customScalarAdapters, value.selfServiceSchedulesResourceAssociationsForResources)
        }

        val RESPONSE_NAMES = listOf<String>(
          "selfServiceSchedulesResourceAssociationsForResources"
        )
    }

    /**
     * One schedule attached to one resource: ids and names, two flags, the resource it targets,
     * its current period state and all of its period actions.
     */
    object SelfServiceSchedulesResourceAssociationsForResource: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.SelfServiceSchedulesResourceAssociationsForResource> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.SelfServiceSchedulesResourceAssociationsForResource {
            var id: String? = null
            var name: String? = null
            var enabled: Boolean? = null
            var allowEdit: Boolean? = null
            var resourceID: String? = null
            var scheduleID: String? = null
            var scheduleName: String? = null
            var resource: SelfServiceSchedulesResourceAssociationsForResourcesQuery.Resource? = null
            var activePeriodAction: SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActivePeriodAction? = null
            var periodActions: List<SelfServiceSchedulesResourceAssociationsForResourcesQuery.PeriodAction>? = null
            var resourceAttribute: SchedulableResourceAttribute? = null

            // Example: for {"enabled":true,"id":"a",...}, selectName returns 2 for enabled and
            // then 0 for id. The branch number is the field's index in RESPONSE_NAMES, so the
            // order of fields in the JSON does not matter.
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> resourceID = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> scheduleID = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> scheduleName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // resource may be null. When present it is buffered, because Resource rewinds
                    // once for each type condition that matches.
                    7 -> resource = Resource.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // activePeriodAction may be null and is not buffered. ActivePeriodAction never
                    // rewinds itself; its children that do rewind are buffered through their own
                    // obj(true).
                    8 -> activePeriodAction = ActivePeriodAction.obj().nullable().fromJson(reader, customScalarAdapters)
                    // periodActions is a required list. Each element is buffered because
                    // PeriodAction rewinds to read its fragment.
                    9 -> periodActions = PeriodAction.obj(true).list().fromJson(reader, customScalarAdapters)
                    // resourceAttribute is read as a SchedulableResourceAttribute enum value
                    // through its own response adapter, and it is required.
                    10 -> resourceAttribute = SchedulableResourceAttribute_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The seven scalar fields, periodActions and resourceAttribute are required and throw
            // through `!!` when absent. resource and activePeriodAction stay null when they are
            // absent or null.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.SelfServiceSchedulesResourceAssociationsForResource(
                id = id!!,
                name = name!!,
                enabled = enabled!!,
                allowEdit = allowEdit!!,
                resourceID = resourceID!!,
                scheduleID = scheduleID!!,
                scheduleName = scheduleName!!,
                resource = resource,
                activePeriodAction = activePeriodAction,
                periodActions = periodActions!!,
                resourceAttribute = resourceAttribute!!
            )
        }

        /**
         * Writes all eleven fields in RESPONSE_NAMES order, including explicit JSON nulls for
         * resource and activePeriodAction.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.SelfServiceSchedulesResourceAssociationsForResource) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)

            writer.name("allowEdit")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)

            writer.name("resourceID")
            StringAdapter.toJson(writer, customScalarAdapters, value.resourceID)

            writer.name("scheduleID")
            StringAdapter.toJson(writer, customScalarAdapters, value.scheduleID)

            writer.name("scheduleName")
            StringAdapter.toJson(writer, customScalarAdapters, value.scheduleName)

            // The same obj(true).nullable() chain used for reading writes a null resource as JSON
            // null.
            writer.name("resource")
            Resource.obj(true).nullable().toJson(writer, customScalarAdapters, value.resource)

            writer.name("activePeriodAction")
            ActivePeriodAction.obj().nullable().toJson(writer, customScalarAdapters, value.activePeriodAction)

            writer.name("periodActions")
            // Each period action is written through the buffered element adapter, giving one flat
            // object per entry.
            PeriodAction.obj(true).list().toJson(writer, customScalarAdapters, value.periodActions)

            writer.name("resourceAttribute")
            SchedulableResourceAttribute_ResponseAdapter.toJson(writer, customScalarAdapters, value.resourceAttribute)
        }

        /**
         * The eleven names here are indexed 0 through 10 by the when branches above. Adding a
         * field needs a matching branch, a local variable, a constructor argument and a write in
         * toJson.
         */
        val RESPONSE_NAMES = listOf<String>(
          "id",
          "name",
          "enabled",
          "allowEdit",
          "resourceID",
          "scheduleID",
          "scheduleName",
          "resource",
          "activePeriodAction",
          "periodActions",
          "resourceAttribute"
        )

    }

    /**
     * Resource can be a ContactInfo or an NormeMexGroup. Each check is made on its own, and
     * the one that matches fills its field. With any other __typename both fields stay null.
     */
    object Resource: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Resource> {
        /**
         * Collects __typename, then parses the buffered object again once for each type condition
         * that matches.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.Resource {
            var __typename: String? = null
            var onContactInfo: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnContactInfo? = null
            var onNormeMexGroup: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnNormeMexGroup? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A resource object without __typename makes check throw IllegalStateException before
            // either type test runs.
            check(__typename != null) {
                "__typename was not found"
            }

            // A rewind precedes the read, so OnContactInfo gets id, label, displayValue and value
            // from the start of the buffered object, wherever __typename stood.
            if(possibleTypes("ContactInfo").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onContactInfo = OnContactInfo.fromJson(reader, customScalarAdapters)
            }

            // This branch rewinds on its own too, so what OnNormeMexGroup reads does not depend on
            // whether the ContactInfo branch ran first.
            if(possibleTypes("NormeMexGroup").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onNormeMexGroup = OnNormeMexGroup.fromJson(reader, customScalarAdapters)
            }

            // The check above smart-casts __typename to String, so it is passed without `!!`.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.Resource(
                __typename = __typename,
                onContactInfo = onContactInfo,
                onNormeMexGroup = onNormeMexGroup
            )
        }

        /**
         * Writes __typename, then the fields of whichever part is present into the same object.
         * When neither part is set, only __typename is written.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.Resource) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            if (value.onContactInfo != null) {
                OnContactInfo.toJson(writer, customScalarAdapters, value.onContactInfo)
            }
            if (value.onNormeMexGroup != null) {
                OnNormeMexGroup.toJson(writer, customScalarAdapters, value.onNormeMexGroup)
            }
        }

        val RESPONSE_NAMES = listOf<String>(
          "__typename"
        )
    }

    /**
     * Fields of a ContactInfo resource, read after Resource rewinds.
     */
    object OnContactInfo: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnContactInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnContactInfo {
            var id: String? = null
            var label: String? = null
            var displayValue: String? = null
            var value: String? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // label is the only nullable field here. NullableStringAdapter accepts JSON
                    // null, whereas StringAdapter expects a string for id, displayValue and value.
                    1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id, displayValue and value must be present. label passes through as null when it was
            // absent or null.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnContactInfo(
                id = id!!,
                label = label,
                displayValue = displayValue!!,
                value = value!!
            )
        }

        /**
         * The parameter value is the OnContactInfo being written, so value.value below is its
         * "value" field.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnContactInfo) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

            writer.name("displayValue")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * The when branches index these names 0 to 3: id, label, displayValue, value.
         */
        val RESPONSE_NAMES = listOf<String>(
          "id",
          "label",
          "displayValue",
          "value"
        )
    }

    /**
     * Fields of a NormeMexGroup resource: a required id and a required title.
     */
    object OnNormeMexGroup: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnNormeMexGroup> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnNormeMexGroup {
            var id: String? = null
            var title: String? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnNormeMexGroup(
                id = id!!,
                title = title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnNormeMexGroup) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        val RESPONSE_NAMES = listOf<String>(
          "id",
          "title"
        )
    }

    /**
     * The current state of one association: when the current action ends, any override, the active
     * and next actions, and an updating flag. Only updating is required.
     */
    object ActivePeriodAction: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActivePeriodAction> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActivePeriodAction {
            var actionEndTime: SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActionEndTime? = null
            var actionOverride: SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActionOverride? = null
            var activeAction: SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActiveAction? = null
            var nextTransitionAction: SelfServiceSchedulesResourceAssociationsForResourcesQuery.NextTransitionAction? = null
            var updating: Boolean? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // actionEndTime is nullable and unbuffered, because ActionEndTime has no type
                    // conditions and never rewinds.
                    0 -> actionEndTime = ActionEndTime.obj().nullable().fromJson(reader, customScalarAdapters)
                    // actionOverride, activeAction and nextTransitionAction are each buffered with
                    // obj(true), because their adapters rewind after reading __typename.
                    1 -> actionOverride = ActionOverride.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> activeAction = ActiveAction.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> nextTransitionAction = NextTransitionAction.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    4 -> updating = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // updating must be present. The four object fields stay null when they are absent or
            // JSON null.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActivePeriodAction(
                actionEndTime = actionEndTime,
                actionOverride = actionOverride,
                activeAction = activeAction,
                nextTransitionAction = nextTransitionAction,
                updating = updating!!
            )
        }

        /**
         * Writes all five fields in RESPONSE_NAMES order, with null objects written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActivePeriodAction) {
            writer.name("actionEndTime")
            ActionEndTime.obj().nullable().toJson(writer, customScalarAdapters, value.actionEndTime)

            writer.name("actionOverride")
            ActionOverride.obj(true).nullable().toJson(writer, customScalarAdapters, value.actionOverride)

            writer.name("activeAction")
            ActiveAction.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeAction)

            writer.name("nextTransitionAction")
            NextTransitionAction.obj(true).nullable().toJson(writer, customScalarAdapters, value.nextTransitionAction)

            writer.name("updating")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.updating)
        }

        /**
         * The branch indexes 0 to 4 follow this order, with updating at index 4.
         */
        val RESPONSE_NAMES = listOf<String>(
          "actionEndTime",
          "actionOverride",
          "activeAction",
          "nextTransitionAction",
          "updating"
        )
    }

    /**
     * The end of the active action, given as a date plus a weekday, an hour and a minute. All four
     * parts are required.
     */
    object ActionEndTime: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActionEndTime> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActionEndTime {
            var endDate: SelfServiceSchedulesResourceAssociationsForResourcesQuery.EndDate? = null
            var dayOfWeek: DayOfWeek? = null
            var endHour: Int? = null
            var endMinute: Int? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // endDate is a nested object read without buffering, and its adapter has no
                    // nullable() wrapper.
                    0 -> endDate = EndDate.obj().fromJson(reader, customScalarAdapters)
                    // dayOfWeek is converted from its JSON string into the DayOfWeek enum by its
                    // own response adapter.
                    1 -> dayOfWeek = DayOfWeek_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // The hour and minute are read as Ints with no range check. Example: an end at
                    // 17:30 arrives as endHour 17 and endMinute 30 and is stored unchanged.
                    2 -> endHour = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endMinute = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If any of the four parts is missing, its `!!` throws.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActionEndTime(
                endDate = endDate!!,
                dayOfWeek = dayOfWeek!!,
                endHour = endHour!!,
                endMinute = endMinute!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActionEndTime) {
            writer.name("endDate")
            EndDate.obj().toJson(writer, customScalarAdapters, value.endDate)

            writer.name("dayOfWeek")
            DayOfWeek_ResponseAdapter.toJson(writer, customScalarAdapters, value.dayOfWeek)

            writer.name("endHour")
            IntAdapter.toJson(writer, customScalarAdapters, value.endHour)

            writer.name("endMinute")
            IntAdapter.toJson(writer, customScalarAdapters, value.endMinute)
        }

        val RESPONSE_NAMES = listOf<String>(
          "endDate",
          "dayOfWeek",
          "endHour",
          "endMinute"
        )
    }

    /**
     * The calendar date of the end time, as three Ints. The values are stored as given, with no
     * calendar check.
     */
    object EndDate: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.EndDate> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.EndDate {
            var day: Int? = null
            var month: Int? = null
            var year: Int? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> day = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> month = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> year = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // day, month and year are all required.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.EndDate(
                day = day!!,
                month = month!!,
                year = year!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.EndDate) {
            writer.name("day")
            IntAdapter.toJson(writer, customScalarAdapters, value.day)

            writer.name("month")
            IntAdapter.toJson(writer, customScalarAdapters, value.month)

            writer.name("year")
            IntAdapter.toJson(writer, customScalarAdapters, value.year)
        }

        val RESPONSE_NAMES = listOf<String>(
          "day",
          "month",
          "year"
        )
    }

    /**
     * Same pattern as Resource. The override is an normemex or a phone tree, chosen by
     * __typename, and an unknown type leaves both parts null.
     */
    object ActionOverride: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActionOverride> {
        /**
         * Reads __typename first, then parses the buffered override object again for each type
         * condition that matches.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActionOverride {
            var __typename: String? = null
            var onActivePeriodActionOverrideNormemex: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnActivePeriodActionOverrideNormemex? = null
            var onActivePeriodActionOverridePhoneTree: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnActivePeriodActionOverridePhoneTree? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An override object without __typename makes check throw before either type test
            // runs.
            check(__typename != null) {
                "__typename was not found"
            }

            // Rewinds to the start of the buffered override object before its enabled flag is
            // read.
            if(possibleTypes("ActivePeriodActionOverrideNormemex").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onActivePeriodActionOverrideNormemex = OnActivePeriodActionOverrideNormemex.fromJson(reader, customScalarAdapters)
            }

            // The phone-tree branch rewinds on its own and reads phoneTreeID from the start of the
            // same object.
            if(possibleTypes("ActivePeriodActionOverridePhoneTree").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onActivePeriodActionOverridePhoneTree = OnActivePeriodActionOverridePhoneTree.fromJson(reader, customScalarAdapters)
            }

            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActionOverride(
                __typename = __typename,
                onActivePeriodActionOverrideNormemex = onActivePeriodActionOverrideNormemex,
                onActivePeriodActionOverridePhoneTree = onActivePeriodActionOverridePhoneTree
            )
        }

        /**
         * Writes __typename, then the enabled flag or phoneTreeID, whichever part is set, into the
         * same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActionOverride) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            if (value.onActivePeriodActionOverrideNormemex != null) {
                OnActivePeriodActionOverrideNormemex.toJson(writer, customScalarAdapters, value.onActivePeriodActionOverrideNormemex)
            }
            if (value.onActivePeriodActionOverridePhoneTree != null) {
                OnActivePeriodActionOverridePhoneTree.toJson(writer, customScalarAdapters, value.onActivePeriodActionOverridePhoneTree)
            }
        }

        val RESPONSE_NAMES = listOf<String>(
          "__typename"
        )
    }

    /**
     * Override part for the ActivePeriodActionOverrideNormemex typename: one required flag.
     */
    object OnActivePeriodActionOverrideNormemex: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnActivePeriodActionOverrideNormemex> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnActivePeriodActionOverrideNormemex {
            var enabled: Boolean? = null

            // break@loop leaves the while loop. It has the same effect as the plain break used in
            // the other adapters.
            loop@ while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnActivePeriodActionOverrideNormemex(
                enabled = enabled!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnActivePeriodActionOverrideNormemex) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }

        val RESPONSE_NAMES = listOf<String>(
          "enabled"
        )
    }

    /**
     * Override part for a phone tree: one required phoneTreeID string.
     */
    object OnActivePeriodActionOverridePhoneTree: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnActivePeriodActionOverridePhoneTree> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnActivePeriodActionOverridePhoneTree {
            var phoneTreeID: String? = null

            loop@ while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> phoneTreeID = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnActivePeriodActionOverridePhoneTree(
                phoneTreeID = phoneTreeID!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.OnActivePeriodActionOverridePhoneTree) {
            writer.name("phoneTreeID")
            StringAdapter.toJson(writer, customScalarAdapters, value.phoneTreeID)
        }

        val RESPONSE_NAMES = listOf<String>(
          "phoneTreeID"
        )
    }

    /**
     * The ActiveAction always carries the PeriodLabelActionFragment fields; no type test runs
     * before the fragment is read.
     */
    object ActiveAction: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActiveAction> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActiveAction {
            var __typename: String? = null
            var periodLabelActionFragment: PeriodLabelActionFragment? = null

            loop@ while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }


                // Rewinds every time, so the fragment adapter reads the buffered action object
                // from its start, whatever the typename.
                reader.rewind()
                // The fragment adapter is called directly, without obj(), because the buffered
                // wrapper from ActivePeriodAction has already entered the object.
                periodLabelActionFragment = PeriodLabelActionFragmentImpl_ResponseAdapter.PeriodLabelActionFragment.fromJson(reader, customScalarAdapters)


            // __typename is required through `!!` here. The fragment is set whenever the read
            // above succeeds.
            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActiveAction(
                __typename = __typename!!,
                periodLabelActionFragment = periodLabelActionFragment
            )
        }

        /**
         * Writes __typename, then the fragment's fields flat into the same object, which matches
         * the shape fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.ActiveAction) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            PeriodLabelActionFragmentImpl_ResponseAdapter.PeriodLabelActionFragment.toJson(writer, customScalarAdapters, value.periodLabelActionFragment)
        }

        val RESPONSE_NAMES = listOf<String>(
          "__typename"
        )
    }

    /**
     * Follows the same flow as ActiveAction, but with the
     * ScheduleResourceAssociationNextTransitionActionFragment.
     */
    object NextTransitionAction: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.NextTransitionAction> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.NextTransitionAction {
            var __typename: String? = null
            var scheduleResourceAssociationNextTransitionActionFragment: ScheduleResourceAssociationNextTransitionActionFragment? = null

            loop@ while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }


                // Rewinds to the start of the buffered next-transition object. This is possible
                // because ActivePeriodAction reads it through obj(true).
                reader.rewind()
                scheduleResourceAssociationNextTransitionActionFragment = ScheduleResourceAssociationNextTransitionActionFragmentImpl_ResponseAdapter.ScheduleResourceAssociationNextTransitionActionFragment.fromJson(reader, customScalarAdapters)


            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.NextTransitionAction(
                __typename = __typename!!,
                scheduleResourceAssociationNextTransitionActionFragment = scheduleResourceAssociationNextTransitionActionFragment
            )
        }

        /**
         * The fragment's fields follow __typename in the same JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.NextTransitionAction) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            ScheduleResourceAssociationNextTransitionActionFragmentImpl_ResponseAdapter.ScheduleResourceAssociationNextTransitionActionFragment.toJson(writer, customScalarAdapters, value.scheduleResourceAssociationNextTransitionActionFragment)
        }

        val RESPONSE_NAMES = listOf<String>(
          "__typename"
        )
    }

    /**
     * One entry of periodActions: a typename plus the same PeriodLabelActionFragment that
     * ActiveAction uses.
     */
    object PeriodAction: Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery.PeriodAction> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery.PeriodAction {
            var __typename: String? = null
            var periodLabelActionFragment: PeriodLabelActionFragment? = null

            loop@ while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }


                // The rewind relies on PeriodAction.obj(true) in the association adapter; an
                // unbuffered reader could not return to the start of the object.
                reader.rewind()
                periodLabelActionFragment = PeriodLabelActionFragmentImpl_ResponseAdapter.PeriodLabelActionFragment.fromJson(reader, customScalarAdapters)


            return SelfServiceSchedulesResourceAssociationsForResourcesQuery.PeriodAction(
                __typename = __typename!!,
                periodLabelActionFragment = periodLabelActionFragment
            )
        }

        /**
         * Writes the typename and the fragment's fields as one flat object for each list entry.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfServiceSchedulesResourceAssociationsForResourcesQuery.PeriodAction) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            PeriodLabelActionFragmentImpl_ResponseAdapter.PeriodLabelActionFragment.toJson(writer, customScalarAdapters, value.periodLabelActionFragment)
        }

        /**
         * Only __typename is matched in the first pass. The fragment's own field names are handled
         * by its adapter after the rewind.
         */
        val RESPONSE_NAMES = listOf<String>(
          "__typename"
        )
    }
}
