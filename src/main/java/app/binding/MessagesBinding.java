/*
 * Binds a LinearLayout root holding a messages frame, a composer frame, and an empty-composer area
 * with a top border, a hidden-message text and a button, and hands these views to the
 * ConversationFragmentBinding constructor. No variables are declared and no fields are observed,
 * so the binding only holds view references. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings just clears the flags. hasPendingBindings therefore turns false after the first
 * pass, and no bind pass changes any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

public class MessagesBinding extends ConversationFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All six child views are found by id into slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.messages, 1);
        sViewsWithIds.put(R.id.composer, 2);
        sViewsWithIds.put(R.id.composerEmptyParent, 3);
        sViewsWithIds.put(R.id.topBorder, 4);
        sViewsWithIds.put(R.id.composerHiddenMessage, 5);
        sViewsWithIds.put(R.id.composerEmptyViewButton, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;
    public MessagesBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 7 covers slots 0 through 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed local fields is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[4]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist, so true is returned without looking at the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only zeroes the flags under the same lock
        // hasPendingBindings takes.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
