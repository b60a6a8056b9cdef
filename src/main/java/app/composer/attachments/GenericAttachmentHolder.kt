/*
 * Holds the data binding for the generic attachment layout. It is taken from the row view in
 * bindView and shared by the care plan, document, payment request and profile models.
 */
package app.composer.attachments

import android.view.View
import androidx.databinding.DataBindingUtil
import com.zalrelin.messenger.utils.BaseViewHolder
import app.binding.ImageTextBinding3 as ComposerAttachmentGenericBinding

class GenericAttachmentHolder : BaseViewHolder() {
  lateinit var binding: ComposerAttachmentGenericBinding

  override fun bindView(itemView: View) {
    super.bindView(itemView)
    binding = DataBindingUtil.bind<ComposerAttachmentGenericBinding>(itemView)!!
  }
}
