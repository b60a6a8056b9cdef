package profile.sections

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.ViewBannerBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.DividerItemDecoration

/**
 * A blank spacer row between profile sections (item_section_space); [drawDivider] tells the list's
 * divider decoration whether to draw a divider under it. SpaceSectionModel is its built model.
 */
abstract class BaseSpaceSectionModel :
    EpoxyModelWithHolder<BaseSpaceSectionModel.SpaceSectionHolder>(), DividerItemDecoration.Togglable {

    var drawDivider: Boolean = true
        private set

    fun updateDrawDivider(drawDivider: Boolean) {
        this.drawDivider = drawDivider
    }

    override fun shouldDrawDivider() = drawDivider

    class SpaceSectionHolder : BaseViewHolder() {
        lateinit var binding: ViewBannerBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
