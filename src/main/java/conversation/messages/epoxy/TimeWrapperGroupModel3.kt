/*
 * Base for Epoxy model groups that show a time label next to their child models. A subclass
 * supplies the layout and the time-bubble shape. attachTimeViewHolder must store a ViewHolder on
 * the root before any bind, because bindTimeView casts that tag. Every bind sets the click
 * listener, the time text, the alignment by direction, and the bubble's shape and fill. unbind
 * removes the click listeners.
 */
package conversation.messages.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.DimensionUtils
import app.viewutil.ViewUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import org.rm3l.maoni.R.id
import androidx.core.content.ContextCompat

abstract class TimeWrapperGroupHolderBase(layout: Int, private val childModels: List<EpoxyModel<*>>) :
    EpoxyModelGroup(layout, childModels) {

    @EpoxyAttribute
    open lateinit var formattedMessageTime: CharSequence
    @EpoxyAttribute
    lateinit var messageDirection: MessageDirection
    @EpoxyAttribute
    var backgroundColorRes: Int? = null
    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    abstract fun getTimeShape(): ShapeAppearanceModel

    /**
     * Must run on the root view before the first bind, or the cast in bindTimeView fails.
     */
    fun attachTimeViewHolder(view: View) {
        view.setTag(R.id.view, ViewHolder(view))
    }

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)
        bindTimeView(holder)
    }

    override fun bind(holder: ModelGroupHolder, previouslyBoundModel: EpoxyModel<*>) {
        super.bind(holder, previouslyBoundModel)
        bindTimeView(holder)
    }

    override fun unbind(holder: ModelGroupHolder) {
        super.unbind(holder)
        // Clearing the listeners on unbind stops a recycled view from keeping a previous model's
        // click handler.
        ViewUtils.clearClickListeners(holder.rootView)
    }

    fun bindTimeView(holder: ModelGroupHolder) {
        val viewHolder = holder.rootView.getTag(R.id.view) as ViewHolder
        ViewUtils.setClickListener(holder.rootView, holder.rootView, clickListener)
        viewHolder.time.text = formattedMessageTime
        // SENT messages align right, and every other direction aligns left.
        viewHolder.time.gravity = if (messageDirection == MessageDirection.SENT) Gravity.RIGHT else Gravity.LEFT
        // If backgroundColorRes is null, the fill comes from neutral_3.
        val colorStateList = ContextCompat.getColorStateList(viewHolder.time.context, backgroundColorResOrDefault())
        // One lazily created drawable per holder is reused, and its shape and fill are reset on
        // every bind so a recycled view takes the current model's look.
        val timeBackground = viewHolder.timeBackground
        timeBackground.setShapeAppearanceModel(getTimeShape())
        timeBackground.setFillColor(colorStateList)
        viewHolder.time.background = timeBackground
    }

    fun backgroundColorResOrDefault(): Int = backgroundColorRes ?: R.color.neutral_3

    companion object {
        /**
         * 0 dp gives square corners, and 16 dp is converted to pixels once for rounded corners.
         */
        val flatCornerSize: Float = DimensionUtils.dpToPx(0)
        val roundCornerSize: Float = DimensionUtils.dpToPx(16)

        /**
         * Built once and shared by all models. Corner family 0 (rounded) is used with flat top
         * corners and 16 dp bottom corners.
         */
        val defaultTimeShape: ShapeAppearanceModel by lazy {
            val builder = ShapeAppearanceModel.builder()
            builder.setTopLeftCorner(0, flatCornerSize)
            builder.setTopRightCorner(0, flatCornerSize)
            builder.setBottomLeftCorner(0, roundCornerSize)
            builder.setBottomRightCorner(0, roundCornerSize)
            builder.build()
        }
    }

    class ViewHolder(view: View) : BaseViewHolder() {
        val timeBackground by lazy { MaterialShapeDrawable() }
        val attachmentBackground by lazy { MaterialShapeDrawable() }
        val modelBackground: View by bind(R.id.epoxy_model_group_child_container)
        private val attachmentBg: View by bind(R.id.attachmentBg)
        /**
         * The time view is looked up with the id class imported from the maoni library's R.
         */
        val time: TextView by bind(id.time)

        init {
            bindView(view)
        }
    }
}
