/*
 * Builds the compiled selection tree for a GraphQL query that fetches one entity by the `id`
 * variable, listing every requested field with its GraphQL type and nullability. Small private
 * lists describe each nested object and are plugged into their parent field through
 * `selections(...)`, so the tree is assembled bottom-up and ends in `__root`. Several branches
 * hand their fields to shared fragment selection objects (entity detail, avatar, contact info,
 * endpoint, thread edge, duplicate entity) instead of listing them inline. Only `__root` is
 * public, so the private lists are reachable solely through it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.AvatarSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.ContactInfoNonProvisionedSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.DuplicateEntitySelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.EndpointSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityDetailSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadEdgeSelections
import com.zalrelin.messenger.domain.apollo.type.AccountDeletionRequest
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.ContactInfo
import com.zalrelin.messenger.domain.apollo.type.Date
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntityCustomField
import com.zalrelin.messenger.domain.apollo.type.EntityDeactivatedAccount
import com.zalrelin.messenger.domain.apollo.type.EntityProfile
import com.zalrelin.messenger.domain.apollo.type.EntityProtectedFields
import com.zalrelin.messenger.domain.apollo.type.EntityProtectedFieldsAccessor
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.InvitationBanner
import com.zalrelin.messenger.domain.apollo.type.LinkedEntity
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletionStatus
import com.zalrelin.messenger.domain.apollo.type.ThreadConnection
import com.zalrelin.messenger.domain.apollo.type.ThreadEdge
import com.zalrelin.messenger.domain.apollo.type.Timestamp

/**
 * Object properties initialize in declaration order, so each child list is declared above the list
 * that nests it; moving a child below its parent would build the parent from a list that is not
 * yet initialized.
 */
object EntityQuerySelections {
    /**
     * All six fields of a custom-field entry are non-null, including the two boolean flags, so a
     * response entry missing any of them does not fit this shape.
     */
    private val __customFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("allowEditName", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("allowDelete", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    )
    /**
     * Each contact member pairs `__typename` with an `Entity` fragment whose possible types are
     * just `Entity`; the type name is what lets that type condition be checked, and `id` is
     * selected directly so it is present whatever the fragment selects.
     */
    private val __contactMembers: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Entity", listOf("Entity")).selections(EntityDetailSelections.__root).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    )
    /**
     * Both lists use `notNull().list().notNull()`: an empty list is allowed, but neither a null
     * list nor a null element is.
     */
    private val __protectedFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("customFields", EntityCustomField.type.notNull().list().notNull()).selections(__customFields).build(),
        CompiledField.Builder("contactMembers", Entity.type.notNull().list().notNull()).selections(__contactMembers).build(),
    )
    /**
     * `canAccess` is always present while `protectedFields` is nullable, so a response can report
     * access without carrying the protected data.
     */
    private val __protectedFieldsAccess: List<CompiledSelection> = listOf(
        CompiledField.Builder("canAccess", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("protectedFields", EntityProtectedFields.type).selections(__protectedFields).build(),
    )
    /**
     * The birth date is split into three non-null integers; the enclosing `dob` field is nullable,
     * so a missing date is null as a whole rather than partly filled.
     */
    private val __dob: List<CompiledSelection> = listOf(
        CompiledField.Builder("day", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("month", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("year", GraphQLInt.type.notNull()).build(),
    )
    /**
     * Avatar content comes entirely from the shared `AvatarSelections` fragment; only `__typename`
     * is selected here, so the fragment's type condition can be checked.
     */
    private val __avatarObject: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Avatar", listOf("Avatar")).selections(AvatarSelections.__root).build(),
    )
    /**
     * `hasPendingInvite` is non-null but `invitedTimestamp` is nullable, so a banner can arrive
     * without an invite time.
     */
    private val __invitationBanner: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasPendingInvite", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("invitedTimestamp", Timestamp.type).build(),
    )
    /**
     * Contact details come from the `ContactInfoNonProvisionedSelections` fragment, matched by
     * `__typename` against the `ContactInfo` type.
     */
    private val __contacts: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ContactInfo", listOf("ContactInfo")).selections(ContactInfoNonProvisionedSelections.__root).build(),
    )
    /**
     * Besides the `Endpoint` fragment, five endpoint fields are also listed inline, all non-null;
     * any that the fragment also selects merge by response name, as GraphQL field merging
     * requires.
     */
    private val __endpoints: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Endpoint", listOf("Endpoint")).selections(EndpointSelections.__root).build(),
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
        CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build(),
    )
    /**
     * Each thread edge is read only through the shared `ThreadEdgeSelections` fragment.
     */
    private val __edges: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ThreadEdge", listOf("ThreadEdge")).selections(ThreadEdgeSelections.__root).build(),
    )
    /**
     * Only `edges` is taken from the connection; the connection itself is nullable on the entity,
     * while its edge list, when present, is a non-null list of non-null edges.
     */
    private val __associatedThreads: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", ThreadEdge.type.notNull().list().notNull()).selections(__edges).build(),
    )
    /**
     * Same shape as `__contactMembers` (type name, `Entity` detail fragment, `id`) but a separate
     * list, used for the nested `entity` of a linked entity; the `1` suffix keeps it apart from
     * `__entity`, the top-level selection.
     */
    private val __entity1: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Entity", listOf("Entity")).selections(EntityDetailSelections.__root).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    )
    /**
     * Each linked entity has a non-null description and a non-null nested entity read with
     * `__entity1`, so linked entities get the detail fragment and not the full top-level field
     * list.
     */
    private val __linkedEntities: List<CompiledSelection> = listOf(
        CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("entity", Entity.type.notNull()).selections(__entity1).build(),
    )
    /**
     * Only the profile's `id` is requested; the enclosing `entityProfile` field is nullable, so
     * this selection applies only when a profile is returned.
     */
    private val __entityProfile: List<CompiledSelection> = listOf(CompiledField.Builder("id", GraphQLID.type.notNull()).build())
    /**
     * Both fields are non-null, but the `accountDeletionRequest` field that holds them is
     * nullable.
     */
    private val __accountDeletionRequest: List<CompiledSelection> = listOf(
        CompiledField.Builder("requestedAt", Timestamp.type.notNull()).build(),
        CompiledField.Builder("status", ScheduledDeletionStatus.type.notNull()).build(),
    )
    /**
     * Every timestamp here is non-null except `deletedOn`. The enclosing `deactivatedAccounts` is
     * `notNull().list()` with no trailing `notNull()`, so the list itself may be null while its
     * elements may not.
     */
    private val __deactivatedAccounts: List<CompiledSelection> = listOf(
        CompiledField.Builder("accountID", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("createdOnTimestamp", Timestamp.type.notNull()).build(),
        CompiledField.Builder("deletedOn", Timestamp.type).build(),
        CompiledField.Builder("deletionRequestedOnTimestamp", Timestamp.type.notNull()).build(),
    )
    /**
     * Duplicate candidates use `DuplicateEntitySelections` instead of the `EntityDetailSelections`
     * fragment used for contact members and linked entities, while still selecting `__typename`
     * and `id` directly.
     */
    private val __potentialDuplicateContacts: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Entity", listOf("Entity")).selections(DuplicateEntitySelections.__root).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    )
    /**
     * Full field list for the requested entity: scalars first, then object and list fields that
     * attach the child lists declared above. Fields with no `notNull()`, such as `firstName`,
     * `dob` or `associatedThreads`, may be null, while list fields like `tags`, `contacts` and
     * `endpoints` may be empty but never null.
     */
    private val __entity: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("firstName", GraphQLString.type).build(),
        CompiledField.Builder("middleInitial", GraphQLString.type).build(),
        CompiledField.Builder("lastName", GraphQLString.type).build(),
        CompiledField.Builder("groupName", GraphQLString.type).build(),
        CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("note", GraphQLString.type).build(),
        CompiledField.Builder("allowAddToExistingEntity", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("allowEditCategory", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("allowCreateNewEntity", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("allowModifyContactMembers", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("allowDelete", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("initials", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("hasAccount", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("hasProfile", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("allowEdit", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("saved", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("gender", Gender.type.notNull()).build(),
        CompiledField.Builder("genderDetail", GraphQLString.type).build(),
        CompiledField.Builder("pronouns", GraphQLString.type).build(),
        CompiledField.Builder("tags", GraphQLString.type.notNull().list().notNull()).build(),
        CompiledField.Builder("category", EntityCategory.type.notNull()).build(),
        CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("supportedCommunicationActions", CommunicationAction.type.notNull().list().notNull()).build(),
        CompiledField.Builder("connectedTimestamp", Timestamp.type).build(),
        CompiledField.Builder("lastSeen", Timestamp.type).build(),
        CompiledField.Builder("deleteDisallowedReason", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("protectedFieldsAccess", EntityProtectedFieldsAccessor.type.notNull()).selections(__protectedFieldsAccess).build(),
        CompiledField.Builder("dob", Date.type).selections(__dob).build(),
        CompiledField.Builder("avatarObject", Avatar.type.notNull()).selections(__avatarObject).build(),
        CompiledField.Builder("invitationBanner", InvitationBanner.type).selections(__invitationBanner).build(),
        CompiledField.Builder("isGroup", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("isPhone", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("contacts", ContactInfo.type.notNull().list().notNull()).selections(__contacts).build(),
        CompiledField.Builder("endpoints", Endpoint.type.notNull().list().notNull()).selections(__endpoints).build(),
        CompiledField.Builder("associatedThreads", ThreadConnection.type).selections(__associatedThreads).build(),
        CompiledField.Builder("linkedEntities", LinkedEntity.type.notNull().list().notNull()).selections(__linkedEntities).build(),
        CompiledField.Builder("entityProfile", EntityProfile.type).selections(__entityProfile).build(),
        CompiledField.Builder("accountDeletionRequest", AccountDeletionRequest.type).selections(__accountDeletionRequest).build(),
        CompiledField.Builder("deactivatedAccounts", EntityDeactivatedAccount.type.notNull().list()).selections(__deactivatedAccounts).build(),
        CompiledField.Builder("hasPotentialDuplicateContacts", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("potentialDuplicateContacts", Entity.type.notNull().list().notNull()).selections(__potentialDuplicateContacts).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    )

    /**
     * The single root field `entity` is non-null and takes its `id` argument from the operation
     * variable named `id`, so the value is supplied when the query runs rather than fixed here;
     * its subfields come from `__entity`.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("entity", Entity.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
            .selections(__entity)
            .build(),
    )
}
