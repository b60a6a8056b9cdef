/*
 * Shows one video attachment in the composer's Epoxy list. buildView inflates the layout through
 * DataBindingUtil, so the holder's bindView can fetch that same binding from the item view. bind
 * then pushes a rounded preview image and both click listeners into that binding, and unbind
 * clears the listeners again. onTap and onRemove are lateinit and must be assigned before bind
 * runs.
 */
package app.composer.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composer.models.realm.VideoAttachment
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.ImageRequest
import app.viewutil.ViewUtils
import app.binding.ImagePairBinding2 as ImagePairBinding

/**
 * Epoxy model for one video attachment in the composer. onRemove and onTap are left out of the
 * model's hash, so changing them alone does not mark the model as changed.
 */
@EpoxyModelClass(layout = R.layout.composer_attachment_video)
abstract class VideoAttachmentModel : EpoxyModelWithHolder<VideoAttachmentModel.VideoAttachmentHolder>() {

    @EpoxyAttribute(DoNotHash) lateinit var onRemove: View.OnClickListener
    @EpoxyAttribute(DoNotHash) lateinit var onTap: View.OnClickListener

    @EpoxyAttribute
    var attachment: VideoAttachment? = null

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ImagePairBinding>(
            LayoutInflater.from(parent.context), R.layout.composer_attachment_video, parent, false
        ).root
    }

    override fun bind(holder: VideoAttachmentHolder) {
        super.bind(holder)

        // With a null attachment nothing is set on the binding, not even the click listeners.
        attachment?.let { attachment ->
            with(holder.binding) {
                // prefer the thumbnail, fall back to the video file itself
                (if (attachment.thumbnail != null) attachment.thumbnail else attachment.fileUri)?.let {
                    setItem(ImageRequest.fromUrlRounded(it, 5))
                }

                ViewUtils.setClickListener(root, root, onTap)
                // The remove listener goes on the icon, while the tap listener covers the root.
                ViewUtils.setClickListener(root, icon, onRemove)
                executePendingBindings()
            }
        }
    }

    override fun unbind(holder: VideoAttachmentHolder) {
        super.unbind(holder)

        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class VideoAttachmentHolder : BaseViewHolder() {
        lateinit var binding: ImagePairBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // The !! fails fast if the item view was not inflated through DataBindingUtil, and
            // buildView above makes sure it was.
            binding = DataBindingUtil.getBinding(itemView)!!
        }
    }
}
