package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat as d1_2
import androidx.databinding.DataBindingUtil
import app.binding.ListItemBaseBinding
import androidx.core.content.ContextCompat as ContextColors
import com.airbnb.paris.extensions.style as applyStyle
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.ImageRequest
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.hideIfEmpty
import com.zalrelin.messenger.utils.setVisibilityIfChanged

@EpoxyModelClass
abstract class PersonWithSubtitleModel : EpoxyModelWithHolder<PersonWithSubtitleModel.PersonWithSubtitleHolder>() {

    @EpoxyAttribute
    lateinit var name: CharSequence

    @EpoxyAttribute
    lateinit var onTap: View.OnClickListener

    @EpoxyAttribute
    var subtitle: CharSequence? = null

    @EpoxyAttribute
    var onAvatarTap: View.OnClickListener? = null

    @EpoxyAttribute
    var onMoreTap: View.OnClickListener? = null

    @EpoxyAttribute
    var onInfoTap: View.OnClickListener? = null

    @EpoxyAttribute
    var showMore = false

    @ColorInt
    @EpoxyAttribute
    var subtitleColor: Int? = null

    /**
     * avatar, accessibilityLabel and disabled are not Epoxy attributes, so changes to them alone
     * do not mark the model as changed.
     */
    var avatar: ImageRequest? = null

    @EpoxyAttribute
    var subtitle2: CharSequence? = null

    var accessibilityLabel: String? = null

    @DrawableRes
    @EpoxyAttribute
    var infoIcon: Int = R.drawable.ic_info_circle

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
        // Recycled views are always reset, either to the given colour or to neutral_10, so no
        // earlier row's colour carries over.
        binding.subtitle2.setTextColor(subtitleColor ?: ContextColors.getColor(binding.subtitle2.context, R.color.neutral_10))
        binding.setAvatar(avatar)
        // Runs after the setters so visibility reflects the new text; the pending bindings are
        // only flushed at the end.
        binding.subtitle.hideIfEmpty()
        binding.subtitle2.hideIfEmpty()
        binding.more.setVisibilityIfChanged(if (showMore) View.VISIBLE else View.GONE)
        // Four targets share the root's registration; each child's null handler leaves that child
        // with no action.
        ViewUtils.setClickListener(binding.root, binding.root, onTap)
        ViewUtils.setClickListener(binding.root, binding.avatar, onAvatarTap)
        ViewUtils.setClickListener(binding.root, binding.more, onMoreTap)
        ViewUtils.setClickListener(binding.root, binding.info, onInfoTap)
        binding.info.setImageResource(infoIcon)
        // The info icon is only shown when it has a handler.
        binding.info.setVisibilityIfChanged(if (onInfoTap != null) View.VISIBLE else View.GONE)

        // A null disabled is treated as enabled.
        if (disabled == true) {
            binding.name.applyStyle(R.style.listItemTextDisabled)
        } else {
            binding.name.applyStyle(R.style.listItemTextEnables)
        }

        d1_2.setTransitionName(binding.root, accessibilityLabel)
        binding.executePendingBindings()
    }

    override fun unbind(holder: PersonWithSubtitleHolder) {
        super.unbind(holder)
        // Clears all four handlers registered on the root.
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
