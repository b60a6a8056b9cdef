/*
 * Groups tag models inside a TagsLayout root and forwards that layout's ellipsis events to
 * ellipsisMeasureCallBack, adding threadEdgeId when the count is reported. bind installs the
 * forwarding object on the layout and unbind removes it, so only the bound model receives events.
 */
package app.conversation.models

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.widgets.TagsLayout

@EpoxyModelClass
abstract class TagGroupModel(models: List<EpoxyModel<*>>) : EpoxyModelGroup(R.layout.item_tag_group, models) {

    @EpoxyAttribute lateinit var threadEdgeId: String
    /**
     * DoNotHash leaves the callback out of the model's equals and hashCode, so swapping only the
     * callback does not count as a change.
     */
    @EpoxyAttribute(DoNotHash) lateinit var ellipsisMeasureCallBack: EllipsisMeasureCallback

    /**
     * Created once per model; it reads ellipsisMeasureCallBack and threadEdgeId only when
     * TagsLayout calls it, so they must be set before then.
     */
    private val ellipsisCallbackProvider = object : TagsLayout.EllipsisCallbacks {
        // Forwards to onEllipsisClicked with the same arguments.
        override fun onEllipsisUpdated(context: Context, ellipsisView: View, index: Int) {
            ellipsisMeasureCallBack.onEllipsisClicked(context, ellipsisView, index)
        }

        override fun createEllipsisView(context: Context): View {
            return ellipsisMeasureCallBack.createEllipsisView(context)
        }

        override fun onEllipsisShown(count: Int) {
            // The count is keyed by threadEdgeId so the receiver knows which thread's tags
            // overflowed.
            ellipsisMeasureCallBack.onEllipsisCount(threadEdgeId, count)
        }

    }

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)
        (holder.rootView as TagsLayout).ellipsisCallbackProvider = ellipsisCallbackProvider
    }

    override fun unbind(holder: ModelGroupHolder) {
        super.unbind(holder)
        (holder.rootView as TagsLayout).ellipsisCallbackProvider = null
    }

    interface EllipsisMeasureCallback {
        fun createEllipsisView(context: Context): View
        fun onEllipsisClicked(context: Context, ellipsisView: View, index: Int)
        fun onEllipsisCount(threadEdgeId: String, count: Int)
    }
}
