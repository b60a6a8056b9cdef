/*
 * Describes, for the Apollo normalized cache, which fields are read and written for a visit review
 * subsection, with __typename used to pick the concrete type. At the root, the standard variant
 * carries a title and rows, and the media variant carries a list of titled media groups. Each row
 * is either a one-column label list or a two-column pair. The right column of that pair is itself
 * one of three view types, so type conditions branch at three levels. The private lists are
 * declared leaf-first: object properties initialize top to bottom, and a parent list must find the
 * child it nests already built.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.VisitReviewMedia
import com.zalrelin.messenger.domain.apollo.type.VisitReviewSubitemDescriptionContent
import com.zalrelin.messenger.domain.apollo.type.VisitReviewSubsectionRow
import com.zalrelin.messenger.domain.apollo.type.VisitReviewSubsectionRowRightView
import com.zalrelin.messenger.domain.apollo.type.VisitReviewViewAlertLabelsList
import com.zalrelin.messenger.domain.apollo.type.VisitReviewViewItemCheckItem
import com.zalrelin.messenger.domain.apollo.type.VisitReviewViewItemMedia
import com.zalrelin.messenger.domain.apollo.type.VisitReviewViewItemTitleSubitemsDescriptionContentLabelsDivided
import com.zalrelin.messenger.domain.apollo.type.VisitReviewViewTitleLabelsList
import com.zalrelin.messenger.domain.apollo.type.VisitReviewViewTitleMediaItemsList

object VisitReviewSubsectionSelections {
  /**
   * All six strings of one media entry are declared non-null, so a conforming entry has every one
   * of them present.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mediaID",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "placeholderURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnailURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * One media group: a required title plus a required list of required entries, each expanded
   * through __media.
   */
  private val __items2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = VisitReviewMedia.type.notNull().list().notNull()
    ).selections(__media).build()
  )

  /**
   * Neither the group list nor its entries may be null, so a media subsection with no groups comes
   * back as an empty list.
   */
  private val __view1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = VisitReviewViewItemMedia.type.notNull().list().notNull()
    ).selections(__items2).build()
  )

  /**
   * Applied by the root only when __typename is VisitReviewSubsectionStandardMedia; unlike the
   * standard variant, it selects no title at this level.
   */
  private val __onVisitReviewSubsectionStandardMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "view",
      type = VisitReviewViewTitleMediaItemsList.type.notNull()
    ).selections(__view1).build()
  )

  private val __subitems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Here subitems is typed with no notNull at either level, so both the list and each of its
   * entries may be null, and readers must handle both cases.
   */
  private val __items1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subitems",
      type = VisitReviewSubitemDescriptionContent.type.list()
    ).selections(__subitems).build()
  )

  /**
   * Applied when a two-column row's right view has the long items-list typename; each item is
   * expanded through __items1.
   */
  private val __onVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "items",
      type = VisitReviewViewItemTitleSubitemsDescriptionContentLabelsDivided.type.notNull().list().notNull()
    ).selections(__items1).build()
  )

  /**
   * A check entry: a required Boolean flag plus the required text it belongs to.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isChecked",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Right-view branch for check lists, with a non-null list of non-null entries.
   */
  private val __onVisitReviewViewCheckXItemsList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = VisitReviewViewItemCheckItem.type.notNull().list().notNull()
    ).selections(__items).build()
  )

  /**
   * Right-view branch for plain labels: a non-null list of non-null strings, which is empty when
   * there are no labels.
   */
  private val __onVisitReviewViewContentLabelsList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "values",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * __typename is selected first so the cache can tell which of the three fragments applies. A
   * right view whose typename matches none of them has only __typename read.
   */
  private val __rightView: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VisitReviewViewCheckXItemsList",
      possibleTypes = listOf("VisitReviewViewCheckXItemsList")
    ).selections(__onVisitReviewViewCheckXItemsList).build(),
    CompiledFragment.Builder(
      typeCondition = "VisitReviewViewContentLabelsList",
      possibleTypes = listOf("VisitReviewViewContentLabelsList")
    ).selections(__onVisitReviewViewContentLabelsList).build(),
    CompiledFragment.Builder(
      typeCondition = "VisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList",
      possibleTypes = listOf("VisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList")
    ).selections(__onVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList).build()
  )

  /**
   * Left column of a two-column row, always a title-labels list reduced to its values.
   */
  private val __leftView: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "values",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Same single values field as __leftView, but nested under the one-column row's alert view type.
   */
  private val __view: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "values",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  private val __onVisitReviewSubsectionRowStandardOneColumn: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "view",
      type = VisitReviewViewAlertLabelsList.type.notNull()
    ).selections(__view).build()
  )

  /**
   * Both columns are non-null, and only the right one branches on type.
   */
  private val __onVisitReviewSubsectionRowStandardTwoColumn: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "leftView",
      type = VisitReviewViewTitleLabelsList.type.notNull()
    ).selections(__leftView).build(),
    CompiledField.Builder(
      name = "rightView",
      type = VisitReviewSubsectionRowRightView.type.notNull()
    ).selections(__rightView).build()
  )

  /**
   * Each fragment lists exactly one possible type, and the two types differ, so at most one branch
   * applies per row. For example, a row typed VisitReviewSubsectionRowStandardTwoColumn reads
   * leftView and rightView and skips the one-column view.
   */
  private val __rows: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VisitReviewSubsectionRowStandardOneColumn",
      possibleTypes = listOf("VisitReviewSubsectionRowStandardOneColumn")
    ).selections(__onVisitReviewSubsectionRowStandardOneColumn).build(),
    CompiledFragment.Builder(
      typeCondition = "VisitReviewSubsectionRowStandardTwoColumn",
      possibleTypes = listOf("VisitReviewSubsectionRowStandardTwoColumn")
    ).selections(__onVisitReviewSubsectionRowStandardTwoColumn).build()
  )

  /**
   * Standard variant: a required title plus a required row list whose entries are also required.
   */
  private val __onVisitReviewSubsectionStandard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rows",
      type = VisitReviewSubsectionRow.type.notNull().list().notNull()
    ).selections(__rows).build()
  )

  /**
   * Public entry point; a subsection whose typename matches neither variant yields only
   * __typename.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VisitReviewSubsectionStandard",
      possibleTypes = listOf("VisitReviewSubsectionStandard")
    ).selections(__onVisitReviewSubsectionStandard).build(),
    CompiledFragment.Builder(
      typeCondition = "VisitReviewSubsectionStandardMedia",
      possibleTypes = listOf("VisitReviewSubsectionStandardMedia")
    ).selections(__onVisitReviewSubsectionStandardMedia).build()
  )
}
