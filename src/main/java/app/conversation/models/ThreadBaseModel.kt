package app.conversation.models

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.ThreadItemBinding3
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.setVisibilityIfChanged

/**
 * The head of an inbox row: the thread's title, a lock for a secure thread, and when its last
 * message came. [ThreadModel] sets [edge] and [titleSpan] and whether the row is swiped open.
 */
abstract class ThreadBaseModel : EpoxyModelWithHolder<ThreadBaseModel.ThreadHolder>() {

    @JvmField
    var edge: ThreadEdge? = null

    @JvmField
    var titleSpan: CharSequence? = null

    private var opened = false

    fun isOpened() = opened

    fun updateOpened(opened: Boolean) {
        this.opened = opened
    }

    override fun bind(holder: ThreadHolder) {
        super.bind(holder)
        val binding = holder.binding
        val edge = edge ?: return
        // ThreadItemBinding4 binds the title view as subtitleText, the type icon as avatarView and
        // the date as titleText.
        binding.subtitleText.text = titleSpan
        binding.avatarView.setImageResource(R.drawable.ic_lock)
        binding.avatarView.setVisibilityIfChanged(if (edge.node.isSecure) View.VISIBLE else View.GONE)
        binding.titleText.text = DateFormatter.formatRelativeTime(edge.displayTimestamp.toLong())
        binding.executePendingBindings()
    }

    /** What [unbind] does before a generated subclass tells its listener. */
    fun unbindHolder(holder: ThreadHolder) {
        super.unbind(holder)
    }

    class ThreadHolder : BaseViewHolder() {
        lateinit var binding: ThreadItemBinding3

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
