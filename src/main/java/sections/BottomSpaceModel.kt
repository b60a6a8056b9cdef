package sections

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.DividerItemDecoration

/**
 * Empty room at the end of a list (the patient inbox leaves it under its footer), without a
 * divider when [drawDivider] is false.
 */
class BottomSpaceModel : EpoxyModel<View>(), DividerItemDecoration.Togglable {
    private var drawDivider = true

    fun drawDivider(drawDivider: Boolean): BottomSpaceModel {
        onMutation()
        this.drawDivider = drawDivider
        return this
    }

    override fun shouldDrawDivider() = drawDivider

    override fun getDefaultLayout() = R.layout.item_bottom_space

    override fun equals(other: Any?) = other is BottomSpaceModel && super.equals(other) && other.drawDivider == drawDivider

    override fun hashCode() = 31 * super.hashCode() + drawDivider.hashCode()
}
