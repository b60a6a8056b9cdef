/*
 * Shows a care plan attachment as a half-width composer tile in the shared generic layout,
 * labelled from its title. Epoxy inflates the row with buildView and binds it through
 * GenericAttachmentHolder, and unbind clears the listeners that bind set.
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
import com.zalrelin.messenger.composer.models.realm.CarePlanAttachment
import app.viewutil.ViewUtils
import app.binding.ImageTextBinding3 as ComposerAttachmentGenericBinding

@EpoxyModelClass(layout = R.layout.composer_attachment_generic)
abstract class CarePlanAttachmentModel : EpoxyModelWithHolder<GenericAttachmentHolder>() {
    @EpoxyAttribute
    lateinit var onTap: OnClickListener

    @EpoxyAttribute
    lateinit var onRemove: OnClickListener

    @EpoxyAttribute
    var carePlanAttachment: CarePlanAttachment? = null

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ComposerAttachmentGenericBinding>(LayoutInflater.from(parent.context), R.layout.composer_attachment_generic, parent, false).root
    }

    /**
     * The tile takes two columns whatever the grid's total, which is half the span of the document
     * and profile tiles.
     */
    override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int): Int {
        return 2
    }

    override fun bind(holder: GenericAttachmentHolder) {
        super.bind(holder)
        val carePlan = carePlanAttachment ?: return
        val b = holder.binding
        // The plan's title fills the argument of the care_plan_ string resource, and the result is
        // set as the binding's text.
        b.setText(b.root.context.getString(R.string.care_plan_, carePlan.title))

        // A tap anywhere on the tile goes to onTap, while the image view is the remove control.
        // Both listeners are registered with the root, so unbind can clear them together.
        ViewUtils.setClickListener(b.root, b.root, onTap)
        ViewUtils.setClickListener(b.root, b.imageView, onRemove)
        b.executePendingBindings()
    }

    override fun unbind(holder: GenericAttachmentHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }
}
