/*
 * Epoxy model that shows one avatar image through data binding and passes clicks on the row to a
 * listener. buildView inflates the layout. The holder's bindView attaches an ImageItemBinding to
 * that view. bind converts the avatar, pushes it into the binding and sets the click listener on
 * the root. unbind hands the root to ViewUtils.clearClickListeners.
 */
package app.clinic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.fragment.Avatar
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import app.binding.ImageItemBinding
import views.ViewsProvider

@EpoxyModelClass(layout = R.layout.item_clinic_image)
abstract class ClinicImageModel : EpoxyModelWithHolder<ClinicImageModel.ClinicImageHolder>() {
    /**
     * Excluded from the generated model's equals and hashCode, so swapping only the avatar does
     * not make Epoxy's diff rebind this item.
     */
    @EpoxyAttribute(hash = false)
    lateinit var avatar: Avatar

    @EpoxyAttribute var extraState: RoundedCornersTransformation.CornerType? = null

    @EpoxyAttribute(hash = false)
    var clickListener: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View {
        val binding: ImageItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_clinic_image, parent, false)
        return binding.root
    }

    override fun bind(holder: ClinicImageHolder) {
        super.bind(holder)
        with(holder.binding) {
            model = avatar.toAvatar().avatar()
            // executePendingBindings applies the new model now instead of on the next frame, so a
            // recycled row shows this avatar before it is drawn.
            executePendingBindings()
            // A null clickListener is passed through as well, which removes a listener a recycled
            // root still carries.
            root.setOnClickListener(clickListener)
        }
    }

    override fun unbind(holder: ClinicImageHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class ClinicImageHolder : BaseViewHolder(), ViewsProvider {
        lateinit var binding: ImageItemBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // DataBindingUtil.bind returns the binding already attached to this view by the
            // inflate in buildView. The non-null assertion turns a missing binding into an
            // immediate crash.
            binding = DataBindingUtil.bind(itemView)!!
        }

        /**
         * Only the image view is exposed through ViewsProvider, not the root.
         */
        override fun views(): List<View> = listOf(binding.image)
    }
}
