/*
 * Binds a code verification screen with a heading, a subtitle, a code input and its layout, a
 * verify button, a progress bar and a resend button, all found through an id table with the scroll
 * view as the root. No variables are stored. setVariable reports every id as handled, and the
 * dirty flags only track whether a rebind is pending.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import com.zalrelin.messenger.R;

public class VerifyCodeBinding2 extends AccountTwoFaBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * All bits are set until the constructor's invalidateAll sets 1. executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 7 are the mapped views and slot 0 is the root scroll view, so the array has 8
        // entries.
        viewIdMap.put(R.id.text, 1);
        viewIdMap.put(com.zalrelin.messenger.R.id.accountCreationSubtitle, 2);
        viewIdMap.put(com.zalrelin.messenger.R.id.codeLayout, 3);
        viewIdMap.put(com.zalrelin.messenger.R.id.code, 4);
        viewIdMap.put(com.zalrelin.messenger.R.id.verify, 5);
        viewIdMap.put(com.zalrelin.messenger.R.id.progress, 6);
        viewIdMap.put(com.zalrelin.messenger.R.id.didntReceive, 7);
    }

    public VerifyCodeBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private VerifyCodeBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slots are passed in the parent's parameter order. Slot 0 is given as the scroll
        // view, whose tag is then cleared.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[3], (MaterialButton) bindings[7], (ScrollView) bindings[0],
                (MaterialProgressBar) bindings[6], (TextView) bindings[1], (MaterialButton) bindings[5]);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id without storing or casting the value, so no variable is ever
        // rejected.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After invalidateAll this is true until executeBindings runs.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind. Here it is 1.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
