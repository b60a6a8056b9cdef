/*
 * Declares an Epoxy model for a linear progress row, built on TogglableItem, whose holder only
 * grabs the data binding from the inflated view.
 */
package app.ui.models

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.ProgressMessageBinding
import com.zalrelin.messenger.R
import com.airbnb.epoxy.EpoxyModelClass
import com.zalrelin.messenger.utils.BaseViewHolder

@EpoxyModelClass(layout = R.layout.item_linear_progress)
abstract class ContentBindingModel : TogglableItem<ContentBindingModel.Holder>() {

    class Holder : BaseViewHolder() {
        lateinit var binding: ProgressMessageBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Throws if the view has no data binding.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
