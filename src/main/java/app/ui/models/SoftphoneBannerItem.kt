/*
 * Epoxy row model for a fixed banner layout whose only dynamic part is the tap action on its
 * turnOnPushNotifications view. buildView inflates the data-binding layout, and
 * SoftphoneBannerHolder.bindView caches that binding. bind registers onTurnOnTap through
 * ViewUtils, and unbind clears the listeners on the root.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ItemTextBinding2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils

@EpoxyModelClass(layout = R.layout.item_softphone_notification_disabled_banner)
abstract class SoftphoneBannerItem : EpoxyModelWithHolder<SoftphoneBannerItem.SoftphoneBannerHolder>() {
    @EpoxyAttribute
    var onTurnOnTap: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_softphone_notification_disabled_banner,
            parent,
            false
        ) as ItemTextBinding2
        return binding.root
    }

    override fun bind(holder: SoftphoneBannerHolder) {
        super.bind(holder)
        val binding = holder.binding
        // The root goes in as the first argument, matching the view unbind clears, while the
        // listener itself is set on the button. onTurnOnTap is passed on even when it is null.
        ViewUtils.setClickListener(binding.root, binding.turnOnPushNotifications, onTurnOnTap)
        // Nothing else in this layout depends on attributes, so this flush only settles the
        // binding's own pending state.
        binding.executePendingBindings()
    }

    override fun unbind(holder: SoftphoneBannerHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class SoftphoneBannerHolder : BaseViewHolder() {
        lateinit var binding: ItemTextBinding2

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The !! throws if the view is not the root of a data-binding layout.
            binding = DataBindingUtil.bind<ItemTextBinding2>(itemView)!!
        }
    }
}
