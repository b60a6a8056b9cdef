/*
 * Draws an audio message group: the child models bind first, then the shared root gets a rounded,
 * stroked background on its top block and a time label under it. Both bind overloads call the
 * parent bind before bindGroup, so the group's own styling is applied after the children are
 * bound, on every bind and rebind. showTime decides two things together: the corner shape of the
 * top block and whether the time label is shown. messageDirection sets which side the label aligns
 * to, and formattedMessageTime fills its text.
 */
package conversation.messages.epoxy

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.AudioItemBinding as AudioGroupHolderBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.MessageShapes
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.utils.toPx

@EpoxyModelClass
abstract class AudioGroupModel(
    models: List<EpoxyModel<*>>
) :
    EpoxyModelGroup(R.layout.item_audio_group_holder, models) {

    @EpoxyAttribute
    lateinit var formattedMessageTime: CharSequence

    @EpoxyAttribute
    lateinit var messageDirection: MessageDirection

    /**
     * Read from the companion's lazy cache, so every instance holds the same shared
     * ShapeAppearanceModel rather than building its own.
     */
    val bubbleShape: ShapeAppearanceModel = SHAPE_CACHE.value

    @EpoxyAttribute
    var showTime = true

    /**
     * Runs after every bind. It builds fresh drawables each time instead of reusing ones from an
     * earlier bind, so nothing from a previously bound model carries over to the recycled view.
     */
    private fun bindGroup(holder: ModelGroupHolder) {
        holder.rootView.also {
            val ctx = ContextThemeWrapper(
                it.context,
                R.style.AppThemeLightning_Banner
            )

            val topContainer = it.findViewById<ConstraintLayout>(R.id.audioGroupTop)

            val backgroundColors = ContextCompat.getColorStateList(it.context, R.color.surface)

            val outlineColors = ContextCompat.getColorStateList(it.context, R.color.neutral_2)

            val topShapeDrawable = lazy { MaterialShapeDrawable() }

            val timeShapeDrawable = lazy { MaterialShapeDrawable() }

            // The shape is rebuilt from a copy of the cached middle shape, so changing the corners
            // here never changes the shared cached model.
            topShapeDrawable.value.also { t ->
                val shapeAppearanceModelBuilder = SHAPE_CACHE.value.toBuilder()
                // With the time shown, the two bottom-related corners use the audio corner radius
                // so the top block meets the time label; without it, all corners are set to the
                // default padding instead.
                if (showTime) {
                    val adjustedRadius = AudioAttachmentModel.cornerRadius
                    shapeAppearanceModelBuilder.setBottomLeftCorner(0, adjustedRadius)
                    shapeAppearanceModelBuilder.setBottomRightCorner(0, adjustedRadius)
                } else {
                    shapeAppearanceModelBuilder.setAllCorners(
                        0,
                        TimeWrapperGroupHolderBase.roundCornerSize
                    )
                }
                // The top block gets the surface color as its fill, a neutral_2 outline and a
                // stroke of STROKE_WIDTH.
                t.setShapeAppearanceModel(shapeAppearanceModelBuilder.build())
                t.setFillColor(backgroundColors)
                t.setStrokeColor(outlineColors)
                t.setStrokeWidth(STROKE_WIDTH)
                topContainer.background = t
            }

            // The label text comes from a format string resource with formattedMessageTime as its
            // argument. This is why formattedMessageTime must be set before binding; reading it
            // while unset throws.
            it.findViewById<TextView>(org.rm3l.maoni.R.id.time).also { timeView ->
                val time = timeView.context.getString(
                    R.string.recording_started_,
                    formattedMessageTime
                )

                timeView.text = time
                // Only SENT aligns right. Every other direction value, including any added later,
                // aligns left.
                timeView.gravity = when (messageDirection) {
                    MessageDirection.SENT -> Gravity.RIGHT
                    else -> Gravity.LEFT
                }

                val timeBackgroundColors = ContextCompat.getColorStateList(it.context, R.color.neutral_2)
                timeView.background = timeShapeDrawable.value.apply {
                    setShapeAppearanceModel(TimeWrapperGroupHolderBase.defaultTimeShape)
                    setFillColor(timeBackgroundColors)
                }
                // Uses GONE rather than INVISIBLE, so a hidden label takes no layout space. This
                // matches the else branch above, which rounds all corners of the top block.
                timeView.visibility = if (showTime) View.VISIBLE else View.GONE
            }
        }
    }

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)
        bindGroup(holder)
    }

    override fun bind(holder: ModelGroupHolder, previouslyBoundModel: EpoxyModel<*>) {
        super.bind(holder, previouslyBoundModel)
        bindGroup(holder)
    }

    /**
     * Inflates through data binding with attachToParent false, so the RecyclerView machinery is
     * left to attach the view itself.
     */
    override fun buildView(parent: ViewGroup): View =
        DataBindingUtil.inflate<AudioGroupHolderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_audio_group_holder,
            parent,
            false
        ).root

    companion object {
        /**
         * The value 1 passed through toPx. It is computed once for the class and shared by every
         * instance.
         */
        private val STROKE_WIDTH = 1.toPx()
        /**
         * Built on first access from a DefaultShapeSet's middle shape, then reused by all
         * instances.
         */
        private val SHAPE_CACHE = lazy {
            MessageShapes.ShapeSet.DefaultShapeSet().middleShape
        }
    }
}
