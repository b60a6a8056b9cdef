/*
 * Shows a visit attachment in the composer's Epoxy grid as a text item labelled from the visit's
 * title. buildView inflates the generic attachment layout, and bind fills the label and click
 * listeners into the holder's binding only when attachment is non-null. unbind then clears those
 * listeners.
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
import com.zalrelin.messenger.composer.models.realm.VisitAttachment
import app.viewutil.ViewUtils
import app.binding.ImageTextBinding3 as ImageTextBinding

@EpoxyModelClass(layout = R.layout.composer_attachment_generic)
abstract class VisitAttachmentModel : EpoxyModelWithHolder<GenericAttachmentHolder>() {

    /**
     * Always takes two spans, whatever totalSpanCount is, so in a two-span grid the item fills a
     * whole row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return 2
    }

    @EpoxyAttribute
    var attachment: VisitAttachment? = null
    /**
     * Left out of the model's hash, and both must be set before bind runs.
     */
    @EpoxyAttribute(DoNotHash) lateinit var onRemove: View.OnClickListener
    @EpoxyAttribute(DoNotHash) lateinit var onTap: View.OnClickListener

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ImageTextBinding>(
            LayoutInflater.from(parent.context), R.layout.composer_attachment_generic, parent, false
        ).root
    }

    override fun bind(holder: GenericAttachmentHolder) {
        super.bind(holder)

        attachment?.let { attachment ->
            with(holder.binding) {
                // The visit_ format string receives the title as its argument.
                setText(root.context.getString(R.string.visit_, attachment.title))

                ViewUtils.setClickListener(root, root, onTap)
                // Here the remove listener sits on imageView, while onTap covers the root.
                ViewUtils.setClickListener(root, imageView, onRemove)

                executePendingBindings()
            }
        }
    }

    override fun unbind(holder: GenericAttachmentHolder) {
        super.unbind(holder)

        ViewUtils.clearClickListeners(holder.binding.root)
    }

}
