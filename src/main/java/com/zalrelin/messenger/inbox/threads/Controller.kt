/*
 * Builds the inbox list as Epoxy models and keeps each row's swipe state in step with what is
 * drawn. Each build adds the injected top models, an optional announcement card, then per group a
 * header and one row per thread edge, then a patient footer and a paging or end-of-results footer.
 * Swipe and layout listeners registered on bind record which row is open in openedList; later
 * builds read that map to set corner shapes and open flags. Tag chips take two passes: the first
 * draws every tag, the measure callback stores the last index that fits, and a delayed rebuild
 * then draws the truncated list plus an ellipsis chip.
 */
package com.zalrelin.messenger.inbox.threads

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.conversation.detail.ConversationDetail.TagType
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.domain.apollo.type.AnnouncementDismissalType
import com.zalrelin.messenger.main.provider.AnnouncementCard
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.EpoxyHolderUtils
import com.zalrelin.messenger.utils.toSpannableFromHtml
import androidx.core.content.ContextCompat
import app.conversation.models.InboxGroupModel
import app.conversation.models.TagChipModel_
import app.conversation.models.TagGroupModel
import app.conversation.models.TagGroupModel_
import app.conversation.models.FooterModel as ThreadFooterModel_
import app.conversation.models.ThreadModel as ThreadModel_
import app.conversation.models.ThreadRowItem
import app.binding.ThreadEdgeItemBinding
import sections.BottomSpaceModel
import com.google.android.material.shape.ShapeAppearanceModel
import app.ui.models.AnnouncementCardModel_
import app.ui.models.HeaderItem_ as HeaderModel_
import app.ui.models.TextItem_ as TextHolder
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

class Controller(
    private val context: Context,
    internal val resources: Resources,
    private val ellipsisMeasureView: View,
    internal val callBack: ThreadCallback,
) : AsyncEpoxyController() {

    /**
     * Rows whose swipe layout is open, keyed by ThreadDefaults.cacheKey of the edge; a missing key
     * counts as closed. markCloseAllExcept clears it before adding a row, so after an open at most
     * one key is present.
     */
    private val openedList = ConcurrentHashMap<String, Boolean>()

    /**
     * Upper bound for a row background's corner radius while it is swiped, and the radius set on
     * every corner of an open row.
     */
    private val maxCorner = resources.getDimension(R.dimen.inbox_corner)

    /**
     * lateinit: it must be assigned before the first model build, since each row reads it.
     */
    lateinit var swipePermissions: SwipePermissions

    var searchMode: Boolean = false

    val providerOrg = Session.getOrganization() as? ProviderOrganization

    // tag index for last visible tag per thread item
    private val tagsMeasureMap = ConcurrentHashMap<String, Int>()

    // track when the set of tags changes for a row
    // so that we know to drop the measure map entry
    private val tagsSanityCheckMap = ConcurrentHashMap<String, Int>()

    private val swipeListener = object : SimpleSwipeListener() {
        // Only calls through to the default behaviour.
        override fun onHandRelease(swipeLayout: SwipeLayout?, xvel: Float, yvel: Float) {
            super.onHandRelease(swipeLayout, xvel, yvel)
        }

        override fun onOpen(swipeLayout: SwipeLayout?) {
            super.onOpen(swipeLayout)
            // Records this row as the only open one. A left-edge open is undone right away: the
            // row was just marked open, so closeAll animates it shut, clears the map and rebuilds.
            swipeLayout?.let {
                markCloseAllExcept(it)
                if (it.getDragEdge() == SwipeLayout.DragEdge.Left) {
                    closeAll()
                }
            }
        }

        override fun onClose(swipeLayout: SwipeLayout?) {
            super.onClose(swipeLayout)
            swipeLayout?.let {
                // Drops the row from openedList before any callback runs.
                markClosed(it)
                if (it.getDragEdge() == SwipeLayout.DragEdge.Left) {
                    // The clamp tag is read only on left-edge closes. It is cleared before the
                    // callback, so one flagged close reports onThreadSwipedClosed once.
                    val clamp = (it.getTag(R.id.clamp) as Boolean?) == true
                    if (clamp) {
                        it.setTag(R.id.clamp, null)
                        val holder = EpoxyHolderUtils.findEpoxyHolder(it)
                        (holder?.model as? InboxGroupModel)?.let { item ->
                            callBack.onThreadSwipedClosed(item.edge)
                        }
                    }
                }
            }
        }

        override fun onStartOpen(swipeLayout: SwipeLayout?) {
            super.onStartOpen(swipeLayout)
            // Closes every other open row as soon as this one starts to move, so two rows never
            // stay open together. This step leaves openedList unchanged; onOpen or onClose updates
            // it.
            swipeLayout?.let { closeAllExcept(it) }
        }

        override fun onUpdate(swipeLayout: SwipeLayout?, left: Int, top: Int) {
            super.onUpdate(swipeLayout, left, top)

            val absLeft = abs(left)
            // The radius follows the drag distance up to maxCorner. With maxCorner 16, left -10
            // gives 10 and left 40 gives 16.
            val cornerRadius = absLeft.toFloat().coerceAtMost(maxCorner)
            // At zero offset the shape is left alone, keeping whatever radius the last non-zero
            // update set.
            if (absLeft > 0) {
                val backgroundHolder = swipeLayout?.getTag(R.id.view) as? InboxGroupModel.ViewHolder
                backgroundHolder?.backgroundShape?.setCornerSize(cornerRadius)
            }
        }
    }

    /**
     * On each layout pass the view is snapped, without animation, to the state stored in
     * openedList. A recycled or re-laid-out row therefore shows the state the map holds, not
     * whatever its view last had.
     */
    private val layoutListener = SwipeLayout.OnLayout { layout ->
        val item = (layout.getTag(R.id.data) as? InboxGroupModel)
        item?.let {
            val forceClosed = openedList[ThreadDefaults.cacheKey(it.edge)] == true
            if (forceClosed) {
                layout.open(false, false)
            } else {
                layout.close(false, false)
            }
        }
    }

    /**
     * Annoying behavior to calculate the number of tags that will be rendered
     */

    private fun getEllipsisCountText(i: Int): String {
        return resources.getString(R.string.tags_ellipsis, i)
    }

    private val tagsMeasureResultCallBack = object : TagGroupModel.EllipsisMeasureCallback {
        // Shows the count for the hidden tags, using the same string format the row builder uses
        // for the ellipsis chip.
        override fun onEllipsisClicked(context: Context, ellipsisView: View, frozenTagCount: Int) {
            if (ellipsisView is TextView) {
                ellipsisView.text = getEllipsisCountText(frozenTagCount)
            }
        }

        override fun createEllipsisView(context: Context): View {
            // Each call returns the same view instance that was passed to the constructor.
            return ellipsisMeasureView
        }

        override fun onEllipsisCount(threadId: String, lastVisibleTagPosition: Int) {
            val existing = tagsMeasureMap[threadId]
            // A build is requested only when the stored index changes. This ends the loop of
            // build, measure and rebuild once the measurement is stable. The 100 ms delay lets
            // several rows report before one rebuild.
            if (existing == null || existing != lastVisibleTagPosition) {
                tagsMeasureMap[threadId] = lastVisibleTagPosition
                requestDelayedModelBuild(100)
            }
        }
    }

    var announcementCard: AnnouncementCard? = null

    /**
     * Called first in every build with this controller, so any models it adds sit above the
     * announcement and the threads.
     */
    var extraTopModels: ((Controller) -> Unit)? = null

    var threadItems: ThreadItems? = null

    override fun buildModels() {
        // Any additional models we want to inject at the top of the view
        extraTopModels?.invoke(this)

        // add the announcement card
        announcementCard?.let {
            add(
                AnnouncementCardModel_()
                    .id(it.id)
                    .card(it)
                    .onTapDismiss { _, _, _, _ ->
                        announcementCard?.let { announcement ->
                            callBack.onAnnouncementDismissed(announcement, AnnouncementDismissalType.DISMISS_BUTTON_PRESSED)
                        }
                    }
                    .onTapCta { _, _, _, _ ->
                        announcementCard?.let { announcement ->
                            callBack.onAnnouncementTapped(announcement)
                        }
                    }
            )
        }

        threadItems?.let { items ->
            val threadEdges = items.threadEdgeList
            val threadEdgeGroups = threadEdges.threadEdges
            // The header id is the group index, so headers keep the same ids across builds only
            // while the group order stays the same.
            threadEdgeGroups.forEachIndexed { index, group ->
                // section header
                if (group.title.isNotEmpty() && group.edges.isNotEmpty()) {
                    add(
                        HeaderModel_()
                            .id(index)
                            .label(group.title)
                    )
                }

                // add each edges
                group.edges.forEach { edge ->
                    val emptyState = threadEdges.emptyState

                    // models shown inside the row
                    val listDataModels = ArrayList<EpoxyModel<*>>()

                    // The thread model goes first in the row's inner list, ahead of any tag group.
                    listDataModels.add(
                        ThreadModel_()
                            .setTitle(edge.node.id)
                            .setEdge(edge)
                            .setTitleSpan(toSpannableFromHtml(edge.titleMarkup))
                            .setOpened(openedList[ThreadDefaults.cacheKey(edge)] ?: false)
                    )

                    // tags
                    providerOrg?.let { org ->
                        if (org.showTagsInConversationLists) {
                            val tags = edge.node.tags
                            if (tags.isNotEmpty()) {
                                val count = tags.size
                                val chipModels = ArrayList<EpoxyModel<*>>()

                                // sort the tags; the ellipsis measure is relative to this order
                                var tags2 = tags.sortedWith(CaseInsensitiveComparator()).asSequence()

                                // Check is tags have updated since our last draw pass.
                                // If so, we want to take a measure again
                                val check = tagsSanityCheckMap[ThreadDefaults.cacheKey(edge)]
                                // The hash is taken on the list as it comes from the node, not on
                                // the sorted copy. Any change in the node's tag list, including a
                                // different order, drops the stored measurement.
                                val tagListHashCode = tags.hashCode()
                                if (check == null || check != tagListHashCode) {
                                    // dirty. take a measure again by removing cache entries
                                    tagsSanityCheckMap[ThreadDefaults.cacheKey(edge)] = tags.hashCode()
                                    // With the entry removed, this pass draws every tag. The
                                    // measure callback then reports a fresh index and triggers the
                                    // rebuild that truncates.
                                    tagsMeasureMap.remove(ThreadDefaults.cacheKey(edge))
                                } else {
                                    // look for the position that was marked ellipsized
                                    tagsMeasureMap[ThreadDefaults.cacheKey(edge)]?.let { lastVisibleIndex ->
                                        // keep only the tags that fit
                                        tags2 = tags2.take(lastVisibleIndex + 1)

                                        // for zero indexed arrays, this will be count of items left
                                        val countLeft = count - lastVisibleIndex - 1
                                        // Example: with 5 tags and a stored index of 2, the first
                                        // 3 sorted tags are kept, countLeft is 5 - 2 - 1 = 2, and
                                        // the count string for 2 is added as a sixth-position
                                        // chip.
                                        val ellipsisText = getEllipsisCountText(countLeft)
                                        tags2 = tags2.plus(ellipsisText)
                                    }
                                }

                                chipModels.addAll(
                                    tags2.map {
                                        // The chip text doubles as the model id.
                                        TagChipModel_()
                                            .id(it)
                                            .text(it)
                                            .tagType(TagType.CONVERSATION_TAG)
                                    }
                                )

                                listDataModels.add(
                                    TagGroupModel_(chipModels)
                                        .threadEdgeId(ThreadDefaults.cacheKey(edge))
                                        .ellipsisMeasureCallBack(tagsMeasureResultCallBack)
                                )
                            }
                        }
                    }


                    // An unchanged builder yields the default shape with zero-size corners, so
                    // closed rows are square.
                    val shapeAppearanceModelBuilder = ShapeAppearanceModel.builder()

                    if (openedList[ThreadDefaults.cacheKey(edge)] == true) {
                        // make rounded corners if we are opened
                        shapeAppearanceModelBuilder.setAllCornerSizes(maxCorner)
                    }

                    val shapeAppearanceModel = shapeAppearanceModelBuilder.build()

                    add(ThreadRowItem(listDataModels).apply {
                        id(ThreadDefaults.cacheKey(edge))
                        edge(edge)
                        swipePermissions(this@Controller.swipePermissions)
                        emptyStateType(emptyState)
                        subtitleSpan(toSpannableFromHtml(edge.subtitleMarkup))
                        bodySpan(toSpannableFromHtml(edge.bodyMarkup))
                        shapeAppearanceModel(shapeAppearanceModel)
                        // Each handler reads the edge from the model passed in at tap time, not
                        // from the build-time loop variable.
                        setOnTap { model, _, _, _ ->
                            callBack.onThreadOpened(model.edge())
                        }
                        setOnArchive { model, _, _, _ ->
                            callBack.onThreadFlagged(model.edge())
                        }
                        setOnResolvePage { model, _, _, _ ->
                            callBack.onThreadMarkedRead(model.edge())
                        }
                        // After the callback, both this action and the next close every open row
                        // and clear openedList.
                        setOnStar { model, _, _, _ ->
                            callBack.onThreadSnoozed(model.edge())
                            closeAll()
                        }
                        setOnMore { model, _, _, _ ->
                            callBack.onThreadArchived(model.edge())
                            closeAll()
                        }
                        setOnBind { model, holder, _ ->
                            val binding = DataBindingUtil.bind<ThreadEdgeItemBinding>(holder.rootView)
                            binding?.apply {
                                // The listeners read this tag to find the row's model; it must be
                                // set before they fire for this view.
                                swipeLayout.setTag(R.id.data, model)
                                // Removing before adding keeps one registration per listener when
                                // a view is rebound many times.
                                swipeLayout.removeSwipeListener(swipeListener)
                                swipeLayout.addSwipeListener(swipeListener)
                                swipeLayout.removeOnLayoutListener(layoutListener)
                                swipeLayout.addOnLayoutListener(layoutListener)
                                markDirtyWhenSwiping(swipeLayout)

                                // Search mode shows the full body, and normal mode caps it at two
                                // lines. The model build order makes a later build needed to apply
                                // a searchMode change.
                                body.maxLines = if (searchMode) Integer.MAX_VALUE else 2
                                // The spoken label is an optional unread prefix, then the
                                // chat_with string filled with the raw title markup and the
                                // relative time of the edge.
                                root.contentDescription = StringBuilder().apply {
                                    val timestampFormatted = DateFormatter.formatRelativeTime(edge.displayTimestamp.toLong())
                                    if (model.edge().node.unread) {
                                        append("Unread ")
                                    }
                                    append(
                                        resources.getString(
                                            R.string.chat_with,
                                            edge.titleMarkup,
                                            timestampFormatted
                                        )
                                    )
                                }.toString()

                                // Replaces the click action's label with open_chat. Returning true
                                // marks the action as handled.
                                ViewCompat.replaceAccessibilityAction(
                                    root,
                                    AccessibilityActionCompat.ACTION_CLICK,
                                    resources.getString(R.string.open_chat)
                                ) { _, _ ->
                                    callBack.onThreadOpened(model.edge())
                                    true
                                }
                                val delegate = AccessibilityDelegate(this@Controller, model, emptyState)
                                ViewCompat.setAccessibilityDelegate(root, delegate)
                            }
                        }
                        // Clearing the data tag makes the listeners skip this view until it is
                        // bound again, because their InboxGroupModel casts then yield null. The
                        // view is closed without animation so a recycled row starts shut.
                        setOnUnbind { _, holder ->
                            val binding = DataBindingUtil.bind<ThreadEdgeItemBinding>(holder.rootView)
                            binding?.apply {
                                swipeLayout.setTag(R.id.data, null)
                                swipeLayout.close(false, false)
                                swipeLayout.removeSwipeListener(swipeListener)
                                swipeLayout.removeOnLayoutListener(layoutListener)
                            }
                        }
                    })
                }
            }

            // Shown only to patients, and only when the list has at least one group.
            if (Session.isPatient() && threadEdgeGroups.isNotEmpty()) {
                // add a footer that simply contains text for patient inbox
                add(TextHolder().apply {
                    id("footer_text_holder")
                    text(resources.getString(R.string.patient_inbox_footer))
                    textColor(ContextCompat.getColor(context, R.color.neutral_5))
                    textSizeOverride(14f)
                    drawDivider = false
                })

                // take some space at the bottom
                add(BottomSpaceModel().apply {
                    id("thread_bottom_space")
                    drawDivider(false)
                })
            }

            val hasNextPage = threadEdges.pageInfo.hasNextPage
            val canRequestMore = threadEdges.canRequestMore
            // While more pages can be fetched, a loading footer is shown and tapping it does
            // nothing. The end-of-results footer is considered only otherwise.
            if (hasNextPage && canRequestMore) {
                add(ThreadFooterModel_().id("loading").text(resources.getString(R.string.loading_more)).setOnTap { _, _, _, _ -> })
            } else if (!threadEdges.endOfResultsText.isBlank() && threadEdgeGroups.isNotEmpty()) {
                // Counts edges across all groups. For example, two groups with 0 edges each give
                // 0, so no end-of-results footer appears even though the group list is not empty.
                var combinedSize = 0
                threadEdgeGroups.forEach {
                    combinedSize += it.edges.size
                }

                if (combinedSize > 0) {
                    add(ThreadFooterModel_().id("endOfResult").text(threadEdges.endOfResultsText).setOnTap { _, _, _, _ ->
                        callBack.onEndOfResultsTapped()
                    })
                }
            }
        }
    }


    /**
     * Animates shut each bound row marked open, then empties the map and rebuilds, so the next
     * build gives every row square corners and an opened flag of false. Does nothing when no row
     * is marked open.
     */
    fun closeAll() {
        if (openedList.isNotEmpty()) {
            adapter.boundViewHolders.forEach { holder ->
                val edge = (holder.model as? InboxGroupModel)
                edge?.let {
                    val forceClosed = openedList[ThreadDefaults.cacheKey(edge.edge)] == true
                    if (forceClosed) {
                        val binding = DataBindingUtil.findBinding<ThreadEdgeItemBinding>(holder.itemView)
                        binding?.swipeLayout?.close(true)
                    }
                }
            }
            openedList.clear()
            requestModelBuild()
        }
    }

    /**
     * Makes this row the only entry in openedList. A view with no model tag, such as an unbound
     * one, leaves the map unchanged.
     */
    private fun markCloseAllExcept(layout: SwipeLayout) {
        val item = (layout.getTag(R.id.data) as? InboxGroupModel)
        item?.let {
            openedList.clear()
            openedList[ThreadDefaults.cacheKey(item.edge)] = true
        }
    }

    /**
     * Only views still marked open in openedList are closed, and models are compared with equals.
     * The map itself is left for onClose to update.
     */
    private fun closeAllExcept(layout: SwipeLayout) {
        val item = (layout.getTag(R.id.data) as? InboxGroupModel)
        item?.let {
            adapter.boundViewHolders.forEach { holder ->
                val edge = (holder.model as? InboxGroupModel)
                edge?.let {
                    if (edge != item) {
                        val forceClosed = openedList[ThreadDefaults.cacheKey(edge.edge)] == true
                        if (forceClosed) {
                            val binding = DataBindingUtil.findBinding<ThreadEdgeItemBinding>(holder.itemView)
                            binding?.swipeLayout?.close(true)
                        }
                    }
                }
            }
        }
    }

    private fun markClosed(layout: SwipeLayout) {
        (layout.getTag(R.id.data) as? InboxGroupModel)?.let { item ->
            openedList.remove(ThreadDefaults.cacheKey(item.edge))
        }
    }

    /**
     * The data-binding change tag marks that a SwipeRecyclableListener is already attached. That
     * listener stays on the view through later binds and unbinds.
     */
    private fun markDirtyWhenSwiping(layout: SwipeLayout) {
        // add the listener once per row
        if (layout.getTag(R.id.change) == null) {
            val listener = SwipeRecyclableListener()
            layout.addSwipeListener(listener)
            layout.setTag(R.id.change, listener)
        }
    }

    /**
     * Receives row, footer and announcement events. Each swipe action passes the edge of the model
     * that was tapped.
     */
    interface ThreadCallback {
        fun onThreadOpened(edge: ThreadEdge)
        fun onThreadFlagged(edge: ThreadEdge)
        fun onThreadMarkedRead(edge: ThreadEdge)
        fun onThreadSnoozed(edge: ThreadEdge)
        fun onThreadArchived(edge: ThreadEdge)
        fun onThreadSwipedClosed(edge: ThreadEdge)
        fun onEndOfResultsTapped()
        fun onAnnouncementTapped(card: AnnouncementCard)
        fun onAnnouncementDismissed(card: AnnouncementCard, type: AnnouncementDismissalType)
    }

    /**
     * Tag ids exposed as static fields for Java callers. They are the same ids this class uses for
     * the row model, the swipe listener and the clamp flag.
     */
    companion object {
        @JvmField
        val TAG_MODEL = R.id.data

        @JvmField
        val TAG_SWIPE_LISTENER = R.id.change

        @JvmField
        val TAG_OPENED_ENOUGH = R.id.clamp
    }
}
