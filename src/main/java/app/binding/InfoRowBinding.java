/*
 * Binds a constraint-layout row of two text views and an image view, handing them to the parent
 * binding's fields. The public constructor maps the view tree into a four-slot array, and the
 * private one casts each slot and calls invalidateAll to schedule executeBindings, which only
 * clears the dirty flags. The single accepted variable is stored without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public class InfoRowBinding extends ImageTextsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.subtitle, 2);
        sViewsWithIds.put(R.id.info, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public InfoRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 covers the root plus the three id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order (3, 2, 1), so the casts must match
        // each view's type in the layout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Replaces any pending bits with 2, so hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 35 is handled; other ids return false and a non-String value throws
        // ClassCastException.
        if (35 == variableId) {
            setInfoText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfoText(@Nullable String InfoText) {
        // Assigns the inherited field only; the flags and rebind scheduling are untouched.
        this.caption = InfoText;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
