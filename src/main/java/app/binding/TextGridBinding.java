/*
 * Binds a title string into the header of a sheet whose body is a GridLayout. setTitle stores the
 * title, sets bit 0x1 and schedules a rebind, while invalidateAll sets the full-pass bit 0x2.
 * executeBindings writes the title on either bit and applies the medium font only on a full pass.
 * No observable fields are registered, so onFieldChange never reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class TextGridBinding extends BottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The grid is found by id into slot 2; the header and the root container fill slots 1 and
        // 0.
        sViewsWithIds.put(R.id.grid, 2);
    }
    private final LinearLayout container;

    // Bit flags marking which bindings still have to be applied.
    private long dirtyFlags = -1;

    public TextGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (GridLayout) bindings[2]
            );
        this.sheetHeader.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        this.invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        this.requestRebind();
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
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 30 must match notifyPropertyChanged in setTitle; other ids return false, so the
            // caller knows they were not handled.
            if (30 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.sheetTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleValue = sheetTitle;
        // Example: setTitle gives flags 0x1; 0x1 & 0x3 is nonzero, so the header text updates, and
        // 0x1 & 0x2 is zero, so the font is not reapplied. After invalidateAll (0x2) both steps
        // run.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sheetHeader, titleValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.sheetHeader, "roboto-medium");
        }
    }
}
