/*
 * Binds a swipeable conversation-list row to a thread node and two image requests. Each setter
 * stores its value, ORs a dirty bit and schedules a rebind: 0x1 for the primary image, 0x2 for the
 * node, and 0x4 for the secondary image, with 0x8 as the full invalidate. executeBindings takes a
 * snapshot of the bits and derives the star, archive and unread labels and top icons from the
 * node. It then loads the two images and sets fonts on a full invalidate. Last, it re-runs the
 * bindings of any of the two view stubs that have been inflated.
 */
package app.binding;

import android.view.View;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ContactUtils;

public class ThreadItemBinding extends ThreadEdgeItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 8 to 24. Slots 0 to 7 hold views found by tag, and the row's
     * own text fields come from slots 1 to 4.
     */
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();

    static {
        sViewIdMap.put(R.id.swipeFromRight, 8);
        sViewIdMap.put(R.id.more, 9);
        sViewIdMap.put(R.id.resolve, 10);
        sViewIdMap.put(R.id.star, 11);
        sViewIdMap.put(R.id.archive, 12);
        sViewIdMap.put(R.id.swipeFromLeft, 13);
        sViewIdMap.put(com.zalrelin.messenger.R.id.top, 14);
        sViewIdMap.put(R.id.unread, 15);
        sViewIdMap.put(R.id.internalEndpoint, 16);
        sViewIdMap.put(R.id.threadData, 17);
        sViewIdMap.put(R.id.subtitle, 18);
        sViewIdMap.put(R.id.body, 19);
        sViewIdMap.put(R.id.tagsData, 20);
        sViewIdMap.put(R.id.endGuideline, 21);
        sViewIdMap.put(R.id.archived, 22);
        sViewIdMap.put(R.id.atRef, 23);
        sViewIdMap.put(R.id.stared, 24);
    }
    // views
    private final android.widget.TextView starText;
    private final android.widget.TextView archiveText;
    private final android.widget.TextView timeText2;
    private final android.widget.TextView nameText2;

    public ThreadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has twenty-five slots, covering every index from 0 to 24 used in the private
        // constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewIdMap));
    }

    private ThreadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , (android.widget.TextView) bindings[16]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[18]
                , (com.daimajia.swipe.SwipeLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[8]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[20])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
                , (android.widget.FrameLayout) bindings[14]
                , (android.view.View) bindings[15]
        );
        // assignedTo, avatar, previewText and swipeLayout are inherited fields set by super(...),
        // so their tags are cleared only after it returns.
        this.assignedTo.setTag(null);
        this.avatar.setTag(null);
        this.nameText2 = (android.widget.TextView) bindings[1];
        this.nameText2.setTag(null);
        this.timeText2 = (android.widget.TextView) bindings[2];
        this.timeText2.setTag(null);
        this.starText = (android.widget.TextView) bindings[3];
        this.starText.setTag(null);
        this.archiveText = (android.widget.TextView) bindings[4];
        this.archiveText.setTag(null);
        this.previewText.setTag(null);
        this.swipeLayout.setTag(null);
        // Makes this binding the containing binding of each stub proxy, so a layout later inflated
        // from either stub is linked to this row.
        tagsData.setContainingBinding(this);
        threadData.setContainingBinding(this);
        setRootTag(root);
        // invalidate target to trigger first binding
        invalidateAll();
    }

    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 goes to the primary image, 80 to the node and 73 to the secondary image. Any other
        // id returns false.
        if (5 == variableId) {
            setPrimaryState((com.zalrelin.messenger.utils.ImageRequest) variable);
        } else if (80 == variableId) {
            setNode((com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node) variable);
        } else if (73 == variableId) {
            setSecondaryState((com.zalrelin.messenger.utils.ImageRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryState(com.zalrelin.messenger.utils.ImageRequest primaryState) {
        this.primaryState = primaryState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSecondaryState(com.zalrelin.messenger.utils.ImageRequest secondaryState) {
        this.secondaryState = secondaryState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setNode(com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node node) {
        this.node = node;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, and the fields are read only after that.
        // A setter that runs mid-pass then sets bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalrelin.messenger.utils.ImageRequest primaryStateValue = primaryState;
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node nodeValue = node;
        com.zalrelin.messenger.utils.ImageRequest secondaryStateValue = secondaryState;
        int database_stringStarred = 0;
        int database_stringArchived = 0;
        int database_stringUnreadStatus = 0;
        android.graphics.drawable.Drawable database_drawableDrawable_ic_checkBoolean_false_databaseDrawableDrawable_ic_inbox_unread = null;
        boolean nodeStarred = false;
        boolean nodeArchived = false;
        android.graphics.drawable.Drawable database_drawableDrawable_ic_archive_filledBoolean_true_databaseDrawableDrawable_ic_unarchive_filled = null;
        boolean nodeUnread = false;
        android.graphics.drawable.Drawable database_drawableDrawable_ic_star_filledBoolean_false_databaseDrawableDrawable_ic_star = null;

        // Mask 0xa runs this block on a node change or a full invalidate. A null node leaves all
        // three flags false, so the row gets the not-starred, not-archived and read labels and
        // icons.
        if ((dirtyFlags & 0xaL) != 0) {
            if (nodeValue != null) {
                // read node.starred
                nodeStarred = nodeValue.getStarred();
                // read node.archived
                nodeArchived = nodeValue.getArchived();
                // read node.unread
                nodeUnread = nodeValue.getUnread();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (nodeStarred) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (nodeArchived) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (nodeUnread) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read the star label for nodeStarred
            database_stringStarred = com.zalrelin.messenger.utils.ContactUtils.getStarLabel(nodeStarred);
            // read nodeStarred ? @drawable/ic_star_filled : @drawable/ic_star
            database_drawableDrawable_ic_star_filledBoolean_false_databaseDrawableDrawable_ic_star = ((nodeStarred) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.starText.getContext(), com.zalrelin.messenger.R.drawable.ic_star_filled) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.starText.getContext(), com.zalrelin.messenger.R.drawable.ic_star));
            // read the archive label for nodeArchived
            database_stringArchived = com.zalrelin.messenger.utils.ContactUtils.getArchiveLabel(nodeArchived);
            // read nodeArchived ? @drawable/ic_unarchive_filled : @drawable/ic_archive_filled
            database_drawableDrawable_ic_archive_filledBoolean_true_databaseDrawableDrawable_ic_unarchive_filled = ((nodeArchived) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.archiveText.getContext(), com.zalrelin.messenger.R.drawable.ic_unarchive_filled) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.archiveText.getContext(), com.zalrelin.messenger.R.drawable.ic_archive_filled));
            // read nodeUnread ? @drawable/ic_check_on : @drawable/ic_inbox_unread
            database_drawableDrawable_ic_checkBoolean_false_databaseDrawableDrawable_ic_inbox_unread = ((nodeUnread) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.previewText.getContext(), com.zalrelin.messenger.R.drawable.ic_check_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.previewText.getContext(), com.zalrelin.messenger.R.drawable.ic_inbox_unread));
            // read the unread label for nodeUnread
            database_stringUnreadStatus = com.zalrelin.messenger.utils.ContactUtils.getReadLabel(nodeUnread);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9: only a new primary request or a full invalidate reloads assignedTo, so a
            // node change alone does not touch the images.
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.assignedTo, primaryStateValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc: only a new secondary request or a full invalidate reloads avatar.
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatar, secondaryStateValue);
        }
        // Fonts are set only on a full invalidate. In this class nameText2 and timeText2 receive
        // nothing else.
        if ((dirtyFlags & 0x8L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.nameText2, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.timeText2, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.starText, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.archiveText, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.previewText, "roboto-regular");
        }
        // Uses the same mask as the block that computed these values, so the 0 and null defaults
        // are never written to the views.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.starText, database_drawableDrawable_ic_star_filledBoolean_false_databaseDrawableDrawable_ic_star);
            this.starText.setText(database_stringStarred);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.archiveText, database_drawableDrawable_ic_archive_filledBoolean_true_databaseDrawableDrawable_ic_unarchive_filled);
            this.archiveText.setText(database_stringArchived);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.previewText, database_drawableDrawable_ic_checkBoolean_false_databaseDrawableDrawable_ic_inbox_unread);
            this.previewText.setText(database_stringUnreadStatus);
        }
        androidx.databinding.ViewDataBinding emotePreviewDownloaderLeftAction = null;
        androidx.databinding.ViewDataBinding emotePreviewDownloaderRightAction = null;

        // A stub that has not been inflated has no binding and is skipped. An inflated stub's
        // binding is re-run on every pass, whatever the dirty bits are.
        if (tagsData.getBinding() != null) {
            emotePreviewDownloaderLeftAction = tagsData.getBinding();
            // rebind the inflated stub layout
            androidx.databinding.ViewDataBinding.executeBindingsOn(emotePreviewDownloaderLeftAction);
        }
        if (threadData.getBinding() != null) {
            emotePreviewDownloaderRightAction = threadData.getBinding();
            // rebind the inflated stub layout
            androidx.databinding.ViewDataBinding.executeBindingsOn(emotePreviewDownloaderRightAction);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 runs every block, because each mask in executeBindings includes it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
