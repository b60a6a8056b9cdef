/*
 * Holds the parsed result of a GraphQL fragment for one visit review subsection as nested
 * immutable data classes. Each polymorphic level carries a __typename and one nullable field per
 * inline fragment. A consumer branches on whichever of those fields is non-null, walking from the
 * subsection to its rows, then to the column views and their items.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Either on* field may be null, and nothing here stops both being null when __typename names some
 * other type.
 */
data class VisitReviewSubsection(
    val __typename: String,
    val onVisitReviewSubsectionStandard: OnVisitReviewSubsectionStandard?,
    val onVisitReviewSubsectionStandardMedia: OnVisitReviewSubsectionStandardMedia?,
) : Fragment.Data {
    data class OnVisitReviewSubsectionStandard(
        val title: String,
        val rows: List<Row>,
    )

    data class OnVisitReviewSubsectionStandardMedia(
        val view: View1,
    )

    data class View1(
        val items: List<Item2>,
    )

    data class Item2(
        val title: String,
        val media: List<Medium>,
    )

    data class Medium(
        val mediaID: String,
        val placeholderURL: String,
        val thumbnailURL: String,
        val title: String,
        val type: String,
        val url: String,
    )

    /**
     * A one-column row exposes only strings. A two-column row pairs a string list with a typed
     * right view.
     */
    data class Row(
        val __typename: String,
        val onVisitReviewSubsectionRowStandardOneColumn: OnVisitReviewSubsectionRowStandardOneColumn?,
        val onVisitReviewSubsectionRowStandardTwoColumn: OnVisitReviewSubsectionRowStandardTwoColumn?,
    )

    data class OnVisitReviewSubsectionRowStandardOneColumn(
        val view: View,
    )

    data class View(
        val values: List<String>,
    )

    data class OnVisitReviewSubsectionRowStandardTwoColumn(
        val leftView: LeftView,
        val rightView: RightView,
    )

    data class LeftView(
        val values: List<String>,
    )

    /**
     * None of the three variants may be set when __typename matches none of them.
     */
    data class RightView(
        val __typename: String,
        val onVisitReviewViewCheckXItemsList: OnVisitReviewViewCheckXItemsList?,
        val onVisitReviewViewContentLabelsList: OnVisitReviewViewContentLabelsList?,
        val onVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList: OnVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList?,
    )

    data class OnVisitReviewViewCheckXItemsList(
        val items: List<Item>,
    )

    data class Item(
        val isChecked: Boolean,
        val value: String,
    )

    data class OnVisitReviewViewContentLabelsList(
        val values: List<String>,
    )

    data class OnVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList(
        val items: List<Item1>,
    )

    /**
     * Both the subitems list and each entry in it may be null, so readers need two null checks.
     */
    data class Item1(
        val title: String,
        val subitems: List<Subitem?>?,
    )

    data class Subitem(
        val content: String,
        val description: String,
    )
}
