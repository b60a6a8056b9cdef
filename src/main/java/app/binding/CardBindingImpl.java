/*
 * Binds an ImageRequest to a card layout: setItem stores it and marks a dirty bit, and the next
 * executeBindings hands it, with the avatar view, to ImageBindingAdapter.clearImage. mDirtyFlags
 * is the shared state: bit 0x1 means the item changed and bit 0x2 means every binding must be
 * reapplied, which also sets the subtitle font. Every read and reset of the flags happens under
 * the object's lock. The constructor ends with invalidateAll, so the first pass runs both steps.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

public class CardBindingImpl extends CardItemBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3 through 11 of the bindings array; slots 0 to 2 have no entry here
     * and are the views whose tags the private constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topBorder, 3);
        sViewsWithIds.put(R.id.bottomBorder, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.title, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.epoxy_model_group_child_container, 8);
        sViewsWithIds.put(R.id.summary, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.bottomBarrier, 11);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the three untagged-by-id slots 0 to 2 plus the nine id slots 3 to 11
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (2 == variableId) {
            setItem((ImageRequest) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ImageRequest Item) {
        this.mPhoto = Item;
        // The lock pairs with the snapshot in executeBindings, so the bit cannot be lost between a
        // pass reading the flags and resetting them.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Only schedules the work; the new item reaches the avatar view when executeBindings runs
        // later.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so a change made while this pass runs sets fresh
            // bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageRequest itemMItem = mPhoto;

        // Mask 0x3 matches either a new item (0x1) or a full rebind (0x2). Example: after setItem
        // alone the flags are 0x1, 0x1 & 0x3 is 1, so this block runs while the font block below
        // does not.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.clearImage(this.avatarView, itemMItem);
        }
        // Only invalidateAll sets 0x2, so the font is applied on the first pass and after a full
        // invalidate, not on each item change.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.subtitleView, "roboto-regular");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 on its own already satisfies both masks in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a local field count of 0),
        // so there is never a field change to react to.
        return false;
    }

    private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example the second
        // argument is slot 11, which the id map gives to bottomBarrier.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Barrier) bindings[11]
            , (View) bindings[4]
            , (LinearLayout) bindings[8]
            , (Barrier) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (View) bindings[3]
            );
        // These three views are the ones found without an id; their tags are cleared once they
        // have been placed in the bindings array.
        this.avatarView.setTag(null);
        this.subtitleView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
