/*
 * Concrete binding for a layout whose single view is an EditText, filling the free-text binding
 * declared by VisitMultichoiceFreeTextBinding. The public constructor maps the root into a
 * one-slot array and hands it to the private constructor. The private constructor stores the
 * EditText, tags the root and calls invalidateAll. That schedules executeBindings, whose only work
 * is applying the roboto-regular font when bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditTextBinding2 extends VisitMultichoiceFreeTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        bindingInfo = null;
        viewIdMap = null;
    }

    /**
     * Bit flags of pending work, where 0x2 means a full rebind. The constructor's invalidateAll
     * replaces the starting -1 with 2 before any bind runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final EditText editText;

    public EditTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, bindingInfo, viewIdMap));

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Id 35 is the only id handled. Its value is cast to String, so any other type throws
        // ClassCastException; other ids return false.
        switch(variableId) {

            case 35:
                setFreeText(
                        (String) variable);


            return true;
        }
        return false;

    }

    public void setFreeText(@Nullable String freeText) {
        // Only stores the value in the inherited freeText field. No dirty bit is set, so
        // executeBindings does not touch the EditText for it.
        this.freeText = freeText;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs on the first pass and after each invalidateAll, the only place in this
            // class that sets 0x2.
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.editText, "roboto-regular");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }


    //region Construction
    private EditTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.editText = (EditText) bindings[0];
        // Clears the tag that mapBindings matched on to find this view.
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion Construction

}
