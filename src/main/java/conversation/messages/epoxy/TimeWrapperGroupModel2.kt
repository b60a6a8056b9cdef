package conversation.messages.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.FooterBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.material.shape.ShapeAppearanceModel
import com.zalrelin.messenger.R

@EpoxyModelClass
abstract class TimeWrapperGroupModel2(models: List<EpoxyModel<*>>) :
    TimeWrapperGroupHolderBase(R.layout.item_time_wrapper_group, models) {
    /**
     * Inflates the same layout passed to the superclass constructor, and calls attachTimeViewHolder
     * before returning so bind finds its holder.
     */
    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<FooterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_time_wrapper_group, parent, false
        )
        val view = binding.getRoot()
        attachTimeViewHolder(view)
        return binding.getRoot()
    }

    /**
     * The shared default time shape of TimeWrapperGroupHolderBase.
     */
    override fun getTimeShape(): ShapeAppearanceModel {
        return TimeWrapperGroupHolderBase.defaultTimeShape
    }
}
