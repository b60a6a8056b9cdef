/*
 * Groups the given child models into a single Epoxy item. EpoxyModelGroup puts each child's view
 * into the group layout and binds it there. buildView inflates the same layout through data
 * binding so the root has a binding attached. The id passed to the superclass and the id inflated
 * must be kept identical.
 */
package app.visit.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.LinearPairBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelGroup
import com.zalrelin.messenger.R

@EpoxyModelClass
abstract class VisitReviewSubtimesGroupModel(
    private val models: List<EpoxyModel<*>>,
) : EpoxyModelGroup(R.layout.item_visit_review_subtimes_group, models) {

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<LinearPairBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_visit_review_subtimes_group,
            parent,
            false,
        ).root
    }
}
