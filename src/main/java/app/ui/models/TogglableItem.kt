package app.ui.models

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.utils.DividerItemDecoration

/**
 * Base for rows that report to DividerItemDecoration.Togglable through the enabled attribute. The
 * default is true.
 */
@EpoxyModelClass
abstract class TogglableItem<T : EpoxyHolder> : EpoxyModelWithHolder<T>(), DividerItemDecoration.Togglable {
    @EpoxyAttribute
    var enabled = true

    override fun shouldDrawDivider() = enabled
}
