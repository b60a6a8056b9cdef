/*
 * Builds a gallery tile: buildView inflates item_section_gallery_image, the holder binds that view
 * once, and each bind copies imageRequest, caption and altText into the binding, then sets or
 * clears the tile's click listener before flushing the binding.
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
import app.binding.TextItemBaseBinding

/**
 * Gallery tile with an image, a caption and alt text; onClick, when set, is attached to the tile.
 */
@EpoxyModelClass(layout = R.layout.item_section_gallery_image)
abstract class GalleryImageModel : EpoxyModelWithHolder<GalleryImageModel.GalleryImageHolder>() {
    @EpoxyAttribute
    lateinit var onClick: () -> Unit

    /**
     * Required; bind reads it unconditionally, so an unset request throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var imageRequest: ImageRequest

    /**
     * Defaults to empty, so a model built without a caption binds an empty title rather than
     * failing.
     */
    @EpoxyAttribute
    var caption: String = ""

    @EpoxyAttribute
    var altText: String = ""

    override fun buildView(parent: ViewGroup) = (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_section_gallery_image,
            parent,
            false) as TextItemBaseBinding).root

    override fun bind(holder: GalleryImageHolder) {
        super.bind(holder)

        holder.binding.let { binding ->
            binding.setAvatar(imageRequest)

            binding.setTitle(caption)

            binding.setSubtitle(altText)
            // Passing null when onClick was never set removes a listener a recycled view may still
            // hold from another model.
            binding.root.setOnClickListener(
                    if (this::onClick.isInitialized) View.OnClickListener { onClick() } else null)

            binding.executePendingBindings()
        }
    }

    class GalleryImageHolder : BaseViewHolder() {
        lateinit var binding: TextItemBaseBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Throws if the view has no data-binding layout, since bind then returns null.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
