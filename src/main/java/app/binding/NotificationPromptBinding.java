/*
 * Binds a notification prompt layout: four views found by id and a LinearLayout root are passed to
 * ItemTextBinding2. The class applies no expressions, so executeBindings only clears the dirty
 * word and each pass just marks the binding as current. setVariable with id 35 stores a string
 * through setTitle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public class NotificationPromptBinding extends ItemTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts noIncludes = null;
        includes = noIncludes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Slots 1 to 4 are found by id and slot 0 is the root, so five slots are mapped.
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.body, 1);
        viewsWithIds.put(R.id.description, 2);
        viewsWithIds.put(R.id.buttonLayout, 3);
        viewsWithIds.put(R.id.turnOnPushNotifications, 4);
    }

    public NotificationPromptBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Any id other than 35 returns false.
        if (35 == variableId) {
            setTitle((String) obj);
            return true;
        }
        return false;
    }

    public void setTitle(String str) {
        // Stores the value in the field declared by ItemTextBinding2.
        this.label = str;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing alone makes hasPendingBindings report false once the first pass has run.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private NotificationPromptBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (FrameLayout) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[4]);
        // Starts with every bit set; invalidateAll below replaces that with 2 and schedules a
        // pass.
        this.dirtyFlags = -1L;
        // Only the root carried a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
