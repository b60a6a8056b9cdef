/*
 * Shows an image from an ImageRequest as an Epoxy list item built on a data-bound layout.
 * buildView inflates the layout, the holder attaches the inflated view to its ImageAvatarBinding,
 * and bind copies the model's attributes and click listener onto that binding. unbind removes the
 * listeners again, so a recycled view does not keep firing a listener from the model it last
 * showed.
 */
package app.editor.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ImageAvatarBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.ImageRequest
import app.viewutil.ViewUtils

@EpoxyModelClass(layout = R.layout.item_edit_image)
abstract class EditImageModel : EpoxyModelWithHolder<EditImageModel.EditImageHolder>() {
    @EpoxyAttribute
    lateinit var imageRequest: ImageRequest

    @EpoxyAttribute
    var imageSize: Int = 100

    /**
     * DoNotHash leaves the listener out of the model's equality and hash, so passing a new
     * listener instance on each rebuild does not on its own mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View {
        val binding: ImageAvatarBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_edit_image,
            parent,
            false
        )
        return binding.root
    }

    /**
     * Attributes are copied into the binding before binding.executePendingBindings() is called; imageSize is passed as
     * the placeholder.
     */
    override fun bind(holder: EditImageHolder) {
        super.bind(holder)
        val binding = holder.binding
        binding.image = imageRequest
        binding.placeholder = imageSize
        ViewUtils.setClickListener(binding.root, binding.imageView, clickListener)
        binding.executePendingBindings()
    }

    override fun unbind(holder: EditImageHolder) {
        super.unbind(holder)
        // Listeners are cleared from the root because bind registered them there, and Epoxy may
        // reuse this view for another model.
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class EditImageHolder : BaseViewHolder() {
        lateinit var binding: ImageAvatarBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The !! throws if the item view is not the root of a data-binding layout.
            binding = DataBindingUtil.bind<ImageAvatarBinding>(itemView)!!
        }
    }
}
