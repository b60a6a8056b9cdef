/*
 * Shows an image attachment in the composer as a rounded thumbnail with a remove control. bind
 * picks the photo source, wraps it in a rounded ImageRequest and hands it to the binding. The
 * holder nested here keeps that binding, and the listeners that bind registers with the row root
 * are cleared in unbind.
 */
package app.composer.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composer.models.realm.ImageAttachment
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.ImageRequest
import app.viewutil.ViewUtils
import app.binding.AvatarPickerBinding as ComposerAttachmentImageBinding

@EpoxyModelClass(layout = R.layout.composer_attachment_image)
abstract class ImageAttachmentModel : EpoxyModelWithHolder<ImageAttachmentModel.ImageAttachmentHolder>() {
  @EpoxyAttribute lateinit var onTap: OnClickListener

  @EpoxyAttribute lateinit var onRemove: OnClickListener

  @EpoxyAttribute var imageAttachment: ImageAttachment? = null

  /**
   * There is no getSpanSize override here, so Epoxy's default span size applies to this row.
   */
  override fun buildView(parent: ViewGroup): View {
    return DataBindingUtil.inflate<ComposerAttachmentImageBinding>(
            LayoutInflater.from(parent.context), R.layout.composer_attachment_image, parent, false)
        .root
  }

  override fun bind(holder: ImageAttachmentHolder) {
    super.bind(holder)
    val attachment = imageAttachment ?: return
    val binding = holder.binding
    // The thumbnail wins when it is present; fileUri is used only when thumbnail is null.
    val imageModel = attachment.thumbnail ?: attachment.fileUri

    // With neither source set, photo is cleared, so a recycled row does not show the
    // previous image.
    if (imageModel != null) {
      // The second argument is the corner radius in dp.
      binding.setPhoto(ImageRequest.fromUrlRounded(imageModel, 5))
    } else {
      binding.setPhoto(null)
    }

    ViewUtils.setClickListener(binding.root, binding.root, onTap)
    // avatarView acts as the remove button, and a tap anywhere else on the root goes to onTap.
    ViewUtils.setClickListener(binding.root, binding.avatarView, onRemove)
    binding.executePendingBindings()
  }

  override fun unbind(holder: ImageAttachmentHolder) {
    super.unbind(holder)
    ViewUtils.clearClickListeners(holder.binding.root)
  }

  class ImageAttachmentHolder : BaseViewHolder() {
    lateinit var binding: ComposerAttachmentImageBinding

    /**
     * The !! fails at once if the view built by buildView carries no data binding.
     */
    override fun bindView(itemView: View) {
      super.bindView(itemView)
      binding = DataBindingUtil.bind<ComposerAttachmentImageBinding>(itemView)!!
    }
  }
}
