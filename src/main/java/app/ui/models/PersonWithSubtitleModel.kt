/*
 * Epoxy list row for a person: a name, up to two subtitle lines, an avatar image, and optional
 * more and info buttons, each with its own tap handler. bind first hands the text and avatar to
 * the data binding and flushes it. It then hides empty text views, shows the more button only for
 * editable rows and the info button only when it has a handler, and applies a disabled or enabled
 * text style. Every click handler is registered under the root view, and unbind clears them there.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.ListItemBaseBinding
import androidx.core.content.ContextCompat
import com.airbnb.paris.extensions.style
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.ImageRequest
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.hideIfEmpty
import com.zalrelin.messenger.utils.setVisibilityIfChanged

@EpoxyModelClass(layout = R.layout.item_person_with_subtitle)
abstract class PersonWithSubtitleModel : EpoxyModelWithHolder<PersonWithSubtitleModel.PersonWithSubtitleHolder>() {

    @EpoxyAttribute
    lateinit var name: CharSequence

    @EpoxyAttribute
    lateinit var onTap: View.OnClickListener

    @EpoxyAttribute
    var subtitle: CharSequence? = null

    @EpoxyAttribute
    var onTapAvatar: View.OnClickListener? = null

    @EpoxyAttribute
    var onTapMore: View.OnClickListener? = null

    @EpoxyAttribute
    var onTapInfo: View.OnClickListener? = null

    @EpoxyAttribute
    var editable = false

    @ColorInt
    @EpoxyAttribute
    var subtitle2Color: Int? = null

    @EpoxyAttribute
    var avatar: ImageRequest? = null

    @EpoxyAttribute
    var subtitle2: CharSequence? = null

    @EpoxyAttribute
    var transitionName: String? = null

    /**
     * Keys the row: the setter gives the model its id from the key.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var key: CharSequence? = null
        set(value) {
            field = value
            // Epoxy hashes the key into the model id. DoNotHash keeps the key out of equals and
            // hashCode.
            id(value)
        }

    @DrawableRes
    @EpoxyAttribute
    var infoIcon: Int = R.drawable.ic_info_circle

    /**
     * Nullable: only true selects the disabled style, while false and null both get the enabled
     * style.
     */
    @EpoxyAttribute
    var disabled: Boolean? = false

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ListItemBaseBinding>(
            LayoutInflater.from(parent.context), R.layout.item_person_with_subtitle, parent, false
        ).root
    }

    override fun bind(holder: PersonWithSubtitleHolder) {
        super.bind(holder)
        val binding = holder.binding
        // The binding's slots do not match the model's names: name goes to subtitle, subtitle to
        // subtitleText, subtitle2 to title.
        binding.setSubtitle(name)
        binding.setSubtitleText(subtitle)
        binding.setTitle(subtitle2)
        // Falls back to the neutral color when subtitle2Color is null, so a recycled view does not
        // keep another row's color.
        binding.subtitle2.setTextColor(subtitle2Color ?: ContextCompat.getColor(binding.subtitle2.context, R.color.neutral_10))
        binding.setAvatar(avatar)
        // Runs after the setters so visibility reflects the new text; the pending bindings are
        // flushed first so the views already hold it.
        binding.executePendingBindings()
        binding.subtitle.hideIfEmpty()
        binding.subtitle2.hideIfEmpty()
        // Visibility is set on every bind, so a recycled editable row does not leave the more
        // button showing for a non-editable one.
        binding.more.setVisibilityIfChanged(if (editable) View.VISIBLE else View.GONE)
        ViewUtils.setClickListener(binding.root, binding.root, onTap)
        ViewUtils.setClickListener(binding.root, binding.avatar, onTapAvatar)
        ViewUtils.setClickListener(binding.root, binding.more, onTapMore)
        ViewUtils.setClickListener(binding.root, binding.info, onTapInfo)
        binding.info.setImageResource(infoIcon)
        // The info button shows only when onTapInfo is set, so infoIcon has no visible effect
        // otherwise.
        binding.info.setVisibilityIfChanged(if (onTapInfo != null) View.VISIBLE else View.GONE)

        if (disabled == true) {
            // Paris applies the style to the name view on every bind, so a recycled view switching
            // between disabled and enabled rows gets the right appearance.
            binding.name.style(R.style.listItemTextDisabled)
        } else {
            binding.name.style(R.style.listItemTextEnables)
        }

        ViewCompat.setTransitionName(binding.root, transitionName)
        binding.executePendingBindings()
    }

    override fun unbind(holder: PersonWithSubtitleHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class PersonWithSubtitleHolder : BaseViewHolder() {
        lateinit var binding: ListItemBaseBinding
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
