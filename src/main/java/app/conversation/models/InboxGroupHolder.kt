/*
 * Shows one inbox thread row as an Epoxy model group. buildView inflates the data-bound row, adds
 * a swipe listener that scales the preview text, and stores a ViewHolder of drawables on the root
 * under R.id.view. Both bind overloads then run bindGroup, which reads that tag and the fields the
 * caller set, and pushes visibility, colours, text, listeners and the background shape into the
 * binding. unbind clears the click listeners on the root. onStartOpen and onUpdate share the
 * R.id.clamp tag on the SwipeLayout, so scaling stops after the first clamp until a new open
 * begins.
 */
package app.conversation.models

import android.content.res.ColorStateList
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import app.binding.ThreadEdgeItemBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.domain.apollo.type.ThreadConnectionEmptyStateType
import com.zalrelin.messenger.inbox.threads.SwipePermissions
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.TextUtils2
import com.zalrelin.messenger.utils.FontUtils
import com.zalrelin.messenger.utils.ImageRequest
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.hideIfEmpty
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import androidx.core.content.ContextCompat

abstract class InboxGroupModel(models: List<EpoxyModel<*>>) :
    EpoxyModelGroup(R.layout.item_inbox_model_group, models) {

    /**
     * All of these fields must be assigned before the first bind, because bindGroup reads each one
     * and an unset lateinit throws on access.
     */
    lateinit var edge: ThreadEdge
    lateinit var avatar: ImageRequest
    lateinit var subtitleSpan: CharSequence
    lateinit var bodySpan: CharSequence
    lateinit var emptyStateType: ThreadConnectionEmptyStateType
    lateinit var onArchive: View.OnClickListener
    lateinit var onMore: View.OnClickListener
    lateinit var onResolvePage: View.OnClickListener
    lateinit var onStar: View.OnClickListener
    lateinit var onTap: View.OnClickListener

    /**
     * Gates both swipe directions and which action buttons bindGroup shows.
     */
    lateinit var swipePermissions: SwipePermissions

    /**
     * Applied to the holder's background shape on every bind, so rows can differ in corners while
     * sharing one layout.
     */
    lateinit var shapeAppearanceModel: ShapeAppearanceModel

    private fun bindGroup(holder: ModelGroupHolder) {
        // The tag exists only on roots made by buildView, so a root without it makes this cast
        // throw.
        val groupHolder = holder.rootView.getTag(R.id.view) as ViewHolder
        val item = edge
        val node = item.node
        val unread = node.unread

        // If the root has no data binding, nothing below runs and the row keeps its previous
        // content.
        val binding = DataBindingUtil.bind<ThreadEdgeItemBinding>(holder.rootView) ?: return

        val context = binding.root.context

        // backgroundShape is both content and mask of the ripple inside layerDrawable, so fill and
        // ripple take the new corners together.
        groupHolder.backgroundShape.shapeAppearanceModel = shapeAppearanceModel
        binding.top.background = groupHolder.layerDrawable

        // Archive needs both the global permission and the thread's own flag; resolve also needs
        // at least one unresolved page and the PAGES empty state, so a count of 0 hides it.
        val allowArchive = swipePermissions.allowSwipeArchive && node.allowArchive
        val allowRead = swipePermissions.allowSwipeResolve && node.unresolvedPageCount > 0 && emptyStateType == ThreadConnectionEmptyStateType.PAGES

        binding.swipeLayout.isLeftSwipeEnabled = swipePermissions.allowedSwipeFromLeft
        binding.swipeLayout.isRightSwipeEnabled = swipePermissions.allowedSwipeFromRight
        // INVISIBLE rather than GONE keeps the indicator's space, so read and unread rows line up.
        binding.unread.setVisibilityIfChanged(if (unread) View.VISIBLE else View.INVISIBLE)

        // Body, subtitle and endpoint text all use the same unread/read colour choice.
        binding.body.setTextColor(
            ContextCompat.getColor(context, if (unread) R.color.inboxUnreadColor else R.color.inboxReadColorSubtitle)
        )

        binding.subtitle.setTextColor(
            ContextCompat.getColor(context, if (unread) R.color.inboxUnreadColor else R.color.inboxReadColorSubtitle)
        )

        binding.internalEndpoint.setTextColor(
            ContextCompat.getColor(context, if (unread) R.color.inboxUnreadColor else R.color.inboxReadColorSubtitle)
        )

        binding.swipeFromLeft.setVisibilityIfChanged(if (swipePermissions.allowedSwipeFromLeft) View.VISIBLE else View.GONE)
        binding.swipeFromRight.setVisibilityIfChanged(if (swipePermissions.allowedSwipeFromRight) View.VISIBLE else View.GONE)

        binding.archive.setVisibilityIfChanged(if (allowArchive) View.VISIBLE else View.GONE)
        binding.resolve.setVisibilityIfChanged(if (allowRead) View.VISIBLE else View.GONE)
        binding.star.setVisibilityIfChanged(if (swipePermissions.allowSwipeStar) View.VISIBLE else View.GONE)

        ViewUtils.setClickListener(holder.rootView, binding.archive, onArchive)
        ViewUtils.setClickListener(holder.rootView, binding.resolve, onResolvePage)
        ViewUtils.setClickListener(holder.rootView, binding.star, onStar)
        ViewUtils.setClickListener(holder.rootView, binding.more, onMore)

        // Tap is bound to the swipe surface, not the root, so it follows the row as it slides.
        ViewUtils.setClickListener(holder.rootView, binding.swipeLayout.surfaceView, onTap)

        binding.node = node

        val senderEntity = node.assignedToEntity
        // The assigned-to view is shown only when the thread has an assigned entity.
        binding.assignedTo.setVisibilityIfChanged(if (senderEntity != null) View.VISIBLE else View.GONE)
        // Sets primaryState from this chain; any null link clears it.
        binding.primaryState = senderEntity?.avatarObject?.avatar?.toAvatar()?.avatar()

        // Unlike primaryState, this chain has no null checks, so the node must carry an avatar.
        binding.secondaryState = node.avatar.avatar.toAvatar().avatar()

        binding.stared.setVisibilityIfChanged(if (node.starred) View.VISIBLE else View.GONE)
        // Shown when the edge points at a page or the thread has any unresolved pages.
        binding.atRef.setVisibilityIfChanged(if (item.pageID != null || node.unresolvedPageCount > 0) View.VISIBLE else View.GONE)

        // Unread threads get a bold subtitle and read threads a regular one.
        val typeface = if (unread) FontUtils.getInstance().getTypeface("roboto-bold") else FontUtils.getInstance().getTypeface("roboto-regular")
        binding.subtitle.text = TextUtils2.withTypefaceSpan(subtitleSpan, typeface)
        binding.body.text = bodySpan

        // With an empty subtitle the body gets two lines, so the row keeps roughly the same
        // height; with a subtitle it gets one.
        binding.body.maxLines = if (subtitleSpan.isEmpty()) 2 else 1

        // These run after the text is set, so they see the new values.
        binding.subtitle.hideIfEmpty()
        binding.body.hideIfEmpty()

        val isArchived = item.node.archived
        binding.archived.setVisibilityIfChanged(if (isArchived) View.VISIBLE else View.GONE)

        val internalEndpoint = item.displayInternalEndpoint

        // Falls back to the endpoint's display value when it has no label
        val displayTextToUse = internalEndpoint?.endpoint?.let {
            if (it.label.isNotEmpty()) it.label else it.displayValue
        }

        // No endpoint gives an empty string, which the next line then hides.
        binding.internalEndpoint.text = displayTextToUse ?: ""

        binding.internalEndpoint.hideIfEmpty()

        // Applies node, primaryState and secondaryState now instead of on the next frame, so a
        // recycled row never shows the old thread.
        binding.executePendingBindings()
    }

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ThreadEdgeItemBinding>(LayoutInflater.from(parent.context), R.layout.item_inbox_model_group, parent, false)
        binding.swipeLayout.addSwipeListener(object : SimpleSwipeListener() {
            override fun onStartOpen(layout: SwipeLayout?) {
                super.onStartOpen(layout)
                // Clearing the clamp lets each new open scale the preview again.
                layout?.setTag(R.id.clamp, null)
            }

            override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
                super.onUpdate(layout, leftOffset, topOffset)
                // Only rightward offsets scale; leftward swipes leave the preview as it is.
                if (leftOffset < 0 || layout == null) return

                if (layout.getTag(R.id.clamp) != null)
                    return

                // Grow the preview with the swipe distance; once it passes 1.15 it springs back and stays clamped
                val swipeAmount = leftOffset.toFloat() /
                        layout.width.toFloat()
                // Linear from 0.7 at no swipe to 1.6 at full width: on a 1000 px row, offset 200
                // gives 0.88 and offset 500 gives exactly 1.15, which clamps.
                val effectScale = 0.7f * (1 - swipeAmount) + 1.6f * swipeAmount
                binding.previewText.scaleX = effectScale
                binding.previewText.scaleY = effectScale
                if (effectScale >= 1.15f) {
                    // The tag is set before animating so later onUpdate calls return early and do
                    // not overwrite the spring back to 1.
                    layout.setTag(R.id.clamp, true)
                    binding.previewText
                        .animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(OvershootInterpolator())
                }
            }
        })
        // bindGroup fetches this holder through the same tag id.
        binding.root.setTag(R.id.view, ViewHolder(binding.root))
        return binding.root
    }

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)
        bindGroup(holder)
    }

    /**
     * This overload also rebinds the whole row, so diff updates refresh every field, not only
     * changed ones.
     */
    override fun bind(holder: ModelGroupHolder, previouslyBoundModel: EpoxyModel<*>) {
        super.bind(holder, previouslyBoundModel)
        bindGroup(holder)
    }

    override fun unbind(holder: ModelGroupHolder) {
        super.unbind(holder)
        // The clamp tag is not reset here; onStartOpen resets it.
        ViewUtils.clearClickListeners(holder.rootView)
    }

    /**
     * Builds the row background once per view: a shape filled with the surface colour, used as
     * content and mask of a neutral_2 ripple, layered over inbox_layer_one.
     */
    class ViewHolder(view: View) : BaseViewHolder() {
        val backgroundShape = MaterialShapeDrawable()

        private val rippleDrawable = RippleDrawable(
            /* color = */ ColorStateList.valueOf(
            /* color = */ ContextCompat.getColor(view.context, R.color.neutral_2)
            ),
            /* content = */ backgroundShape,
            /* mask = */ backgroundShape,
        )

        val layerDrawable = LayerDrawable(
            arrayOf(
                ContextCompat.getDrawable(view.context, R.drawable.inbox_layer_one),
                rippleDrawable,
            )
        )

        /**
         * init runs after the property initializers, so the fill colour lands on the same shape
         * the ripple already holds.
         */
        init {
            backgroundShape.setFillColor(
                ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.surface))
            )
        }
    }
}
