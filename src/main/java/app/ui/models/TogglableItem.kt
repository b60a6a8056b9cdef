package app.ui.models

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.utils.DividerItemDecoration

/**
 * Base for rows that report to DividerItemDecoration.Togglable through the drawDivider attribute. The
 * default is true.
 */
abstract class TogglableItem<T : EpoxyHolder> : EpoxyModelWithHolder<T>(), DividerItemDecoration.Togglable {
    @EpoxyAttribute
    var drawDivider = true

    override fun shouldDrawDivider() = drawDivider
}
