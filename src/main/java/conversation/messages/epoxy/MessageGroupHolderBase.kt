/*
 * Base Epoxy model group for a message row: child models fill the inner container, while the group
 * itself sets the container's gravity, the sender name, the avatar, an HTML summary and a
 * send-status subtitle for local messages. Subclasses must call setViewHolderTag on the root in
 * buildView, since bindGroupViewHolder reads the ViewHolder from that tag on every bind. Selection
 * and highlight callbacks only toggle showSenderName and showAvatar for the next bind.
 * flashBackground fades a highlight colour out of the row and then calls back.
 */
package conversation.messages.epoxy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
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
import android.widget.TextViewStyleApplier
import com.airbnb.paris.ExtendableStyleBuilder
import com.airbnb.paris.extensions.textColor
import com.zalrelin.messenger.utils.hideIfEmpty
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import com.zalrelin.messenger.utils.toSpannableFromHtml

@EpoxyModelClass
abstract class MessageGroupHolderBase(
    @LayoutRes resId: Int,
    models: List<EpoxyModel<*>>
) : EpoxyModelGroup(resId, models), HasMessage, FlashableItem, SelectionListener {
    /**
     * Holds the constructor's list so getModels can return it.
     */
    private val groupModels: List<EpoxyModel<*>> = models

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    /**
     * Applied as the child container's LinearLayout gravity, so it takes Gravity flags; with 0,
     * LinearLayout falls back to start and top.
     */
    @EpoxyAttribute
    var gravity: Int = 0

    @EpoxyAttribute
    lateinit var item: Message

    @EpoxyAttribute
    var longClickListener: View.OnLongClickListener? = null

    @EpoxyAttribute
    open var showAvatar: Boolean = false

    @EpoxyAttribute
    open var showSenderName: Boolean = false

    fun getModels(): List<EpoxyModel<*>> {
        return groupModels
    }

    private fun bindGroupViewHolder(holder: ModelGroupHolder) {
        val viewHolder = holder.rootView.getTag(R.id.view) as ViewHolder
        viewHolder.parent.gravity = this.gravity
        // An empty string is set instead of leaving the old text, so a recycled row hides the
        // previous sender; hideIfEmpty covers that case and a missing actor alike.
        if (this.showSenderName) {
            viewHolder.name.text = item.actor?.name
        } else {
            viewHolder.name.text = ""
        }
        viewHolder.name.hideIfEmpty()
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.rootView)
        if (binding != null) {
            // Binding variable id 2 is the avatar
            binding.setVariable(2, if (showAvatar) item.actor?.avatar?.avatar() else null)
        }
        viewHolder.summary.text = toSpannableFromHtml(item.summaryMarkup)
        viewHolder.summary.hideIfEmpty()
        AccessibilityUtils.setupTextView(viewHolder.summary)
        // Only locally created messages show a subtitle: failed ones show the failed string in
        // red, the rest the sending string in a neutral colour. Each branch builds a Paris style
        // holding just a text colour and applies it, so the colour is reset on every bind.
        if (item.local) {
            if (item.failed) {
                viewHolder.subtitle.text =
                    viewHolder.subtitle.context.getString(R.string.failed)
                val styleApplier = TextViewStyleApplier(viewHolder.subtitle)
                val styleBuilder = ExtendableStyleBuilder<TextView>()
                styleBuilder.textColor(
                    ContextCompat.getColor(viewHolder.subtitle.context, R.color.red_8)
                )
                styleApplier.apply(styleBuilder.build())
            } else {
                viewHolder.subtitle.text =
                    viewHolder.subtitle.context.getString(R.string.msg_sending)
                val styleApplier = TextViewStyleApplier(viewHolder.subtitle)
                val styleBuilder = ExtendableStyleBuilder<TextView>()
                styleBuilder.textColor(
                    ContextCompat.getColor(viewHolder.subtitle.context, R.color.neutral_4)
                )
                styleApplier.apply(styleBuilder.build())
            }
            // 0 is View.VISIBLE.
            viewHolder.subtitle.setVisibilityIfChanged(0)
        } else {
            viewHolder.subtitle.setVisibilityIfChanged(View.GONE)
        }
        ViewUtils.setClickListener(holder.rootView, holder.rootView, clickListener)
        ViewUtils.bindLongClickListener(holder.rootView, holder.rootView, longClickListener)
    }

    // Keeps the view lookups on the root view so bind can reuse them
    fun setViewHolderTag(view: View) {
        view.setTag(R.id.view, ViewHolder(view))
    }

    override fun onSelectionChanged(isSelected: Boolean) {
        showSenderName = isSelected
    }

    final override suspend fun flashBackground(view: View, action: ()->Unit) = startFlash(view, action)

    /**
     * Animates backgroundColor from the highlight colour to 0, which is transparent, over 2000 ms.
     * ArgbEvaluator blends every channel, so alpha fades along with the colour. The method is open
     * so subclasses can replace the effect while flashBackground stays final.
     */
    open fun startFlash(view: View, action: ()->Unit) {
        val animator = ObjectAnimator.ofObject(
            view,
            "backgroundColor",
            ArgbEvaluator(),
            ContextCompat.getColor(view!!.context, R.color.blue_3),
            0
        ).setDuration(2000)
        // action runs once, on end, so the caller is always notified. A cancelled animator also
        // reports end, so a cancel notifies too.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                action()
            }
        })
        animator.start()
    }

    override val message: Message get() {
        return item
    }

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)
        bindGroupViewHolder(holder)
    }

    override fun bind(holder: ModelGroupHolder, previouslyBoundModel: EpoxyModel<*>) {
        super.bind(holder, previouslyBoundModel)
        bindGroupViewHolder(holder)
    }

    override fun onHighlightChanged(isHighlighted: Boolean) {
        showAvatar = isHighlighted
    }

    override fun unbind(holder: ModelGroupHolder) {
        super.unbind(holder)
        // Clears the listeners so a recycled root does not keep firing this message's callbacks
        // after it leaves the screen.
        ViewUtils.clearClickListeners(holder.rootView)
    }

    class ViewHolder(view: View) : BaseViewHolder() {
        protected val root: ViewGroup by bind(R.id.root)
        val parent: LinearLayout by bind(R.id.epoxy_model_group_child_container)
        val name: TextView by bind(R.id.name)
        val summary: TextView by bind(R.id.summary)
        val subtitle: TextView by bind(R.id.subtitle)

        init {
            bindView(view)
        }
    }
}
