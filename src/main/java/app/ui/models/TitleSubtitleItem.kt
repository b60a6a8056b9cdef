/*
 * Epoxy row model for a two-line row: a title, a subtitle, a row tap action and an optional more
 * button. The subtitle color is the textColor attribute or, when that is null, a neutral resource
 * color. The more button is shown only when onMoreTap is non-null. buildView inflates the
 * data-binding layout, TitleSubtitleHolder.bindView caches the binding, bind fills it, and unbind
 * clears the listeners that bind registered against the root.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.IconTextBinding5
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import androidx.core.content.ContextCompat

@EpoxyModelClass(layout = R.layout.item_title_subtitle)
abstract class TitleSubtitleItem : EpoxyModelWithHolder<TitleSubtitleItem.TitleSubtitleHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var subtitle: String

    @EpoxyAttribute
    lateinit var onTap: View.OnClickListener

    @EpoxyAttribute
    var onMoreTap: View.OnClickListener? = null

    @EpoxyAttribute
    var textColor: Int? = null

    override fun buildView(parent: ViewGroup): View {
        val viewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_title_subtitle,
            parent,
            false
        ) as IconTextBinding5
        return viewBinding.root
    }

    override fun bind(holder: TitleSubtitleHolder) {
        super.bind(holder)
        val binding = holder.binding
        binding.title = title
        binding.subtitle = subtitle

        // The color is resolved on every bind, so a recycled row whose textColor is now null goes
        // back to the resource color instead of keeping the previous one.
        val tintColor = textColor ?: ContextCompat.getColor(
            binding.subtitleView.context,
            R.color.neutral_10
        )
        binding.subtitleView.setTextColor(tintColor)

        ViewUtils.setClickListener(binding.root, binding.root, onTap)
        // onMoreTap may be null here, and in that case the more button is hidden just below.
        ViewUtils.setClickListener(binding.root, binding.more, onMoreTap)

        binding.more.setVisibilityIfChanged(if (onMoreTap == null) View.GONE else View.VISIBLE)
        // Flushes the binding variables now, so the title and subtitle appear in the same pass as
        // the color and visibility set directly on the views.
        binding.executePendingBindings()
    }

    override fun unbind(holder: TitleSubtitleHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class TitleSubtitleHolder : BaseViewHolder() {
        lateinit var binding: IconTextBinding5

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind<IconTextBinding5>(itemView)!!
        }
    }
}
