/*
 * Wraps child models in a group that adds a time section below an attachment background. Both
 * pieces start from one shapeAppearanceModel. The time shape flattens its top corners and the
 * attachment background flattens its bottom corners, each to flatCornerSize, so the two meet along
 * a flat seam. buildView attaches the time view holder to the root, and bindBackground later reads
 * it back from the root's R.id.view tag after every bind.
 */
package conversation.messages.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.BottomLineBinding as GroupedShapeTimeWrapperGroupBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.ModelGroupHolder
import com.google.android.material.shape.ShapeAppearanceModel
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.MessageShapes

@EpoxyModelClass
abstract class TimeWrapperGroupModel(
    models: List<EpoxyModel<*>>
) : TimeWrapperGroupHolderBase(
    R.layout.item_grouped_shape_time_wrapper_group,
    models
), GroupPositionAware, ShapeAppearanceModelSetter {

    /**
     * Defaults to the shared cached middle shape. As a ShapeAppearanceModelSetter, callers may
     * replace it before binding.
     */
    override var shapeAppearanceModel: ShapeAppearanceModel = TimeWrapperGroupModel.SHAPE_CACHE.value

    /**
     * Starts as ALONE until the position in a group is assigned.
     */
    override var type: GroupPositionAware.GroupPosition = GroupPositionAware.GroupPosition.ALONE

    override fun buildView(parent: ViewGroup): View =
        DataBindingUtil.inflate<GroupedShapeTimeWrapperGroupBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_grouped_shape_time_wrapper_group,
            parent,
            false
        ).apply {
            attachTimeViewHolder(root)
        }.root

    /**
     * Returns a copy with only the top corners changed, so the bottom corners keep whatever the
     * current shapeAppearanceModel has.
     */
    override fun getTimeShape(): ShapeAppearanceModel = shapeAppearanceModel.toBuilder().apply {
        flatCornerSize.also { pad ->
            setTopLeftCorner(0, pad)
            setTopRightCorner(0, pad)
        }
    }.build()

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)
        bindBackground(holder)
    }

    override fun bind(holder: ModelGroupHolder, previouslyBoundModel: EpoxyModel<*>) {
        super.bind(holder, previouslyBoundModel)
        bindBackground(holder)
    }

    /**
     * The cast throws if the root's R.id.view tag is missing or of another type, so the view must
     * come from this model's buildView.
     */
    private fun bindBackground(holder: ModelGroupHolder) {
        (holder.rootView.getTag(R.id.view) as TimeWrapperGroupHolderBase.ViewHolder).run {
            // The color resource comes from backgroundColorResOrDefault and is resolved with the
            // time view's context.
            val backgroundColors = ContextCompat.getColorStateList(time.context, backgroundColorResOrDefault())
            modelBackground.also {
                attachmentBackground.run {
                    setShapeAppearanceModel(
                        this@TimeWrapperGroupModel.shapeAppearanceModel
                            .toBuilder().apply {
                                flatCornerSize.also { pad ->
                                    setBottomLeftCorner(0, pad)
                                    setBottomRightCorner(0, pad)
                                }
                            }.build()
                    )
                    setFillColor(backgroundColors)
                    it.background = this
                }
            }
        }
    }

    companion object {
        private val SHAPE_CACHE = lazy {
            MessageShapes.ShapeSet.DefaultShapeSet().middleShape
        }
    }
}
