/*
 * Shows an account status row with three text labels and an optional click on the whole row, built
 * as an Epoxy model whose holder keeps the data binding of the inflated layout. bind copies the
 * three lateinit strings into the binding and applies them at once; unbind removes the listener.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ThreeTextBinding2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils

@EpoxyModelClass(layout = R.layout.item_account_status)
abstract class AccountStatusModel : EpoxyModelWithHolder<AccountStatusModel.Holder>() {

    override fun bind(holder: Holder) {
        super.bind(holder)
        val wa = holder.binding
        // The labels are mapped in reverse order: title fills thirdLabel and status fills
        // firstLabel.
        wa.thirdLabel = title
        wa.secondLabel = subtitle
        wa.firstLabel = status
        // With a null listener nothing is set here, which leaves the row with none because unbind
        // cleared the last one.
        clickListener?.let {
            ViewUtils.setClickListener(wa.root, wa.root, clickListener)
        }
        wa.executePendingBindings()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View {
        val binding: ThreeTextBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_account_status,
            parent,
            false
        )
        return binding.root
    }

    // All three must be set before bind.
    @EpoxyAttribute
    lateinit var title: String
    @EpoxyAttribute
    lateinit var status: String
    @EpoxyAttribute
    lateinit var subtitle: String

    class Holder : BaseViewHolder() {

        lateinit var binding: ThreeTextBinding2

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
