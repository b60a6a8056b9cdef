/*
 * Epoxy banner row whose only input is a tap handler for its turn-on-push-notifications control.
 * buildView inflates the banner layout with data binding, and the holder picks up that binding in
 * bindView. bind wires the handler through ViewUtils and flushes pending bindings, and unbind
 * clears the listeners registered under the root.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TextBaseBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils

@EpoxyModelClass(layout = R.layout.item_patient_notification_disabled_banner)
abstract class NotificationDisabledBannerModel : EpoxyModelWithHolder<NotificationDisabledBannerModel.NotificationDisabledBannerHolder>() {

    /**
     * Nullable, and it is passed as is to setClickListener on every bind.
     */
    @EpoxyAttribute
    var onTap: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<TextBaseBinding>(
            LayoutInflater.from(parent.context), R.layout.item_patient_notification_disabled_banner, parent, false
        ).root
    }

    override fun bind(holder: NotificationDisabledBannerHolder) {
        super.bind(holder)

        with(holder.binding) {
            // The handler is registered on the root but fires for the turnOnPushNotifications
            // view; a null onTap leaves the button with no action.
            ViewUtils.setClickListener(root, turnOnPushNotifications, onTap)
            executePendingBindings()
        }

    }

    override fun unbind(holder: NotificationDisabledBannerHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class NotificationDisabledBannerHolder : BaseViewHolder() {
        lateinit var binding: TextBaseBinding
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // DataBindingUtil.bind returns the binding already attached by buildView's inflate, or
            // creates one. The !! throws if the view is not a data-binding layout.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
