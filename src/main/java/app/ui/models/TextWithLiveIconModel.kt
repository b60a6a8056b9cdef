/*
 * Renders a row of text with an optional text size and an icon loaded from the label through
 * ImageRequest. buildView inflates the layout. When Epoxy creates the Holder, it caches the
 * binding and records the title's size from the layout. bind restores that size whenever no size
 * is set, and unbind clears the tap listener before reuse.
 */
package app.ui.models

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ItemLabelBinding as ImageTextBinding2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.ImageRequest
import app.viewutil.ViewUtils

@EpoxyModelClass(layout = R.layout.item_text_with_live_icon)
abstract class TextWithLiveIconModel : EpoxyModelWithHolder<TextWithLiveIconModel.Holder>() {
    @EpoxyAttribute
    lateinit var itemText: String

    @EpoxyAttribute
    var label: String? = null

    /**
     * In sp; null falls back to the size the layout gave the title.
     */
    @EpoxyAttribute
    var textSize: Float? = null

    @EpoxyAttribute
    var transitionName: String? = null

    @EpoxyAttribute
    var onTap: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View {
        val binding: ImageTextBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_text_with_live_icon,
            parent,
            false
        )
        return binding.root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        ViewUtils.setClickListener(holder.binding.root, holder.binding.root, onTap)
        holder.binding.root.transitionName = transitionName
        holder.binding.setText(itemText)
        // A null label becomes an empty string, so the icon always receives a request object.
        ImageRequest.fromUrl(label ?: "").loadInto(holder.binding.iconView)

        // The size is read as sp, for example 16f scales with the user's font setting; with no
        // value, the layout's own size is used.
        val size = textSize
        if (size != null) {
            holder.binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        } else {
            // getTextSize reports pixels, so the saved default is reapplied in px; this undoes an
            // sp size left by an earlier bind of the same view.
            holder.binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSizePx)
        }

        holder.binding.executePendingBindings()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: ImageTextBinding2
        /**
         * Filled once per holder in bindView, before any bind can change the title size.
         */
        var defaultTextSizePx = 0f

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
            defaultTextSizePx = binding.titleView.textSize
        }
    }
}
