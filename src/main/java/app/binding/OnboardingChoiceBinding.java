/*
 * Holds typed references to a screen's two text views, two chips, two buttons and an inner
 * LinearLayout, and accepts one string variable, a label. No view reads the label, so
 * executeBindings only clears the dirty flags, and setLabel only stores the value in the
 * superclass field. Construction maps the views, clears the root tag and requests a first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import com.zalrelin.messenger.R;

public class OnboardingChoiceBinding extends CreateOrJoinOrgBinding {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.text, 1);
        viewIdToIndex.put(R.id.title, 2);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.createNewOrganization, 3);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.joinExisting, 4);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.login, 5);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.help, 6);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.helpButton, 7);
    }

    // views
    private final LinearLayout rootLayout;
    // runtime variables
    private long mDirtyFlags = -1L;
    /**
     * No expressions are bound, so a pass only resets the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
        synchronized(this) {
                // Any non-zero value marks the binding as pending until the next pass.
                mDirtyFlags = 0x2L;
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
        // Accepts only id 35; the value is cast to String, so any other type throws
        // ClassCastException.
        if (35 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	public void setLabel(String Label) {
		this.label = Label;
	}

    public OnboardingChoiceBinding(DataBindingComponent bindingComponent, View root) {
        // Uses eight slots. The root LinearLayout sits at index 0 and is found by its tag; the
        // others are found by id. The casts below expect the chips at 3 and 4, the inner layout at
        // 6 and the buttons at 5 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, NO_INCLUDES, viewIdToIndex));
    }
    private OnboardingChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Chip) bindings[3]
            , (LinearLayout) bindings[6]
            , (MaterialButton) bindings[7]
            , (Chip) bindings[4]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's binding tag once the view is found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
