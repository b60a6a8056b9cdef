/*
 * Reads "visitId" from the arguments and collects FetchVisit's responses for that visit. Each
 * response that carries a visit renames the toolbar and rebuilds the Epoxy list. show lays out the
 * sections, subsectionModels turns each subsection into card models, and rowModels turns each row
 * into label, check and grouped-item models. Tapping a medium opens the image viewer or the video
 * player.
 */
package com.zalrelin.messenger.visits.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.VisitReviewBinding
import app.visit.review.CardTitleModel
import app.visit.review.ErrorSnackbar as SubitemsGroupModel
import app.visit.review.ItemCheckModel
import app.visit.review.ItemContentLabelModel
import app.visit.review.ItemMediaModel
import app.visit.review.SectionGroupModel
import app.visit.review.SectionTitleModel
import app.visit.review.SubSectionTitleModel
import com.airbnb.epoxy.EpoxyModel
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.VisitQuery
import com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection
import com.zalrelin.messenger.domain.interactor.FetchVisit
import com.zalrelin.messenger.utils.ImageRequestUrl
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * A submitted visit's answers as the provider reviews them (NavigationIntents.createVisitReviewIntent,
 * argument "visitId"): each review section under its title, its subsections in a card.
 */
@AndroidEntryPoint
class ProviderSubmittedVisitReview : Hilt_ProviderSubmittedVisitReview() {

    @Inject
    lateinit var interactor: FetchVisit

    val binding by viewBinding { DataBindingUtil.bind<VisitReviewBinding>(it)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VisitReviewBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.reviewHeader.toolbar, ToolbarConfig())
        // A missing argument is not treated as an error; the query runs with an empty id.
        val visitId = requireArguments().getString("visitId").orEmpty()
        // The launch is tied to the view's lifecycle, so collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Each emitted response with a visit redraws the whole list. A response without
                // data leaves the screen as it was.
                interactor(VisitQuery(visitId)).collect { response ->
                    response.data?.visit?.let { show(it) }
                }
            } catch (e: CancellationException) {
                // Rethrown so that destroying the view cancels quietly instead of showing an
                // error. It also skips hiding the progress bar.
                throw e
            } catch (e: Exception) {
                // Any other failure ends collection, shows the error, and then falls through to
                // hide the progress bar.
                e.showError(requireContext())
            }
            // Hidden only after the flow completes or fails, not after the first response.
            binding.progressBar.isVisible = false
        }
    }

    private fun show(visit: VisitQuery.Visit) {
        setToolbar(null, ToolbarConfig(visit.name))
        // If the review or its section list is missing at any level, the list is empty and only
        // the toolbar title changes.
        val sections = visit.visitReview?.sectionsList?.sections.orEmpty()
        binding.reviewList.withModels {
            sections.forEachIndexed { index, section ->
                val title = section.onVisitReviewSectionStandard?.title ?: section.onVisitReviewSectionStandardMedia?.title
                val subsections = section.onVisitReviewSectionStandard?.subsections?.map { it.visitReviewSubsection }
                    ?: section.onVisitReviewSectionStandardMedia?.subsections?.map { it.visitReviewSubsection }
                    ?: emptyList()
                // Every section shows its title, even when it has no subsections.
                SectionTitleModel().text(title.orEmpty()).setSubtitle("section $index").addTo(this)
                val cardModels = subsections.flatMapIndexed { subIndex, subsection -> subsectionModels("$index.$subIndex", subsection) }
                // An empty list gets no card, so no empty card is drawn under the title.
                if (cardModels.isNotEmpty()) {
                    SectionGroupModel(cardModels).id("card $index").addTo(this)
                }
            }
        }
    }

    private fun subsectionModels(id: String, subsection: VisitReviewSubsection): List<EpoxyModel<*>> {
        val models = mutableListOf<EpoxyModel<*>>()
        // The standard and media branches run independently. A subsection with both forms adds the
        // standard models first, then the media ones.
        subsection.onVisitReviewSubsectionStandard?.let { standard ->
            models += CardTitleModel().text(standard.title).setSubtitle("title $id")
            // Each row contributes its own models in order, under the path "$id.rowIndex".
            standard.rows.forEachIndexed { rowIndex, row -> models += rowModels("$id.$rowIndex", row) }
        }
        // For media, each item gets its own card title and then one model per medium.
        subsection.onVisitReviewSubsectionStandardMedia?.view?.items?.forEachIndexed { itemIndex, item ->
            models += CardTitleModel().text(item.title).setSubtitle("title $id.$itemIndex")
            // The medium's mediaID is part of the string, so two media in one item differ even
            // when other fields match.
            item.media.forEach { medium ->
                models += ItemMediaModel()
                    .image(ImageRequestUrl(medium.thumbnailURL))
                    .media(medium)
                    .setOnTap { model, _, clickedView, _ -> openMedium(clickedView, model.media) }
                    .setSubtitle("media $id.$itemIndex.${medium.mediaID}")
            }
        }
        return models
    }

    private fun rowModels(id: String, row: VisitReviewSubsection.Row): List<EpoxyModel<*>> {
        val models = mutableListOf<EpoxyModel<*>>()
        // A one-column row yields one content label per value.
        row.onVisitReviewSubsectionRowStandardOneColumn?.view?.values?.forEachIndexed { i, value ->
            models += ItemContentLabelModel().text(value).setSubtitle("value $id.$i")
        }
        // In a two-column row, the left labels come first. Then the right side adds check items,
        // content labels and divided items, always in that order, for whichever of those lists are
        // present.
        row.onVisitReviewSubsectionRowStandardTwoColumn?.let { twoColumn ->
            twoColumn.leftView.values.forEachIndexed { i, value ->
                models += SubSectionTitleModel().text(value).setSubtitle("label $id.$i")
            }
            val right = twoColumn.rightView
            right.onVisitReviewViewCheckXItemsList?.items?.forEachIndexed { i, item ->
                models += ItemCheckModel().text(item.value).checked(item.isChecked).setSubtitle("check $id.$i")
            }
            right.onVisitReviewViewContentLabelsList?.values?.forEachIndexed { i, value ->
                models += ItemContentLabelModel().text(value).setSubtitle("content $id.$i")
            }
            // Null subitems are dropped. Each remaining subitem yields two labels, content then
            // description, so index j counts pairs.
            right.onVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList?.items?.forEachIndexed { i, item ->
                val subitems = item.subitems.orEmpty().filterNotNull().flatMapIndexed { j, subitem ->
                    listOf(
                        ItemContentLabelModel().text(subitem.content).setSubtitle("subitem $id.$i.$j"),
                        ItemContentLabelModel().text(subitem.description).setSubtitle("description $id.$i.$j"),
                    )
                }
                // Each item becomes one group: its title model followed by its subitem labels.
                models += SubitemsGroupModel(listOf(CardTitleModel().text(item.title).setSubtitle("item $id.$i")) + subitems)
                    .setTitle("items $id.$i")
            }
        }
        return models
    }

    /** Images open in the image viewer, videos in the player; other types do nothing. */
    private fun openMedium(view: View, medium: VisitReviewSubsection.Medium) {
        // Lowercased with Locale.US, so "Image" or "VIDEO" match whatever the device locale is.
        when (medium.type.lowercase(Locale.US)) {
            "image" -> startActivity(IntentFactory.imageViewerIntent(view.context, medium.title, medium.url))
            "video" -> startActivity(IntentFactory.videoIntent(view.context, medium.url, medium.thumbnailURL))
        }
    }
}
