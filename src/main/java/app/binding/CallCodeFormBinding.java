/*
 * Binds a layout whose frame-layout root holds a scrolling form, three buttons, two button
 * progress bars and an overall progress view, passing them to the parent binding. Construction
 * maps the view tree into an eight-slot array, casts each slot to its expected view type and ends
 * with invalidateAll, which schedules executeBindings. That method only clears the dirty flags,
 * and the one accepted variable is stored without touching the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CallCodeFormBinding extends ResendCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.form, 1);
        sViewsWithIds.put(R.id.callWithCode, 2);
        sViewsWithIds.put(R.id.progressCallWithCode, 3);
        sViewsWithIds.put(R.id.resend, 4);
        sViewsWithIds.put(R.id.progressResendCode, 5);
        sViewsWithIds.put(R.id.emailSupport, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

        /**
         * Starts fully set; invalidateAll at the end of the constructor overwrites it with 2.
         */
        private long mDirtyFlags = -1L;
    public CallCodeFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 8 must exceed the highest slot index used in sViewsWithIds, which is 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CallCodeFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the type of the view under that id or a ClassCastException is thrown; the 0
        // means no observed fields.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[6]
            , (ScrollView) bindings[1]
            , (FrameLayout) bindings[7]
            , (MaterialProgressBar) bindings[3]
            , (MaterialProgressBar) bindings[5]
            , (MaterialButton) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are assigned, so the scheduled executeBindings never sees
        // unset views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 39 is handled; other ids return false and a non-String value throws
        // ClassCastException.
        if (39 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable String Message) {
        // Stores the message without setting a dirty bit or requesting a rebind.
        this.message = Message;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
