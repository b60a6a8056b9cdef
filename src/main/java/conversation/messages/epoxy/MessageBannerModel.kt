/*
 * Shows a banner attachment as a message bubble: a title, an optional call-to-action line, an icon
 * drawn with a gradient chosen by attachment type, and a shaped, themed background. bind works in
 * a fixed order: texts first, then the cached image request, the holder's background drawable,
 * theme-based text and icon colours, and finally click wiring. The model keeps its built image
 * request across binds, while each BannerHolder owns one MaterialShapeDrawable that it reuses for
 * every bind. Group position and shape are supplied from outside through GroupPositionAware and
 * ShapeAppearanceModelSetter.
 */
package conversation.messages.epoxy

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.binding.ConversationItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.MessageShapes.ShapeSet.DefaultShapeSet
import com.zalrelin.messenger.conversation.messages.repository.BannerAttachment
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.Gradient as GradientSpec
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.ImageRequestUrl
import com.zalrelin.messenger.utils.ShapeRect
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.dp
import com.zalrelin.messenger.utils.getThemeColor
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import conversation.messages.epoxy.GroupPositionAware.GroupPosition
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import androidx.core.content.ContextCompat

@EpoxyModelClass(layout = R.layout.item_message_banner)
abstract class MessageBannerModel : EpoxyModelWithHolder<MessageBannerModel.BannerHolder>(), GroupPositionAware,
    ShapeAppearanceModelSetter {
    @EpoxyAttribute
    lateinit var attachment: BannerAttachment

    /**
     * Built on the first bind and reused on later ones, so its gradient colours come from the
     * context of the first view this model is bound to.
     */
    private var imageRequest: ImageRequest? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    /**
     * Nullable, and bind treats null the same as false.
     */
    @EpoxyAttribute
    var topCornersEnabled: Boolean? = false

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ConversationItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_message_banner, parent, false
        )
        return binding.root
    }

    override fun bind(holder: BannerHolder) {
        super.bind(holder)
        val binding = holder.binding

        binding.secondaryText.text = attachment.title
        binding.primaryText.text = attachment.ctaText
        // A null, empty or whitespace-only call-to-action hides the primary line entirely instead
        // of leaving an empty row.
        binding.primaryText.setVisibilityIfChanged(if (attachment.ctaText.isNullOrBlank()) View.GONE else View.VISIBLE)
        if (imageRequest == null) {
            val colorResTop: Int
            val colorResBottom: Int
            // Payment requests get the green gradient, visits and care plans the blue one, and
            // every other type falls through to the midnight gradient.
            when (attachment.typeEnum) {
                AttachmentInputType.PAYMENT_REQUEST -> {
                    colorResTop = R.color.green_gradient_start
                    colorResBottom = R.color.green_gradient_end
                }
                AttachmentInputType.VISIT,
                AttachmentInputType.CARE_PLAN -> {
                    colorResTop = R.color.blue_gradient_start
                    colorResBottom = R.color.blue_gradient_end
                }
                else -> {
                    colorResTop = R.color.midnight_gradient_start
                    colorResBottom = R.color.midnight_gradient_end
                }
            }
            val colorTop = ContextCompat.getColor(binding.root.context, colorResTop)
            val colorBottom = ContextCompat.getColor(binding.root.context, colorResBottom)
            // A missing icon URL becomes an empty string, so a request is always built and cached,
            // even without an icon.
            imageRequest = ImageRequestUrl(attachment.iconUrl ?: "",
                rect = ShapeRect(false, cornerRadius = 12.dp.toInt()),
                gradient = GradientSpec(colorTop, colorBottom, GradientDrawable.Orientation.TR_BL)
            )
        }
        binding.setModel(imageRequest)

        // The colours below resolve against the banner style, so the bubble fill and text colour
        // can differ from the surrounding theme.
        val themedContext = ContextThemeWrapper(binding.root.context, R.style.AppThemeLightning_Banner)
        val colorStates = ContextCompat.getColorStateList(themedContext, R.color.message_bubble)
        binding.container.also {
            val background = holder.materialDrawable
            // toBuilder works on a copy, so the top-corner change never alters the shared default
            // shape or the value the caller set.
            val builder = shapeAppearanceModel.toBuilder()
            // With top corners enabled both top corners are set to cornerRadius, which is 0dp, so
            // the bubble's top becomes square-cornered.
            if (topCornersEnabled == true) {
                val topCornerRadius =
                    cornerRadius
                builder.setTopLeftCorner(
                    0, topCornerRadius
                )
                builder.setTopRightCorner(
                    0, topCornerRadius
                )
            }
            background.shapeAppearanceModel = builder.build()
            background.fillColor = colorStates
            it.background = background
        }


        val textColor = themedContext.getThemeColor(R.attr.spruceMessageTextColor)

        binding.secondaryText.setTextColor(textColor)
        binding.primaryText.setTextColor(textColor)

        binding.avatar.imageTintList = ColorStateList.valueOf(textColor)

        ViewUtils.setClickListener(binding.root, binding.root, clickListener)

        val shouldBeClickable = clickListener != null

        // The root is clickable exactly when a listener is set, and the flag is only written when
        // it differs.
        if (shouldBeClickable != binding.root.isClickable) {
            binding.root.isClickable = shouldBeClickable
        }

        // Cloning the container's constraints and applying them unchanged writes the current
        // constraints back onto its children.
        ConstraintSet().apply {
            clone(binding.container)
            applyTo(binding.container)
        }

        binding.executePendingBindings()
    }

    /**
     * Set from outside through GroupPositionAware; bind does not read it.
     */
    override var type: GroupPosition = GroupPosition.ALONE

    override fun unbind(holder: BannerHolder) {
        super.unbind(holder)
        // Dropping the listeners stops a recycled view from calling this model's clickListener
        // once it shows another model.
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    /**
     * Starts as the shared default instance. bind only reads it, so a value replaced through the
     * setter takes effect on the next bind.
     */
    override var shapeAppearanceModel: ShapeAppearanceModel = defaultShape

    class BannerHolder : BaseViewHolder() {
        lateinit var binding: ConversationItemBinding
        /**
         * Created on first access and kept for the holder's lifetime, so rebinding reuses one
         * drawable instead of allocating a new one each time.
         */
        val materialDrawable: MaterialShapeDrawable by lazy { MaterialShapeDrawable() }

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.getBinding(itemView)!!
        }
    }

    companion object {
        private val cornerRadius = 0.dp
        private val defaultShape: ShapeAppearanceModel
            get() = defaultShapeAppearance.value

        /**
         * Built once on first use and shared by every instance of this model class.
         */
        private val defaultShapeAppearance: Lazy<ShapeAppearanceModel> = lazy {
            DefaultShapeSet().middleShape
        }
    }
}
