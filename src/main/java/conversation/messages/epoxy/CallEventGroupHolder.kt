/*
 * Shows a call event as an Epoxy model group whose root row carries a summary, an optional avatar
 * and sender name, and the message time, all set through data-binding variables. buildView
 * inflates the layout and stores a ViewHolder on the root under R.id.view. Both bind overloads
 * first let EpoxyModelGroup bind the child models, then call bindCallEventViewHolder, which reads
 * that tag and sets the variables. The selection and highlight callbacks only flip showSenderName
 * and showAvatar, which take effect on the next bind, and unbind clears the root's click
 * listeners.
 */
package conversation.messages.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.toSpannableFromHtml

@EpoxyModelClass
abstract class CallEventGroupHolder(@LayoutRes resId: Int, models: List<EpoxyModel<*>>) :
    EpoxyModelGroup(resId, models), HasMessage, FlashableItem, SelectionListener {
    @EpoxyAttribute
    lateinit var item: Message

    @EpoxyAttribute
    open var showAvatar = false

    @EpoxyAttribute
    open var showSenderName = false

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var longClickListener: View.OnLongClickListener? = null

    @EpoxyAttribute
    open lateinit var formattedMessageTime: CharSequence

    /**
     * Does nothing when the root has no data-binding layout, because bind then returns null;
     * otherwise the tag set in buildView must be present or the cast throws.
     */
    private fun bindCallEventViewHolder(holder: ModelGroupHolder) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.rootView)
        if (binding != null) {
            val callEvent = item.callEvent
            val viewHolder = holder.rootView.getTag(R.id.view) as ViewHolder
            AccessibilityUtils.setupTextView(viewHolder.summaryTextView)
            // Binding variable ids: 109 summary, 2 avatar, 3 sender name, 113 time
            binding.setVariable(109, toSpannableFromHtml(item.summaryMarkup))
            // Avatar and name are passed as null unless their flag is set, so a reused row drops
            // the previous message's values; the actor chain also gives null when there is no
            // actor or avatar.
            val imageRequest = if (showAvatar) item.actor?.avatar?.avatar() else null
            binding.setVariable(2, imageRequest)
            val name = if (this.showSenderName) item.actor?.name else null
            binding.setVariable(3, name)
            binding.setVariable(113, formattedMessageTime)
            ViewUtils.setClickListener(binding.getRoot(), binding.getRoot(), clickListener)
            ViewUtils.bindLongClickListener(holder.rootView, holder.rootView, longClickListener)
            binding.executePendingBindings()
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layout,
            parent,
            false
        )
        val view = binding.getRoot()
        setViewHolderTag(view)
        return view
    }

    // Keeps the view lookups on the root view so bind can reuse them
    private fun setViewHolderTag(view: View) {
        view.setTag(R.id.view, ViewHolder(view))
    }

    /**
     * Sets the pressed state for 400 ms, then clears it and runs action through the view's
     * postDelayed, which runs on the thread that owns the view.
     */
    final override suspend fun flashBackground(view: View, action: ()->Unit) {
        view!!.setPressed(true)
        view.postDelayed({
            view.setPressed(false)
            action()
        }, 400)
    }

    /**
     * Only the field changes; the row shows the name once Epoxy binds this model again.
     */
    override fun onSelectionChanged(isSelected: Boolean) {
        showSenderName = isSelected
    }

    override val message: Message get() {
        return item
    }

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)
        bindCallEventViewHolder(holder)
    }

    override fun bind(holder: ModelGroupHolder, previouslyBoundModel: EpoxyModel<*>) {
        super.bind(holder, previouslyBoundModel)
        bindCallEventViewHolder(holder)
    }

    /**
     * Only the field changes; the avatar appears or clears on the next bind.
     */
    override fun onHighlightChanged(isHighlighted: Boolean) {
        showAvatar = isHighlighted
    }

    override fun unbind(holder: ModelGroupHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.rootView)
    }

    class ViewHolder(view: View) : BaseViewHolder() {
        val summaryTextView: TextView by bind(R.id.summary)

        init {
            bindView(view)
        }
    }
}
