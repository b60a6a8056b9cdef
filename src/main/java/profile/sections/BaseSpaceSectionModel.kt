package profile.sections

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

    class SpaceSectionHolder : BaseViewHolder()
}
