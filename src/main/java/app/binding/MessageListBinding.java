/*
 * Binds a FrameLayout content frame holding a banner with a message and two buttons, a recycler
 * view, a jump-to-recent button, a snackbar anchor, and an included empty-state layout with its
 * own ScrollTextBinding. That included binding is a child: invalidateAll, hasPendingBindings and
 * executeBindings each forward to it, so it refreshes together with this binding. One local field
 * is observed, the child at id 0, and a change to its field 0 sets bit 0x1. The bannerText
 * variable, id 33, goes into the inherited title field. Bit 0x4 marks a full invalidation and
 * alone drives the font calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

public class MessageListBinding extends MessagesFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 9 slots; the include sits under the view at index 0, is inflated from
        // empty_view_fragment_messages and its binding fills slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"empty_view_fragment_messages"}, new int[] {4}, new int[] {R.layout.empty_view_fragment_messages});
        sViewsWithIds = new SparseIntArray();
        // The recycler view, banner, jump button and snackbar anchor are found by id into slots 5
        // to 8.
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.jumpToRecent, 7);
        sViewsWithIds.put(R.id.snackAnchor, 8);
    }

    // flags bit0=toolbar changed bit2=invalidateAll
    private long dirtyFlags = -1L;
    /**
     * dirtyFlags starts at -1 and the private constructor's invalidateAll narrows it to 0x4; the
     * array of 9 covers slots 0 to 8.
     */
    public MessageListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MessageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields and matches the single case, the included
        // binding as field 0, handled in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (ScrollTextBinding) bindings[4]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
                , (com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView) bindings[5]
                , (android.view.View) bindings[8]
                );
        this.bannerMessage.setTag(null);
        this.bannerPrimaryButton.setTag(null);
        this.bannerSecondaryButton.setTag(null);
        this.contentFrame.setTag(null);
        // Registers emptyState as a child of this binding, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child counts too: this binding's flags may be 0 while the included layout still has
        // work.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full rebind cover the included layout.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 selects bannerText; any other id returns false.
        if (33 == variableId) {
            setBannerText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBannerText(@Nullable String BannerText) {
        // Stores the text in title without setting a dirty bit or requesting a rebind.
        this.title = BannerText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included empty-state binding; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((ScrollTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(ScrollTextBinding EmptyView, int fieldId) {
        // Field 0 means the child binding as a whole changed; bit 0x1 is set and true is returned
        // so a rebind gets scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation sets the fonts; a child change alone leaves flags 0x1, and 0x1
        // & 0x4 = 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.bannerMessage, "roboto-medium");
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.bannerPrimaryButton, "roboto-medium");
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.bannerSecondaryButton, "roboto-regular");
        }
        // The child's pending bindings run in this same pass whatever flags were set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyState);
    }
}
