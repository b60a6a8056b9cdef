package ui.models

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.MessageItemBinding
import app.viewutil.ViewUtils
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.ImageRequest

/**
 * The clinic header row (item_clinic_header): the avatar, the title in the first line and the
 * subtitle under it. ClinicHeaderModel sets the values through the update functions and the
 * fields.
 */
abstract class ClinicHeaderHolder : EpoxyModelWithHolder<ClinicHeaderHolder.Holder>(), DividerItemDecoration.Togglable {
    @JvmField
    var title: String? = null

    @JvmField
    var onTap: View.OnClickListener? = null

    private var avatarRequest: ImageRequest? = null
    private var subtitleValue: String? = null
    private var drawDividerBelow = true

    fun getAvatar() = avatarRequest

    fun updateAvatar(avatar: ImageRequest?) {
        avatarRequest = avatar
    }

    fun getSubtitle() = subtitleValue

    fun updateSubtitle(subtitle: String?) {
        subtitleValue = subtitle
    }

    fun getDrawDivider() = drawDividerBelow

    fun updateDrawDivider(drawDivider: Boolean) {
        drawDividerBelow = drawDivider
    }

    override fun shouldDrawDivider() = drawDividerBelow

    override fun bind(holder: Holder) {
        super.bind(holder)
        with(holder.binding) {
            setModel(avatarRequest)
            setPrimaryText(title)
            // The layout's title variable fills the second line, subtitleText.
            setTitle(subtitleValue)
            onTap?.let { ViewUtils.setClickListener(getRoot(), getRoot(), it) }
            executePendingBindings()
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.getRoot())
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: MessageItemBinding
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
