/*
 * Shows an image attachment as a rounded thumbnail in an Epoxy list. Bind loads the image through
 * Glide into the avatar view and starts the drawable if it animates. It then wires or clears click
 * handling from the optional listener and rebuilds the view's shape from the corner type and the
 * selected flag. Unbind removes the click listeners so a recycled view keeps none from its last
 * item.
 */
package conversation.messages.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.MessageImageAttachment
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.DimensionUtils
import com.zalrelin.messenger.utils.buildShapeAppearance
import com.zalrelin.messenger.utils.ImageBindingAdapter
import app.viewutil.ViewUtils
import app.binding.AvatarImageBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import views.ViewsProvider

@EpoxyModelClass(layout = R.layout.item_message_image)
abstract class ImageAttachmentModel : EpoxyModelWithHolder<ImageAttachmentModel.ViewHolder>() {

    @EpoxyAttribute
    var onClickListener: View.OnClickListener? = null
    @EpoxyAttribute
    lateinit var attachment: MessageImageAttachment

    @EpoxyAttribute
    var selected: Boolean? = false

    @EpoxyAttribute
    var imageShape: RoundedCornersTransformation.CornerType? = null

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<AvatarImageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_message_image,
            parent,
            false,
        )
        return binding.root
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder.binding) {
            buildGlideRequest(this@ImageAttachmentModel, Glide.with(avatarView))
                .into(avatarView)

            // Glide may still be loading, so this drawable can be the placeholder animation or an
            // already cached result. Whichever it is gets started only if it is Animatable.
            val animatable = avatarView.drawable as? Animatable
            animatable?.start()

            ViewUtils.setClickListener(
                avatarView,
                avatarView,
                onClickListener,
            )

            // A null listener leaves the image unclickable. The flag is written only when it
            // differs from the current state.
            val shouldClick = onClickListener != null

            if (shouldClick != avatarView.isClickable) {
                avatarView.isClickable = shouldClick
            }

            val basePadding: Float = largeCornerRadius
            val innerPadding: Float
            // Selected true gives 0 dp for the inner radius; false and null both give 4 dp. Either
            // is paired with a 16 dp base radius.
            when (selected) {
                true -> {
                    innerPadding = noCornerRadius
                }

                else -> {
                    innerPadding = smallCornerRadius
                }
            }

            // The current appearance is passed in together with the corner type, which may be
            // null.
            avatarView.shapeAppearanceModel = buildShapeAppearance(
                imageShape,
                basePadding,
                innerPadding,
                avatarView.shapeAppearanceModel,
            )

            this.executePendingBindings()
        }
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.avatarView)
    }

    class ViewHolder :
        BaseViewHolder(),
        ViewsProvider {

        lateinit var binding: AvatarImageBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind<AvatarImageBinding>(itemView)!!
        }

        /**
         * Only the image view is exposed to ViewsProvider callers.
         */
        override fun views(): List<View> = listOf(
            binding.avatarView,
        )
    }

    companion object {
        val largeCornerRadius = DimensionUtils.dpToPx(16)
        val smallCornerRadius = DimensionUtils.dpToPx(4)
        val noCornerRadius = DimensionUtils.dpToPx(0)

        /**
         * The thumbnail is loaded in preference to the URL. The URL is used only when thumbnail is
         * null, and an empty string when both are. The placeholder shows while loading, and the
         * result is center-cropped.
         */
        fun buildGlideRequest(
            holder: ImageAttachmentModel,
            requestManager: RequestManager,
        ): RequestBuilder<*> = requestManager
            .load(
                ImageBindingAdapter.toGlideModel(
                    holder.attachment.thumbnail ?: holder.attachment.url ?: "",
                ),
            )
            .placeholder(R.drawable.image_placeholder_animation)
            .centerCrop()
    }
}
