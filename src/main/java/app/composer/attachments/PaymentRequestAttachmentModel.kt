/*
 * Shows a payment request attachment as a half-width tile in the shared generic layout, labelled
 * with its amount. bind formats the amount as currency and places it in a string resource. It also
 * wires tap and remove listeners, which unbind clears through the row root.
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
import com.zalrelin.messenger.composer.models.realm.PaymentRequestAttachment
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.ContactUtils
import app.binding.ImageTextBinding3 as ComposerAttachmentGenericBinding

@EpoxyModelClass(layout = R.layout.composer_attachment_generic)
abstract class PaymentRequestAttachmentModel : EpoxyModelWithHolder<GenericAttachmentHolder>() {
    @EpoxyAttribute
    lateinit var onTap: OnClickListener

    @EpoxyAttribute
    lateinit var onRemove: OnClickListener

    @EpoxyAttribute
    var paymentRequestAttachment: PaymentRequestAttachment? = null

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ComposerAttachmentGenericBinding>(LayoutInflater.from(parent.context), R.layout.composer_attachment_generic, parent, false).root
    }

    /**
     * The tile takes two of the grid's columns, whatever the total.
     */
    override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int): Int {
        return 2
    }

    override fun bind(holder: GenericAttachmentHolder) {
        super.bind(holder)
        // A null attachment ends bind before the label or listeners change.
        val paymentRequest = paymentRequestAttachment ?: return
        val b = holder.binding
        // amountInDollars goes through ContactUtils.formatCurrency first, and the formatted text
        // fills the placeholder in amount_payment_request.
        b.setText(b.root.context.getString(R.string.amount_payment_request, ContactUtils.formatCurrency(paymentRequest.amountInDollars)))

        ViewUtils.setClickListener(b.root, b.root, onTap)
        // The image view is the remove control, and taps elsewhere on the tile go to onTap.
        ViewUtils.setClickListener(b.root, b.imageView, onRemove)
        b.executePendingBindings()
    }

    override fun unbind(holder: GenericAttachmentHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }
}
