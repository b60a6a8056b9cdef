/*
 * Connects the views of fragment_contacts_list with six string values that the screen sets. The
 * public constructor maps 26 slots by id. The first 23 go to the base class, and the last three
 * (empty title, empty subtitle, error message) stay in this class. Each setter stores its string,
 * ORs its own bit into dirtyFlags and requests a rebind. executeBindings takes and clears the
 * flags under the lock and then writes only the views whose bit is set. invalidateAll sets 0x40,
 * and every mask in executeBindings contains that bit, so one call refreshes all six views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.R;

/**
 * Binding of fragment_contacts_list: the views are found by id; the empty state's title and
 * subtitle, the error text, the toolbar title and the search query are bound on each pass.
 */
public class ContactsListBindingImpl extends ContactsListBinding {

    /**
     * Slot 0 is the root LinearLayout; the slot given to each id here is the index its view is
     * cast from in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.topGuideline, 2);
        sViewsWithIds.put(R.id.dropDown, 3);
        sViewsWithIds.put(R.id.group, 4);
        sViewsWithIds.put(R.id.firstCount, 5);
        sViewsWithIds.put(R.id.secondCount, 6);
        sViewsWithIds.put(R.id.leftGuideline, 7);
        sViewsWithIds.put(R.id.frame, 8);
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.retryButton, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.empty, 13);
        sViewsWithIds.put(R.id.bottomGuideline, 14);
        sViewsWithIds.put(R.id.refresh, 15);
        sViewsWithIds.put(R.id.countText, 16);
        sViewsWithIds.put(R.id.counterText, 17);
        sViewsWithIds.put(R.id.rightGuideline, 18);
        sViewsWithIds.put(R.id.topToolbar, 19);
        sViewsWithIds.put(R.id.header, 20);
        sViewsWithIds.put(R.id.expandedTitle, 21);
        sViewsWithIds.put(R.id.useSearchQuery, 22);
        sViewsWithIds.put(R.id.emptyTitle, 23);
        sViewsWithIds.put(R.id.emptySubtitle, 24);
        sViewsWithIds.put(R.id.errorMessage, 25);
    }

    /**
     * These three views are held only by this class; executeBindings writes the empty-state and
     * error strings into them.
     */
    private final android.widget.TextView emptyTitle;
    private final android.widget.TextView emptySubtitle;
    private final android.widget.TextView errorMessage;
    // bits: 0 empty text, 1 error text, 2 subtitle, 3 title, 4 toolbar title, 5 search query, 6 all
    private long dirtyFlags = -1L;

    public ContactsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No included layouts, so null is passed for them; 26 is the slot count, indexes 0 through
        // 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private ContactsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView) bindings[11]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[19]
            , (View) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]);
        this.emptyTitle = (android.widget.TextView) bindings[23];
        this.emptySubtitle = (android.widget.TextView) bindings[24];
        this.errorMessage = (android.widget.TextView) bindings[25];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        markDirty(0x1L);
    }

    @Override
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        markDirty(0x2L);
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        markDirty(0x4L);
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        markDirty(0x8L);
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        markDirty(0x10L);
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        markDirty(0x20L);
    }

    /**
     * All six setters share this method. The bit is ORed in under the lock, so bits from other
     * setters that arrive before the next pass are kept. requestRebind is called after the lock is
     * released.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only subtitle (106) and title (116) have ids in the mapper's keys.
        if (106 == variableId) {
            setSubtitle((String) variable);
        } else if (116 == variableId) {
            setTitle((String) variable);
        } else {
            // Any other id is refused: the caller gets false and nothing is stored.
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and zeroed in one locked step. A setter that runs during the writes
        // below therefore sets a fresh bit and gets its own pass, so its change is not lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each mask is one setter's bit plus 0x40. After setSubtitle alone, flags is 0x4, so only
        // the 0x44 test passes and only the empty subtitle is rewritten. After invalidateAll,
        // flags is 0x40 and every test passes. The initial -1 also passes every test.
        if ((flags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(emptyTitle, emptyText);
        }
        if ((flags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(errorMessage, errorText);
        }
        if ((flags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(emptySubtitle, subtitle);
        }
        if ((flags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(title, mTitle);
        }
        if ((flags & 0x50L) != 0) {
            // The toolbar title goes through MaterialToolbar.setTitle rather than the text
            // adapter, because the toolbar is not a TextView.
            topToolbar.setTitle(toolbarTitle);
        }
        if ((flags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(useSearchQuery, searchQuery);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x40 rather than ORing it in, which replaces any pending single bits;
            // nothing is lost, because 0x40 already selects every view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
