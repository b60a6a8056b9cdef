/*
 * Concrete binding for a layout whose single view is a FrameLayout, filling FrameBinding3. The
 * public constructor maps the root into a one-slot array; the private constructor passes it up as
 * the frame, tags the root and calls invalidateAll. setText, reached through variable id 35,
 * stores the value in the inherited label field. executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameTextBinding extends FrameBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        bindingInfo = null;
        viewIdMap = null;
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2. hasPendingBindings
     * reports true until executeBindings sets it to zero.
     */
    private long dirtyFlags = -1L;

    public FrameTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, bindingInfo, viewIdMap));

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        switch(variableId) {

            // Id 35 casts the value to String, so any other type throws ClassCastException.
            // Unknown ids return false.
            case 35 :
                setText(
                        (String) variable);


            return true;
        }
        return false;

    }

    public void setText(@Nullable String text) {
        this.label = text;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Setting the flags to zero is the whole bind, so nothing in the frame changes
                // here.
                this.dirtyFlags = 0;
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
            return false;
    }

    //region Construction
    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
        // Clears the tag that mapBindings used to find the frame.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion Construction

}
