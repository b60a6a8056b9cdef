/*
 * Binds an announcement card to an Epoxy row: title, styled body text, an optional call-to-action
 * button and an optional dismiss button. bind reads everything from the card attribute, which must
 * be set first, and hooks the two listeners to their buttons; unbind clears them so recycled rows
 * keep none.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ListRowBinding as ItemAnnouncementCardBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.main.provider.AnnouncementCard
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.toStyledText

@EpoxyModelClass(layout = R.layout.item_announcement_card)
abstract class AnnouncementCardModel : EpoxyModelWithHolder<AnnouncementCardModel.Holder>() {

    override fun buildView(parent: ViewGroup): View {
        val binding: ItemAnnouncementCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_announcement_card,
            parent,
            false
        )
        return binding.root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        val a = card
        val cb = holder.binding

        // The card title goes into subtitleText and the body into titleText, matching the bound
        // layout's ids as they stand.
        cb.subtitleText.text = a.title

        // The body is markup turned into styled text, and the text view is set up for
        // accessibility once that text is in place.
        cb.titleText.text = a.bodyMarkup.toStyledText()
        AccessibilityUtils.setupTextView(cb.titleText)

        cb.ctaButton.text = a.ctaText
        // A null or empty ctaText hides the button, so an unset label never shows as an empty
        // button.
        cb.ctaButton.visibility = if (a.ctaText.isNullOrEmpty()) View.GONE else View.VISIBLE
        cb.dismiss.visibility = if (a.showDismissButton) View.VISIBLE else View.GONE

        ViewUtils.setClickListener(cb.root, cb.dismiss, onTapDismiss)
        ViewUtils.setClickListener(cb.root, cb.ctaButton, onTapCta)

        cb.executePendingBindings()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    @EpoxyAttribute
    lateinit var card: AnnouncementCard

    @EpoxyAttribute
    var onTapDismiss: View.OnClickListener? = null

    @EpoxyAttribute
    var onTapCta: View.OnClickListener? = null

    class Holder : BaseViewHolder() {

        lateinit var binding: ItemAnnouncementCardBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
