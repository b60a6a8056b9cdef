/*
 * Maps out the visit query as an Apollo compiled selection tree. One root visit field is looked up
 * by the id variable, and it returns the visit's scalars, its entity and an optional review. The
 * private lists are built bottom-up, each passed into the selections of its parent, so a list must
 * be declared above any list that uses it. Where a field is polymorphic, __typename is selected
 * beside fragments so each response object can be matched to the fragment whose possible types
 * include it. The entity and subsection fragments reuse selection trees from the fragment package.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityDetailSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.VisitReviewSubsectionSelections
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.LayoutContainerType
import com.zalrelin.messenger.domain.apollo.type.Visit
import com.zalrelin.messenger.domain.apollo.type.VisitReview
import com.zalrelin.messenger.domain.apollo.type.VisitReviewSection
import com.zalrelin.messenger.domain.apollo.type.VisitReviewSectionsList
import com.zalrelin.messenger.domain.apollo.type.VisitReviewSubsection

object VisitQuerySelections {
    /**
     * The Entity fragment applies only to objects whose __typename is Entity. id is selected here
     * as well, beside the fragment's own fields.
     */
    private val __entity = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
      CompiledFragment.Builder("Entity", listOf("Entity"))
    .selections(EntityDetailSelections.__root)
    .build(),
      CompiledField.Builder("id", GraphQLID.type.notNull())
    .build()
    )

    /**
     * The VisitReviewSubsection fragment lists two concrete types, so its fields apply when
     * __typename is VisitReviewSubsectionStandard or VisitReviewSubsectionStandardMedia. An object
     * of any other type returns only __typename.
     */
    private val __subsections = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
      CompiledFragment.Builder("VisitReviewSubsection", listOf("VisitReviewSubsectionStandard","VisitReviewSubsectionStandardMedia"))
    .selections(VisitReviewSubsectionSelections.__root)
    .build()
    )

    private val __onVisitReviewSectionStandard = listOf(
        CompiledField.Builder("title", GraphQLString.type.notNull())
    .build(),
      CompiledField.Builder("subsections", VisitReviewSubsection.type.notNull().list().notNull())
    .selections(__subsections)
    .build()
    )

    /**
     * Same fields as __subsections, held as its own list for the standard-media section branch.
     */
    private val __subsections1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
      CompiledFragment.Builder("VisitReviewSubsection", listOf("VisitReviewSubsectionStandard","VisitReviewSubsectionStandardMedia"))
    .selections(VisitReviewSubsectionSelections.__root)
    .build()
    )

    private val __onVisitReviewSectionStandardMedia = listOf(
        CompiledField.Builder("title", GraphQLString.type.notNull())
    .build(),
      CompiledField.Builder("subsections", VisitReviewSubsection.type.notNull().list().notNull())
    .selections(__subsections1)
    .build()
    )

    /**
     * sections are polymorphic. A VisitReviewSectionStandard picks up
     * __onVisitReviewSectionStandard, and a VisitReviewSectionStandardMedia picks up
     * __onVisitReviewSectionStandardMedia; both select title and subsections. A section of any
     * other type returns only __typename.
     */
    private val __sections = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
      CompiledFragment.Builder("VisitReviewSectionStandard", listOf("VisitReviewSectionStandard"))
    .selections(__onVisitReviewSectionStandard)
    .build(),
      CompiledFragment.Builder("VisitReviewSectionStandardMedia", listOf("VisitReviewSectionStandardMedia"))
    .selections(__onVisitReviewSectionStandardMedia)
    .build()
    )

    private val __sectionsList = listOf(
        CompiledField.Builder("sections", VisitReviewSection.type.notNull().list().notNull())
    .selections(__sections)
    .build()
    )

    private val __visitReview = listOf(
        CompiledField.Builder("sectionsList", VisitReviewSectionsList.type.notNull())
    .selections(__sectionsList)
    .build()
    )

    /**
     * Every field here is non-null except visitReview, which may be absent. alerts is a non-null
     * list of non-null strings, so it can be empty but never holds a null entry.
     * submittedTimestamp is a GraphQL Int, which the spec limits to a signed 32-bit range.
     */
    private val __visit = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
    .build(),
      CompiledField.Builder("name", GraphQLString.type.notNull())
    .build(),
      CompiledField.Builder("canPatientModify", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("canReview", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("submitted", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("submittedTimestamp", GraphQLInt.type.notNull())
    .build(),
      CompiledField.Builder("triaged", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("alerts", GraphQLString.type.notNull().list().notNull())
    .build(),
      CompiledField.Builder("patientInitiated", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("layoutContainerType", LayoutContainerType.type.notNull())
    .build(),
      CompiledField.Builder("entity", Entity.type.notNull())
    .selections(__entity)
    .build(),
      CompiledField.Builder("visitReview", VisitReview.type)
    .selections(__visitReview)
    .build()
    )

    /**
     * The id argument is bound to the id variable, so the query's variables must supply id when it
     * runs.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("visit", Visit.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder("id", CompiledVariable("id")).build()
    ))
    .selections(__visit)
    .build()
    )
}
