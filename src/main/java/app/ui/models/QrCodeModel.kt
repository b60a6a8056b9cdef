/*
 * Shows a single image, described by an ImageRequest, in a data-bound row. buildView inflates the
 * layout, the Holder fetches its binding once, and bind hands the image request to that binding.
 * unbind clears click listeners on the root before reuse.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ImageBaseBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.ImageRequest
import app.viewutil.ViewUtils

@EpoxyModelClass(layout = R.layout.item_qr_code)
abstract class QrCodeModel : EpoxyModelWithHolder<QrCodeModel.Holder>() {
    @EpoxyAttribute
    var image: ImageRequest? = null

    override fun buildView(parent: ViewGroup): View {
        val binding: ImageBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_qr_code,
            parent,
            false
        )
        return binding.root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Assigned on every bind, including null, so the binding never keeps the previous row's
        // request.
        holder.binding.user = image
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: ImageBaseBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The non-null assertion fails fast if the view carries no data-binding layout.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
