/*
 * Epoxy model for the join-clinic card, which carries no data of its own. It only wires three
 * optional click listeners: one on the avatar image, one on the enter-link text and one on the
 * enter-phone text. The holder finds those views by id and also keeps the data binding, whose root
 * is what unbind uses to clear listeners.
 */
package app.clinic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.models.TogglableItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import app.binding.ImageTextRowBinding

@EpoxyModelClass(layout = R.layout.item_join_clinic_card)
abstract class JoinClinicCardModel : TogglableItem<JoinClinicCardModel.JoinClinicCardHolder>() {
    /**
     * All three listeners are excluded from the hash, so replacing a listener alone does not make
     * Epoxy's diff rebind the card.
     */
    @EpoxyAttribute(hash = false)
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute(hash = false)
    var enterLinkClickListener: View.OnClickListener? = null

    @EpoxyAttribute(hash = false)
    var enterPhoneClickListener: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View {
        val binding: ImageTextRowBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_join_clinic_card, parent, false)
        return binding.root
    }

    override fun bind(holder: JoinClinicCardHolder) {
        super.bind(holder)
        // A null listener leaves its view untouched, so a recycled card keeps whatever the
        // previous bind or unbind left on that view.
        clickListener?.let {
            ViewUtils.setClickListener(holder.avatar, holder.avatar, it)
        }
        enterLinkClickListener?.let {
            ViewUtils.setClickListener(holder.enterLink, holder.enterLink, it)
        }
        enterPhoneClickListener?.let {
            ViewUtils.setClickListener(holder.enterPhone, holder.enterPhone, it)
        }
    }

    override fun unbind(holder: JoinClinicCardHolder) {
        super.unbind(holder)
        // Clearing is applied to the binding's root, the whole card, not to the three child views
        // the listeners were set on.
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class JoinClinicCardHolder : BaseViewHolder() {
        val avatar: ImageView by bind(R.id.avatar)

        val enterLink: TextView by bind(R.id.enterLink)

        val enterPhone: TextView by bind(R.id.enterPhone)

        lateinit var binding: ImageTextRowBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The binding is used only for unbind's root. The three views above are looked up by
            // id instead of through it.
            this.binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
