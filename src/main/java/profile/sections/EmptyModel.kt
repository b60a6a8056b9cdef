/*
 * Shows the item_empty layout as a list row with no model data: buildView inflates it through data
 * binding, the holder binds the same view, and bind only flushes pending bindings.
 */
package profile.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.binding.TitleBinding

@EpoxyModelClass(layout = R.layout.item_empty)
abstract class EmptyModel : EpoxyModelWithHolder<EmptyModel.EmptyHolder>() {
    /**
     * Inflated with attachToParent false because the RecyclerView adds the row to the list itself.
     */
    override fun buildView(parent: ViewGroup) = (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_empty,
            parent,
            false) as TitleBinding).root

    override fun bind(holder: EmptyHolder) {
        super.bind(holder)
        holder.binding.executePendingBindings()
    }

    class EmptyHolder : BaseViewHolder() {
        lateinit var binding: TitleBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // DataBindingUtil.bind returns null for a view without a data-binding layout, so the
            // assertion throws there.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
