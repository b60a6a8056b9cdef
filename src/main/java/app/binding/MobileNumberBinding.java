/*
 * Holds typed references to the views of a mobile-number screen, found in one mapBindings pass,
 * and accepts a phone number string as its only variable. No view expression reads that variable,
 * so executeBindings only clears the dirty flags. The setter just stores the value in the
 * superclass field without requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.zalrelin.messenger.R;

public class MobileNumberBinding extends EnterMobileNumberBinding {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title, 1);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.subtitle, 2);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.mobileNumber, 3);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.edit, 4);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.next, 5);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.secureWithEmail, 6);
    }

    // views
    private final ScrollView rootScrollView;
    // runtime variables
    private long mDirtyFlags = -1L;
    /**
     * There is nothing to apply, so a pass only marks the binding clean.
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
                // Any non-zero value keeps hasPendingBindings true until the next pass.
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
        // Id 35 is the only accepted variable. The value is cast to String, so any other type
        // throws ClassCastException.
        if (35 == variableId) {
            setPhoneNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	public void setPhoneNumber(String PhoneNumber) {
		this.phoneNumber = PhoneNumber;
	}

    public MobileNumberBinding(DataBindingComponent bindingComponent, View root) {
        // Uses seven slots: the root ScrollView at index 0, found by its binding tag, and six
        // child views at the indexes listed in viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, NO_INCLUDES, viewIdToIndex));
    }
    private MobileNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the root's binding tag after lookup. invalidateAll then leaves the binding
        // pending until its first pass.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
