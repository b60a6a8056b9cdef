/*
 * Defines a GraphQL query that fetches one visit by id, along with the visit's entity and an
 * optional review built from typed sections and subsections, and maps the result into Kotlin
 * objects. The Apollo runtime reads the operation name, id and document from the companion
 * constants. It writes the single id variable through the variables adapter and parses the
 * response into Data through the response adapter. rootField ties parsing to the selection tree in
 * VisitQuerySelections, starting at the root Query type, and the nested data classes mirror the
 * query document field by field.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.VisitQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.VisitQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection
import com.zalrelin.messenger.domain.apollo.selections.VisitQuerySelections
import com.zalrelin.messenger.domain.apollo.type.LayoutContainerType
import com.zalrelin.messenger.domain.apollo.type.Query

/**
 * The id is sent as the $id variable, which the document declares as ID! and so must be non-null.
 */
class VisitQuery(val id: String) : com.apollographql.apollo3.api.Query<VisitQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "e9184b7599e5634b9d84e99888209c3e5799a09a4490c78e209fa16ec16cf142"

        /**
         * The ${'$'} templates put a literal dollar sign into the Kotlin string for the GraphQL
         * variable. The Image, Avatar, Endpoint, EntityDetail and VisitReviewSubsection fragments
         * are appended after the operation so every fragment spread it uses is defined in the same
         * request text.
         */
        val OPERATION_DOCUMENT: String
          get() = "query visit(${'$'}id: ID!) { visit(id: ${'$'}id) { id name canPatientModify canReview submitted submittedTimestamp triaged alerts patientInitiated layoutContainerType entity { __typename ...EntityDetail id } visitReview { sectionsList { sections { __typename ... on VisitReviewSectionStandard { title subsections { __typename ...VisitReviewSubsection } } ... on VisitReviewSectionStandardMedia { title subsections { __typename ...VisitReviewSubsection } } } } } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment VisitReviewSubsection on VisitReviewSubsection { __typename ... on VisitReviewSubsectionStandard { title rows { __typename ... on VisitReviewSubsectionRowStandardOneColumn { view { values } } ... on VisitReviewSubsectionRowStandardTwoColumn { leftView { values } rightView { __typename ... on VisitReviewViewCheckXItemsList { items { isChecked value } } ... on VisitReviewViewContentLabelsList { values } ... on VisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList { items { title subitems { content description } } } } } } } ... on VisitReviewSubsectionStandardMedia { view { items { title media { mediaID placeholderURL thumbnailURL title type url } } } } }"

        const val OPERATION_NAME: String = "visit"
    }

    override fun id(): String {
      return OPERATION_ID
    }

    override fun name(): String {
      return OPERATION_NAME
    }

    override fun document(): String {
      return OPERATION_DOCUMENT
    }

    /**
     * Builds the root "data" field typed as Query and attaches the selection tree that matches the
     * document, so the runtime can walk the same fields the server returns.
     */
    override fun rootField(): CompiledField {
      return CompiledField.Builder("data", Query.type)
      .selections(VisitQuerySelections.__root)
      .build()
    }

    /**
     * Writes the query's only variable, id, into the request JSON, passing customScalarAdapters
     * through for any custom scalar types.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
      VisitQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so it reads and writes a JSON object, turning the response's
     * data object into Data.
     */
    override fun adapter(): Adapter<Data> = VisitQuery_ResponseAdapter.Data.obj()

    data class Data(
        val visit: Visit,
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * visitReview is the only nullable field here, so every other field must be present in the
     * response for parsing to succeed.
     */
    data class Visit(
        val id: String,
        val name: String,
        val canPatientModify: Boolean,
        val canReview: Boolean,
        val submitted: Boolean,
        val submittedTimestamp: Int,
        val triaged: Boolean,
        val alerts: List<String>,
        val patientInitiated: Boolean,
        val layoutContainerType: LayoutContainerType,
        val entity: Entity,
        val visitReview: VisitReview?,
    )

    /**
     * The fields from the spread ...EntityDetail fragment are held together in entityDetail,
     * beside the __typename and id selected directly.
     */
    data class Entity(
        val __typename: String,
        val id: String,
        val entityDetail: EntityDetail,
    )

    data class VisitReview(
        val sectionsList: SectionsList,
    )

    data class SectionsList(
        val sections: List<Section>,
    )

    /**
     * Each on... field holds inline-fragment data only when __typename names that concrete type. A
     * section of any other type leaves both fields null.
     */
    data class Section(
        val __typename: String,
        val onVisitReviewSectionStandard: OnVisitReviewSectionStandard?,
        val onVisitReviewSectionStandardMedia: OnVisitReviewSectionStandardMedia?,
    )

    data class OnVisitReviewSectionStandard(
        val title: String,
        val subsections: List<Subsection>,
    )

    data class OnVisitReviewSectionStandardMedia(
        val title: String,
        val subsections: List<Subsection1>,
    )

    data class Subsection(
        val __typename: String,
        val visitReviewSubsection: VisitReviewSubsection,
    )

    /**
     * Has the same shape as Subsection but is a separate class because it comes from the media
     * section's own subsections selection.
     */
    data class Subsection1(
        val __typename: String,
        val visitReviewSubsection: VisitReviewSubsection,
    )
}
