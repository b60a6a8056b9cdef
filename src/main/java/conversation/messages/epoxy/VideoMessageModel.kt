/*
 * Shows a video attachment as a thumbnail image with click handling and a shape that depends on
 * highlighting and bubble style. On bind, Glide loads the thumbnail, falling back to the URL. The
 * click listener and the clickable flag are synced with each other, and the corner shape is
 * rebuilt from the view's current shape. Unbind clears the listeners on the image view.
 */
package conversation.messages.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ShapeImageItemBinding as ItemMessageVideoBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.MessageVideoAttachment
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.buildShapeAppearance
import com.zalrelin.messenger.utils.ImageBindingAdapter
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import views.ViewsProvider

@EpoxyModelClass(layout = R.layout.item_message_video)
abstract class VideoMessageModel : EpoxyModelWithHolder<VideoMessageModel.Holder>() {

    @EpoxyAttribute
    lateinit var attachment: MessageVideoAttachment

    /**
     * Nullable. A null value also makes the image non-clickable in bind.
     */
    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    /**
     * Nullable. Only an explicit true counts as highlighted, so false and null behave the same.
     */
    @EpoxyAttribute
    var highlighted: Boolean? = false

    /**
     * Passed as is to buildShapeAppearance, including when it is null.
     */
    @EpoxyAttribute
    var bubbleStyle: RoundedCornersTransformation.CornerType? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.binding.also {

            //If it doesn't have a thumbnail, fallback to url.
            loadThumbnail(this, Glide.with(it.avatarView)).into(it.avatarView)
            ViewUtils.setClickListener(it.avatarView, it.avatarView, clickListener)

            // Writes isClickable only when it differs from whether a listener exists. For example,
            // no listener on a clickable view sets it to false, and a listener on a clickable view
            // changes nothing.
            if (clickListener != null != it.avatarView.isClickable)
                it.avatarView.isClickable = clickListener != null

            // Highlighted gives the top-end corner noCornerRadius; otherwise it gets
            // smallCornerRadius. The other corners use largeCornerRadius.
            val adjustedTopEnd =
                if (highlighted == true) ImageAttachmentModel.noCornerRadius
                else ImageAttachmentModel.smallCornerRadius

            it.avatarView.shapeAppearanceModel = buildShapeAppearance(
                bubbleStyle,
                ImageAttachmentModel.largeCornerRadius,
                adjustedTopEnd,
                it.avatarView.shapeAppearanceModel
            )

            // Applies pending data-binding changes now instead of on the next frame, so the
            // recycled view shows this model's state immediately.
            it.executePendingBindings()
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.avatarView)
    }

    override fun buildView(parent: ViewGroup): View =
        DataBindingUtil.inflate<ItemMessageVideoBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_message_video,
            parent,
            false
        ).root

    /**
     * binding is assigned in bindView, so views() and every use in the model must come after the
     * view is bound.
     */
    class Holder : BaseViewHolder(), ViewsProvider {
        lateinit var binding: ItemMessageVideoBinding

        override fun views(): List<View> =
            listOf(binding.avatarView)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The !! throws if no binding comes back for the item view.
            binding = DataBindingUtil.bind<ItemMessageVideoBinding>(itemView)!!
        }
    }

    companion object {
        /**
         * Takes the model, not a view holder. It uses the thumbnail when present, otherwise the
         * url, otherwise an empty string, and requests a centerCrop load.
         */
        fun loadThumbnail(
            holder: VideoMessageModel,
            requestManager: RequestManager
        ): RequestBuilder<out Any> = requestManager
            .load(ImageBindingAdapter.toGlideModel(holder.attachment.thumbnail ?: (holder.attachment.url ?: "")))
            .centerCrop()
    }
}
