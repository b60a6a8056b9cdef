/*
 * Gives typed access to the search screen's views and runs an empty binding cycle. The public
 * constructor maps the root and seven ids into an eight-slot array, and the private one hands them
 * to the parent in the parent's parameter order. invalidateAll sets a pending flag that
 * executeBindings only clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

/**
 * Binds the search screen (activity_search): the toolbar with its query field and clear icon, the
 * contacts/conversations toggle and the results container. It has no expressions; the title is
 * stored only.
 */
public class SearchContactsBinding extends ToggleToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts NO_INCLUDE_MAP = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the tagged root (the layout view); each id's slot matches a cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.toggleGroup, 4);
        sViewsWithIds.put(R.id.contacts, 5);
        sViewsWithIds.put(R.id.conversations, 6);
        sViewsWithIds.put(R.id.content, 7);
    }

    private long mPendingFlags = -1L;

    public SearchContactsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids; each index cast below must stay within this
        // count.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, NO_INCLUDE_MAP, sViewsWithIds));
    }

    private SearchContactsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order rather than slot order, so
        // reordering the casts would hand views to the wrong fields or fail a cast.
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[3],
            (com.google.android.material.button.MaterialButton) bindings[5],
            (androidx.fragment.app.FragmentContainerView) bindings[7],
            (com.google.android.material.button.MaterialButton) bindings[6],
            (androidx.appcompat.widget.Toolbar) bindings[1],
            (android.widget.EditText) bindings[2],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (com.google.android.material.button.MaterialButtonToggleGroup) bindings[4]
        );
        // Clears the tag on the root before setRootTag records this binding on it.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 instead of 0x1; any nonzero value counts as pending, so the choice of
            // bit changes nothing in this class.
            mPendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // setVariable refuses every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mPendingFlags = 0;
        }
    }
}
