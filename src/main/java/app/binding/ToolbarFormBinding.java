/*
 * Binds a form with a title, two input fields, an included default toolbar held as footer, and a
 * progress bar. The constructor maps eight slots, registers the footer binding as the one
 * observable child and schedules a first bind. Footer changes set bit 0x1 and invalidations set
 * 0x4. Binding passes apply fonts only under 0x4 and end by running the footer's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class ToolbarFormBinding extends FormBinding2 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewIds;

    static {
        // The toolbar layout sits in the root (slot 0), and its binding takes slot 4, which
        // becomes the footer field.
        includedLayouts.setIncludes(0, new String[]{"toolbar_default"}, new int[]{4},
                new int[]{R.layout.toolbar_default});
        // Slots 5 to 7 are found by id. Slots 1 to 3 are the title and input views whose tags the
        // constructor clears.
        viewIds = new SparseIntArray();
        viewIds.put(com.zalrelin.messenger.R.id.content, 5);
        viewIds.put(R.id.addParent, 6);
        viewIds.put(R.id.progress, 7);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ToolbarFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private ToolbarFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field, localFieldId 0, that setContainedBinding ties to
        // the footer.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ProgressBar) bindings[7]
                , (ToolbarDefaultBinding) bindings[4]
        );
        this.titleView.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondInputField.setTag(null);
        // Registers the footer binding as a child so its changes arrive at onFieldChange as
        // localFieldId 0.
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only invalidateAll and the initial -1 set bit 0x4, so fonts are not reapplied on a
            // pass triggered by a footer change.
            dirtyFlags = 0x4L;
        }
        // A full refresh of this binding also refreshes the footer.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 35: {
                setTitle((String) value);
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the title in the inherited label field without setting a dirty bit or requesting a
     * rebind.
     */
    public void setTitle(String title) {
        this.label = title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true, which schedules a rebind; other ids return false.
     */
    private boolean onChangeToolbar(ToolbarDefaultBinding closeBtn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps bits set during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // fonts are only applied on the initial bind
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(titleView, "roboto-medium");
            FontUtils2.setFont(inputField, "roboto-regular");
            FontUtils2.setFont(secondInputField, "roboto-regular");
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(footer);
    }
}
