/*
 * Binds one conversation thread row: a swipeable item whose foreground shows title, subtitle,
 * time, tags, unread and starred markers, an unresolved count and an assignee avatar, with assign,
 * resolve, star and archive actions behind it. Two variables drive it: an ImageRequest set through
 * setViewModel and a ThreadEdge set through setThreadEdge. Each setter marks its own dirty bit and
 * requests a rebind. executeBindings then recomputes only the views that depend on the changed
 * variable, while invalidateAll marks a full pass that also applies fonts. Bit 0x1 stands for the
 * image request, 0x2 for the thread edge and 0x4 for a full invalidate.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.daimajia.swipe.SwipeLayout;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.ThreadEdge;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.ContactUtils;
import com.zalrelin.messenger.utils.DateFormatter2;
import com.zalrelin.messenger.utils.FontUtils2;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

import java.util.List;

public class ThreadItemBinding2 extends BaseThreadItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout ids to slots 18 through 27 of the bindings array; slots 0 through 17 hold views
     * found by binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.swipe, 18);
        viewIdMap.put(R.id.swipeFromRight, 19);
        viewIdMap.put(R.id.assign, 20);
        viewIdMap.put(R.id.resolve, 21);
        viewIdMap.put(R.id.star, 22);
        viewIdMap.put(R.id.archive, 23);
        viewIdMap.put(R.id.swipeFromLeft, 24);
        viewIdMap.put(R.id.lineLeft, 25);
        viewIdMap.put(R.id.foreground, 26);
        viewIdMap.put(com.zalrelin.messenger.R.id.title, 27);
    }
    // views
    private final FrameLayout container;

    private final ImageView assignIcon;

    private final TextView titleText;

    private final TextView assignText;

    private final TextView resolveText;

    private final ImageView starIcon;

    private final TextView starText;

    private final ImageView archiveIcon;

    private final TextView archiveText;

    /**
     * Starts with every bit set, so a pending bind is reported until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1;

    public ThreadItemBinding2(DataBindingComponent component, View view) {
        // 28 slots, one more than the highest index, 27, in the id map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 28, includes, viewIdMap));
    }
    private ThreadItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Passes the shared views to the superclass by slot; each cast must match the view type in
        // the layout, or construction throws ClassCastException.
        super(component, view, 0
            , (LinearLayout) bindings[23] /*archive*/
            , (LinearLayout) bindings[20] /*assign*/
            , (ImageView) bindings[14] /*assigneeAvatar*/
            , (TextView) bindings[16] /*unresolvedCount*/
            , (TextView) bindings[12] /*timestamp*/
            , (ConstraintLayout) bindings[26] /*foreground*/
            , (Guideline) bindings[25] /*lineLeft*/
            , (ImageView) bindings[8] /*readIcon*/
            , (TextView) bindings[9] /*readText*/
            , (LinearLayout) bindings[21] /*resolve*/
            , (LinearLayout) bindings[22] /*star*/
            , (ImageView) bindings[15] /*starredIndicator*/
            , (ImageView) bindings[10] /*unreadIndicator*/
            , (TextView) bindings[13] /*subtitle*/
            , (SwipeLayout) bindings[18] /*swipe*/
            , (ConstraintLayout) bindings[24] /*swipeFromLeft*/
            , (LinearLayout) bindings[19] /*swipeFromRight*/
            , (TextView) bindings[17] /*tags*/
            , (LinearLayout) bindings[27] /*title*/
        );
        // avatarView, badgeView, messageView and the superclass fields cleared further down were
        // set by the super call above; clearing their tags removes the lookup markers.
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.messageView.setTag(null);
        // Views used only by this class are kept in private fields; slot 0 is the row's outer
        // FrameLayout.
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.assignIcon = (ImageView) bindings[1];
        this.assignIcon.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.assignText = (TextView) bindings[2];
        this.assignText.setTag(null);
        this.resolveText = (TextView) bindings[3];
        this.resolveText.setTag(null);
        this.starIcon = (ImageView) bindings[4];
        this.starIcon.setTag(null);
        this.starText = (TextView) bindings[5];
        this.starText.setTag(null);
        this.archiveIcon = (ImageView) bindings[6];
        this.archiveIcon.setTag(null);
        this.archiveText = (TextView) bindings[7];
        this.archiveText.setTag(null);
        this.rightIconView.setTag(null);
        this.nameView.setTag(null);
        this.iconView.setTag(null);
        this.leftIconView.setTag(null);
        this.statusView.setTag(null);
        this.timeView.setTag(null);
        // Marks the root view so the binding can later be recovered from it.
        setRootTag(view);
        // Queues the first full bind.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone matches the font mask and both data masks, 0x5 and 0x6, so every view
            // is refreshed.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the image request variable id and 112 the thread edge id; other ids return false.
        if (5 == variableId) {
            setViewModel((ImageRequest) variable);
        }
        else if (112 == variableId) {
            setThreadEdge((ThreadEdge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the request and marks bit 0x1, so only the assignee section is recomputed. It then
     * notifies observers of property 5 and schedules a rebind.
     */
    public void setViewModel(ImageRequest item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Same pattern with bit 0x2, which limits the next pass to the thread-edge section.
     */
    public void setThreadEdge(ThreadEdge threadEdge) {
        this.threadEdge = threadEdge;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; a setter running during the pass sets its bit
            // again, and that change is handled on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageRequest viewModel = this.item;
        ThreadEdge threadEdge = this.threadEdge;
        boolean noUnresolvedPages = true;
        List<String> threadEdgeTags = null;
        String threadEdgeUnresolvedPageCount = null;
        int readTextRes = 0;
        Drawable assignIconDrawable = null;
        String assignLabel = null;
        int assigneeVisibility = 0;

        // Mask 0x5 matches a changed image request or a full invalidate. Example: after only
        // setViewModel, the flags are 0x1, so this block runs and the 0x6 block below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean isUnassigned = (viewModel == null);
            boolean isAssigned = (viewModel != null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isUnassigned) {
                    // The bits ORed in here and in the branches below change only the local
                    // snapshot; the view updates further down test just the masks 0x4, 0x5 and
                    // 0x6.
                    dirtyFlags |= 0x1100L;
                }
                else {
                    dirtyFlags |= 0x880L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isAssigned) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // A null request shows the assign icon, the assign label and no avatar; a non-null
            // request shows the profile icon, the reassign label and the avatar.
            if (isUnassigned) {
                assignIconDrawable = AppCompatResources.getDrawable(assignIcon.getContext(), R.drawable.ic_assign);
            }
            else {
                assignIconDrawable = AppCompatResources.getDrawable(assignIcon.getContext(), R.drawable.ic_profile_circle);
            }
            // The string is resolved through assignText's own resources.
            assignLabel = assignText.getResources().getString(isUnassigned ? R.string.action_assign : R.string.action_reassign);
            assigneeVisibility = isAssigned ? View.VISIBLE : View.GONE;
        }

        CharSequence threadEdgeTimeText = null;
        Drawable threadTypeIndicator = null;
        Spannable threadEdgeDisplayTitleSpan = null;
        String threadEdgeTagsText = null;
        Spannable threadEdgeDisplaySubtitleSpan = null;
        int archiveIconRes = 0;
        int archiveTextRes = 0;
        int readIconRes = 0;
        int unresolvedCountVisibility = 0;
        int starredVisibility = 0;
        int unreadVisibility = 0;
        int tagsVisibility = 0;
        int starIconRes = 0;
        int starTextRes = 0;
        // Mask 0x6 matches a changed thread edge or a full invalidate. When threadEdge or its node
        // is null, every value below keeps its default: timestamp 0, no tags, not unread, starred
        // or archived, and a count of 0.
        if ((dirtyFlags & 0x6L) != 0) {
            long threadEdgeTimestamp = 0;
            com.zalrelin.messenger.communication.network.responses.Thread threadEdgeNode = null;
            if (threadEdge != null) {
                threadEdgeTimestamp = threadEdge.getDisplayTimestamp();
                threadEdgeDisplayTitleSpan = threadEdge.getDisplayTitleSpan();
                threadEdgeDisplaySubtitleSpan = threadEdge.getDisplaySubtitleSpan();
                threadEdgeNode = threadEdge.getNode();
            }
            // Runs even for a null edge, so the time text is whatever formatRelativeTime returns
            // for 0.
            threadEdgeTimeText = DateFormatter2.formatRelativeTime(threadEdgeTimestamp);
            boolean threadEdgeUnread = false;
            boolean threadEdgeStarred = false;
            boolean threadEdgeArchived = false;
            int threadEdgeUnresolvedPageCountValue = 0;
            if (threadEdgeNode != null) {
                threadEdgeTags = threadEdgeNode.getTags();
                threadEdgeUnread = threadEdgeNode.getUnread();
                threadEdgeStarred = threadEdgeNode.getStarred();
                threadTypeIndicator = threadEdgeNode.getThreadTypeIndicator();
                threadEdgeArchived = threadEdgeNode.getArchived();
                threadEdgeUnresolvedPageCountValue = threadEdgeNode.getUnresolvedPageCount();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (threadEdgeUnread){
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (threadEdgeStarred) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // The tag list is still null here when the node is missing, and it is passed unchanged
            // to both calls.
            boolean threadEdgeTagsEmpty = CollectionUtils.isEmpty(threadEdgeTags);
            threadEdgeTagsText = ContactUtils.joinStrings(threadEdgeTags);
            readTextRes = ContactUtils.getReadLabel(threadEdgeUnread);
            // INVISIBLE keeps the unread marker's space in the layout, while the starred marker,
            // tags and badge use GONE and free their space.
            unreadVisibility = threadEdgeUnread ? View.VISIBLE : View.INVISIBLE;
            readIconRes = ContactUtils.getInboxIcon(threadEdgeUnread);
            starIconRes = ContactUtils.getStarIcon(threadEdgeStarred);
            starTextRes = ContactUtils.getStarLabel(threadEdgeStarred);
            starredVisibility = threadEdgeStarred ? View.VISIBLE : View.GONE;
            archiveIconRes = ContactUtils.getArchiveIcon(threadEdgeArchived);
            archiveTextRes = ContactUtils.getArchiveLabel(threadEdgeArchived);
            // The count becomes text even when it is zero. Example: 3 gives "3" and sets
            // noUnresolvedPages to false, so the badge is VISIBLE; 0 gives "0", and the badge is
            // GONE.
            threadEdgeUnresolvedPageCount = String.valueOf(threadEdgeUnresolvedPageCountValue);
            if (threadEdgeUnresolvedPageCountValue != 0) {
                noUnresolvedPages = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (threadEdgeTagsEmpty)
                {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (noUnresolvedPages) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The joined tags view is hidden when the list is empty.
            tagsVisibility = threadEdgeTagsEmpty ? View.GONE : View.VISIBLE;
            unresolvedCountVisibility = noUnresolvedPages ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar is shown only when a request is set, and the same request is handed to
            // ImageBindingAdapter.clearImage.
            this.avatarView.setVisibility(assigneeVisibility);
            ImageBindingAdapter.clearImage(this.avatarView, viewModel);
            this.assignIcon.setImageDrawable(assignIconDrawable);
            TextViewBindingAdapter.setText(this.assignText, assignLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // badgeView shows the unresolved count and messageView the relative time. statusView
            // shows the subtitle span and timeView the joined tags. nameView and rightIconView
            // show the read label and icon, iconView the starred marker and leftIconView the
            // unread marker.
            TextViewBindingAdapter.setText(this.badgeView, threadEdgeUnresolvedPageCount);
            this.badgeView.setVisibility(unresolvedCountVisibility);
            TextViewBindingAdapter.setText(this.messageView, threadEdgeTimeText);
            // The thread type indicator is set as the title's start drawable; it stays null when
            // the node is missing.
            TextViewBindingAdapter.setDrawableStart(this.titleText, threadTypeIndicator);
            TextViewBindingAdapter.setText(this.titleText, threadEdgeDisplayTitleSpan);
            ImageBindingAdapter.setResourceImage(this.starIcon, starIconRes);
            // The resource ids from ContactUtils are applied directly, so each must name a valid
            // string.
            this.starText.setText(starTextRes);
            ImageBindingAdapter.setResourceImage(this.archiveIcon, archiveIconRes);
            this.archiveText.setText(archiveTextRes);
            ImageBindingAdapter.setResourceImage(this.rightIconView, readIconRes);
            this.nameView.setText(readTextRes);
            this.iconView.setVisibility(starredVisibility);
            this.leftIconView.setVisibility(unreadVisibility);
            TextViewBindingAdapter.setText(this.statusView, threadEdgeDisplaySubtitleSpan);
            TextViewBindingAdapter.setText(this.timeView, threadEdgeTagsText);
            this.timeView.setVisibility(tagsVisibility);
        }
        // Fonts depend on no variable, so they are applied only on a full invalidate, not on
        // rebinds driven by a setter.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.badgeView, "roboto-bold");
            FontUtils2.setFont(this.messageView, "roboto-regular");
            FontUtils2.setFont(this.titleText, "roboto-medium");
            FontUtils2.setFont(this.assignText, "roboto-regular");
            FontUtils2.setFont(this.resolveText, "roboto-regular");
            FontUtils2.setFont(this.starText, "roboto-regular");
            FontUtils2.setFont(this.archiveText, "roboto-regular");
            FontUtils2.setFont(this.nameView, "roboto-regular");
            FontUtils2.setFont(this.statusView, "roboto-regular");
            FontUtils2.setFont(this.timeView, "roboto-regular");
        }
    }

}
