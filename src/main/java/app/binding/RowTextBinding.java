/*
 * Wires the question row's root layout and two text views into the parent binding and accepts one
 * variable without binding it. The constructor maps the root plus the two ids into a three-slot
 * array and passes them to the parent. setVariable routes id 35 to setNote, which only stores the
 * value, and executeBindings clears the flag with no view updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

/**
 * Binding of visit_multichoice_question: the question's row with its title and value texts, to
 * which the handler adds the options. The note variable is stored only; no view reads it.
 */
public class RowTextBinding extends MultichoiceQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // titleView and valueView take slots 1 and 2; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.valueView, 2);
    }

    private long mDirtyFlags = -1L;

    public RowTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0: no observables are registered, so nothing is watched for
        // changes.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setNote(@Nullable String note) {
        // Sets no dirty bit and requests no rebind; the stored note reaches no view.
        this.note = note;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable is not part of this layout;
        // a non-String value for id 35 throws ClassCastException.
        if (35 == variableId) {
            setNote((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending, so hasPendingBindings stays true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
