/*
 * Shows a document attachment in the composer as a full-width tile in the shared generic layout,
 * with the document title in its label. The row follows the same build, bind and unbind path as
 * the other generic tiles.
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
import com.zalrelin.messenger.composer.models.realm.DocumentAttachment
import app.viewutil.ViewUtils
import app.binding.ImageTextBinding3 as ComposerAttachmentGenericBinding

@EpoxyModelClass(layout = R.layout.composer_attachment_generic)
abstract class DocumentAttachmentModel : EpoxyModelWithHolder<GenericAttachmentHolder>() {
  @EpoxyAttribute lateinit var onTap: OnClickListener

  @EpoxyAttribute lateinit var onRemove: OnClickListener

  @EpoxyAttribute var documentAttachment: DocumentAttachment? = null

  override fun buildView(parent: ViewGroup): View {
    return DataBindingUtil.inflate<ComposerAttachmentGenericBinding>(
            LayoutInflater.from(parent.context), R.layout.composer_attachment_generic, parent, false)
        .root
  }

  /**
   * The tile takes four columns whatever the total, which is twice the span of the care plan and
   * payment request tiles.
   */
  override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int): Int {
    return 4
  }

  override fun bind(holder: GenericAttachmentHolder) {
    super.bind(holder)
    // With a null attachment, bind returns before the text or listeners are set.
    val attachment = documentAttachment ?: return
    val b = holder.binding
    b.setText(b.root.context.getString(R.string.document_, attachment.title))

    // Tapping the image view triggers onRemove, and a tap on any other part of the tile triggers
    // onTap.
    ViewUtils.setClickListener(b.root, b.root, onTap)
    ViewUtils.setClickListener(b.root, b.imageView, onRemove)
    b.executePendingBindings()
  }

  override fun unbind(holder: GenericAttachmentHolder) {
    super.unbind(holder)
    ViewUtils.clearClickListeners(holder.binding.root)
  }
}
