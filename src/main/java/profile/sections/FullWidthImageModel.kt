/*
 * Renders one image row from an ImageRequest. buildView inflates item_section_full_width_image,
 * the holder's bindView binds the resulting view, and bind pushes imageRequest into that binding
 * each time Epoxy shows the model.
 */
package profile.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.ImageRequest
import app.binding.AvatarBaseBinding

@EpoxyModelClass(layout = R.layout.item_section_full_width_image)
abstract class FullWidthImageModel : EpoxyModelWithHolder<FullWidthImageModel.FullWidthImageHolder>() {
    /**
     * Must be set before bind; reading it unset throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var imageRequest: ImageRequest

    @EpoxyAttribute
    lateinit var onClick: () -> Unit

    override fun buildView(parent: ViewGroup) = (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_section_full_width_image,
            parent,
            false) as AvatarBaseBinding).root

    override fun bind(holder: FullWidthImageHolder) {
        super.bind(holder)

        holder.binding.let { binding ->
            binding.setAvatarInfo(imageRequest)

            // Applies the new avatar info now rather than on the next frame, so the row is
            // measured with it.
            binding.executePendingBindings()
        }
    }

    class FullWidthImageHolder : BaseViewHolder() {
        lateinit var binding: AvatarBaseBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
