/*
 * Wraps an inflated attachment layout and exposes its four LinearLayout containers for other code
 * to fill. The binding cycle itself changes no view: executeBindings only clears the dirty flag,
 * so hasPendingBindings is true only between an invalidateAll and the next execute.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.ThreadItem;

/**
 * Binds thread_item_attachments: the containers a thread item's attachments are added to (images
 * and videos, audio, banners, and its button items). The thread item (variable 112) is held for the
 * attachment binders; the layout binds no expression of it.
 */
public class AttachmentViewHolder extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts NO_INCLUDE_MAP = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are the containers found by these ids and slot 0 is the root, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachmentContainer, 1);
        sViewsWithIds.put(R.id.audioAttachments, 2);
        sViewsWithIds.put(R.id.bannerAttachments, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    @NonNull
    public final LinearLayout attachmentContainer;
    @NonNull
    public final LinearLayout audioAttachments;
    @NonNull
    public final LinearLayout bannerAttachments;
    @NonNull
    public final LinearLayout container;

    @Nullable
    protected ThreadItem mThreadItem;

    // 0x1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AttachmentViewHolder(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, NO_INCLUDE_MAP, sViewsWithIds));
    }

    private AttachmentViewHolder(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.attachmentContainer = (LinearLayout) bindings[1];
        this.audioAttachments = (LinearLayout) bindings[2];
        this.bannerAttachments = (LinearLayout) bindings[3];
        this.container = (LinearLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's binding tag is cleared just before this, once its slot is filled; setRootTag
        // then ties this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 112 is accepted; a non-ThreadItem value under that id fails the cast with
        // ClassCastException, and any other id returns false.
        if (112 == variableId) {
            setThreadItem((ThreadItem) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the item without setting a dirty bit or requesting a rebind, since no bound
     * expression reads it.
     */
    public void setThreadItem(@Nullable ThreadItem ThreadItem) {
        this.mThreadItem = ThreadItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AttachmentViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates thread_item_attachments with the default binding component; with attachToRoot
        // false the parent only supplies layout params.
        return androidx.databinding.ViewDataBinding.<AttachmentViewHolder>inflateInternal(inflater, R.layout.thread_item_attachments, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
