/*
 * Shows a profile attachment using the banner's layout and background handling, and reuses
 * MessageBannerModel.BannerHolder. Compared with the banner, it always hides the primary line,
 * always uses the midnight gradient for the icon, tints only the title text, and skips the
 * constraint re-apply step. The image request is cached on the model after the first bind. The
 * background is the drawable owned by the holder, reshaped and recoloured on every bind.
 */
package conversation.messages.epoxy

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.binding.ConversationItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.MessageShapes.ShapeSet.DefaultShapeSet
import com.zalrelin.messenger.conversation.messages.repository.MessageProfileAttachment
import com.zalrelin.messenger.utils.Gradient as GradientSpec
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.ImageRequestUrl
import com.zalrelin.messenger.utils.ShapeRect
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.dp
import com.zalrelin.messenger.utils.getThemeColor
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import conversation.messages.epoxy.GroupPositionAware.GroupPosition
import com.google.android.material.shape.ShapeAppearanceModel
import androidx.core.content.ContextCompat

@EpoxyModelClass(layout = R.layout.item_message_banner)
abstract class MessageProfileModel : EpoxyModelWithHolder<MessageBannerModel.BannerHolder>(), GroupPositionAware,
    ShapeAppearanceModelSetter {
    @EpoxyAttribute
    lateinit var attachment: MessageProfileAttachment

    private var imageRequest: ImageRequest? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var topCornersEnabled: Boolean? = false

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ConversationItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_message_banner, parent, false
        )
        return binding.root
    }

    override fun bind(holder: MessageBannerModel.BannerHolder) {
        super.bind(holder)
        val binding = holder.binding

        binding.secondaryText.text = attachment.title
        // Profiles have no call-to-action, so the primary line is always gone.
        binding.primaryText.setVisibilityIfChanged(View.GONE)
        // The gradient does not depend on the attachment, so one request per model is built on the
        // first bind and reused after that. A missing icon URL becomes an empty string.
        if (imageRequest == null) {
            val colorResTop = R.color.midnight_gradient_start
            val colorResBottom = R.color.midnight_gradient_end
            val colorTop = ContextCompat.getColor(binding.root.context, colorResTop)
            val colorBottom = ContextCompat.getColor(binding.root.context, colorResBottom)
            imageRequest = ImageRequestUrl(
                attachment.iconUrl ?: "", rect = ShapeRect(false, cornerRadius = 12.dp.toInt()),
                gradient = GradientSpec(colorTop, colorBottom, GradientDrawable.Orientation.TR_BL)
            )
        }
        binding.setModel(imageRequest)

        // Fill and text colours resolve against the banner style, the same as for banners.
        val themedContext = ContextThemeWrapper(binding.root.context, R.style.AppThemeLightning_Banner)
        val colorStates = ContextCompat.getColorStateList(themedContext, R.color.message_bubble)
        binding.container.also {
            val background = holder.materialDrawable
            // Works on a copy of the current shape, so editing the corners leaves the shared
            // default untouched.
            val builder = shapeAppearanceModel.toBuilder()
            // Only an explicit true applies it; both top corners then become 0dp.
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

        binding.avatar.imageTintList = ColorStateList.valueOf(textColor)

        ViewUtils.setClickListener(binding.root, binding.root, clickListener)

        // The root is clickable exactly when a listener exists, and the flag is only written when
        // it changes.
        val shouldBeClickable = clickListener != null

        if (shouldBeClickable != binding.root.isClickable) {
            binding.root.isClickable = shouldBeClickable
        }

        binding.executePendingBindings()
    }

    /**
     * Provided for GroupPositionAware; bind does not read it.
     */
    override var type: GroupPosition = GroupPosition.ALONE

    override fun unbind(holder: MessageBannerModel.BannerHolder) {
        super.unbind(holder)
        // Clears the listeners so a recycled view no longer calls this model's clickListener.
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    /**
     * Defaults to this class's own lazily built middle shape from DefaultShapeSet, which all
     * instances share until it is replaced through the setter.
     */
    override var shapeAppearanceModel: ShapeAppearanceModel = defaultShape

    companion object {
        private val cornerRadius = 0.dp
        private val defaultShape: ShapeAppearanceModel
            get() = defaultShapeAppearance.value

        private val defaultShapeAppearance: Lazy<ShapeAppearanceModel> = lazy {
            DefaultShapeSet().middleShape
        }
    }
}
