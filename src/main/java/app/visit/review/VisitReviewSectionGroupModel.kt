/*
 * Wraps a list of child models into one card-style Epoxy item. EpoxyModelGroup places each child's
 * view inside the group layout and binds the children. buildView only inflates that layout through
 * data binding, so the root carries a binding. The layout id passed to the superclass and the one
 * inflated here must match.
 */
package app.visit.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.CardBinding2
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelGroup
import com.zalrelin.messenger.R

@EpoxyModelClass
abstract class VisitReviewSectionGroupModel(
    private val models: List<EpoxyModel<*>>,
) : EpoxyModelGroup(R.layout.item_visit_review_section_group, models) {

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<CardBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_visit_review_section_group,
            parent,
            false,
        ).root
    }
}
