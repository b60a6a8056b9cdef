/*
 * Holds typed references to a subtitle text view and a next button under a LinearLayout root,
 * found in a three-slot mapBindings pass. Its only variable, a provider name, is stored by
 * setProviderName without marking the binding dirty. executeBindings only clears the flags because
 * no view expression uses that variable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public class SubtitleNextBinding extends ProviderNoInviteBinding {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.subtitle, 1);
        viewIdToIndex.put(R.id.next, 2);
    }

    // views
    private final LinearLayout rootLayout;
    // runtime variables
    private long mDirtyFlags = -1L;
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
        // Accepts only id 35; any value that is not a String fails the cast.
        if (35 == variableId) {
            setProviderName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	public void setProviderName(String ProviderName) {
		this.providerName = ProviderName;
	}

    public SubtitleNextBinding(DataBindingComponent bindingComponent, View root) {
        // The root sits at slot 0 by tag, the subtitle at 1 and the button at 2 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, NO_INCLUDES, viewIdToIndex));
    }
    private SubtitleNextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag; invalidateAll then marks the binding pending for its
        // first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
