/*
 * Describes, as Apollo compiled selections, the full field tree read for a self-service schedule:
 * its identity fields, members, business hours, exception periods, period labels and resource
 * associations. Only __root is public, and each private list is the sub-selection of one object
 * field, attached to its parent through .selections(...), so the lists form a single tree rooted
 * at __root. Polymorphic fields pair a __typename field with inline fragments, and the runtime
 * reads a fragment's fields only when the returned __typename is in that fragment's possibleTypes.
 * Some branches reuse the __root lists of other selection objects for custom exception periods,
 * period label actions and next-transition actions. All lists are held in vals and built when the
 * object is first accessed.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.ActivePeriodAction
import com.zalrelin.messenger.domain.apollo.type.ActivePeriodActionEndTime
import com.zalrelin.messenger.domain.apollo.type.ActivePeriodActionOverride
import com.zalrelin.messenger.domain.apollo.type.BusinessHoursPeriod
import com.zalrelin.messenger.domain.apollo.type.CustomExceptionPeriod
import com.zalrelin.messenger.domain.apollo.type.Date
import com.zalrelin.messenger.domain.apollo.type.DayOfWeek
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PeriodLabelAction
import com.zalrelin.messenger.domain.apollo.type.RecurringExceptionsHoursPeriod
import com.zalrelin.messenger.domain.apollo.type.SchedulableResource
import com.zalrelin.messenger.domain.apollo.type.SchedulableResourceAttribute
import com.zalrelin.messenger.domain.apollo.type.SchedulePeriodLabel
import com.zalrelin.messenger.domain.apollo.type.ScheduleResourceAssociation
import com.zalrelin.messenger.domain.apollo.type.ScheduleResourceAssociationNextTransitionAction
import com.zalrelin.messenger.domain.apollo.type.SelfServiceSchedulePeriodLabelType
import com.zalrelin.messenger.domain.apollo.type.SelfServiceScheduleType

/**
 * Properties of an object initialize top to bottom on first use, so each child list has to sit
 * above the list that nests it; moving __root or any parent list above its children would make it
 * reference a list that has not been built yet.
 */
object SelfServiceScheduleSelections {
    /**
     * Fields read for each Entity in members; __typename is selected here even with no fragment
     * beside it, so every member still reports its concrete type name.
     */
    private val __members = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * One weekly interval per entry, split into a day of the week and integer hour and minute
     * bounds, all non-null; for example 9:30 to 17:00 arrives as startHour 9, startMinute 30,
     * endHour 17, endMinute 0.
     */
    private val __businessHours = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "dayOfWeek",
            type = DayOfWeek.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "endHour",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "endMinute",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "startHour",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "startMinute",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * Holiday entries take their fields from CustomExceptionPeriodSelections.__root; that fragment
     * applies only when __typename equals CustomExceptionPeriod, otherwise an entry carries just
     * __typename.
     */
    private val __holidays = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomExceptionPeriod",
            possibleTypes = listOf("CustomExceptionPeriod")
        ).selections(CustomExceptionPeriodSelections.__root).build()
    )

    /**
     * Same shape as __holidays but a separate list, so editing one does not change what the other
     * selects.
     */
    private val __oneTimeExceptions = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomExceptionPeriod",
            possibleTypes = listOf("CustomExceptionPeriod")
        ).selections(CustomExceptionPeriodSelections.__root).build()
    )

    /**
     * Each label's fields are all non-null and it has no __typename or fragments, so labels are
     * read as one fixed shape.
     */
    private val __periodLabels = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isDefault",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = SelfServiceSchedulePeriodLabelType.type.notNull()
        ).build()
    )

    /**
     * Same interval fields as __businessHours plus a non-null name, so each recurring exception is
     * a named weekly interval.
     */
    private val __recurringExceptions = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "dayOfWeek",
            type = DayOfWeek.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "endHour",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "endMinute",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "startHour",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "startMinute",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * Read only when resource resolves to ContactInfo; label is the one nullable field here, so a
     * contact without a label still parses while a missing displayValue or value does not.
     */
    private val __onContactInfo = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "label",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "displayValue",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Read only when resource resolves to NormeMexGroup, giving just its id and title.
     */
    private val __onNormeMexGroup = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * resource is polymorphic: __typename decides which of the two inline fragments contributes
     * fields, and a type matching neither yields an object with only __typename.
     */
    private val __resource = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ContactInfo",
            possibleTypes = listOf("ContactInfo")
        ).selections(__onContactInfo).build(),
        CompiledFragment.Builder(
            typeCondition = "NormeMexGroup",
            possibleTypes = listOf("NormeMexGroup")
        ).selections(__onNormeMexGroup).build()
    )

    /**
     * Calendar date split into integer day, month and year fields, all non-null.
     */
    private val __endDate = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "day",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "month",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "year",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * actionEndTime itself may be null, but when it is present endDate, dayOfWeek, endHour and
     * endMinute must all be present; endDate is an object whose fields come from __endDate.
     */
    private val __actionEndTime = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "endDate",
            type = Date.type.notNull()
        ).selections(__endDate).build(),
        CompiledField.Builder(
            name = "dayOfWeek",
            type = DayOfWeek.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "endHour",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "endMinute",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    private val __onActivePeriodActionOverrideNormemex = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "enabled",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * Fields read when the override is the phone tree variant; phoneTreeID is non-null.
     */
    private val __onActivePeriodActionOverridePhoneTree = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "phoneTreeID",
            type = GraphQLID.type.notNull()
        ).build()
    )

    /**
     * An override is either an normemex toggle or a phone tree id. The concrete type is
     * chosen by matching __typename against each possibleTypes entry.
     */
    private val __actionOverride = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ActivePeriodActionOverrideNormemex",
            possibleTypes = listOf("ActivePeriodActionOverrideNormemex")
        ).selections(__onActivePeriodActionOverrideNormemex).build(),
        CompiledFragment.Builder(
            typeCondition = "ActivePeriodActionOverridePhoneTree",
            possibleTypes = listOf("ActivePeriodActionOverridePhoneTree")
        ).selections(__onActivePeriodActionOverridePhoneTree).build()
    )

    /**
     * The action active now is read through the shared PeriodLabelAction fragment, guarded by
     * __typename like the other fragments in this tree.
     */
    private val __activeAction = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PeriodLabelAction",
            possibleTypes = listOf("PeriodLabelAction")
        ).selections(PeriodLabelActionFragmentSelections.__root).build()
    )

    /**
     * The next transition is read through
     * ScheduleResourceAssociationNextTransitionActionFragmentSelections.__root when __typename
     * matches that single type.
     */
    private val __nextTransitionAction = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ScheduleResourceAssociationNextTransitionAction",
            possibleTypes = listOf("ScheduleResourceAssociationNextTransitionAction")
        ).selections(ScheduleResourceAssociationNextTransitionActionFragmentSelections.__root).build()
    )

    /**
     * All four object fields are nullable, so an association can report no end time, no override,
     * no active action or no next action; only updating is required.
     */
    private val __activePeriodAction = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "actionEndTime",
            type = ActivePeriodActionEndTime.type
        ).selections(__actionEndTime).build(),
        CompiledField.Builder(
            name = "actionOverride",
            type = ActivePeriodActionOverride.type
        ).selections(__actionOverride).build(),
        CompiledField.Builder(
            name = "activeAction",
            type = PeriodLabelAction.type
        ).selections(__activeAction).build(),
        CompiledField.Builder(
            name = "nextTransitionAction",
            type = ScheduleResourceAssociationNextTransitionAction.type
        ).selections(__nextTransitionAction).build(),
        CompiledField.Builder(
            name = "updating",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * Same selection as __activeAction, applied to every element of periodActions.
     */
    private val __periodActions = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PeriodLabelAction",
            possibleTypes = listOf("PeriodLabelAction")
        ).selections(PeriodLabelActionFragmentSelections.__root).build()
    )

    /**
     * Fields of each resource association; resource and activePeriodAction may be null, while
     * periodActions is a non-null list of non-null elements, so an association with no actions
     * arrives as an empty list rather than null; resourceAttribute has no sub-selection and is
     * read as a leaf value.
     */
    private val __resourceAssociations = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "enabled",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowEdit",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "resourceID",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "scheduleID",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "scheduleName",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "resource",
            type = SchedulableResource.type
        ).selections(__resource).build(),
        CompiledField.Builder(
            name = "activePeriodAction",
            type = ActivePeriodAction.type
        ).selections(__activePeriodAction).build(),
        CompiledField.Builder(
            name = "periodActions",
            type = PeriodLabelAction.type.notNull().list().notNull()
        ).selections(__periodActions).build(),
        CompiledField.Builder(
            name = "resourceAttribute",
            type = SchedulableResourceAttribute.type.notNull()
        ).build()
    )

    /**
     * Entry point of the tree, with scalar identity fields first and nested lists after. holidays
     * and oneTimeExceptions use notNull().list() with no trailing notNull(), so either whole list
     * may be null though no element in it may be; every other list here is non-null at both
     * levels; scheduleType has no sub-selection and is read as a leaf value.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "scheduleType",
            type = SelfServiceScheduleType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowEdit",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "members",
            type = Entity.type.notNull().list().notNull()
        ).selections(__members).build(),
        CompiledField.Builder(
            name = "businessHours",
            type = BusinessHoursPeriod.type.notNull().list().notNull()
        ).selections(__businessHours).build(),
        CompiledField.Builder(
            name = "holidays",
            type = CustomExceptionPeriod.type.notNull().list()
        ).selections(__holidays).build(),
        CompiledField.Builder(
            name = "oneTimeExceptions",
            type = CustomExceptionPeriod.type.notNull().list()
        ).selections(__oneTimeExceptions).build(),
        CompiledField.Builder(
            name = "periodLabels",
            type = SchedulePeriodLabel.type.notNull().list().notNull()
        ).selections(__periodLabels).build(),
        CompiledField.Builder(
            name = "recurringExceptions",
            type = RecurringExceptionsHoursPeriod.type.notNull().list().notNull()
        ).selections(__recurringExceptions).build(),
        CompiledField.Builder(
            name = "resourceAssociations",
            type = ScheduleResourceAssociation.type.notNull().list().notNull()
        ).selections(__resourceAssociations).build()
    )
}
