/*
 * Binds a form layout with a title, three text inputs, a hint, an included default toolbar and a
 * progress bar. The constructor maps nine slots, registers the toolbar binding as its one
 * observable child and schedules a first bind. Toolbar changes set bit 0x1 and invalidations set
 * 0x4. A binding pass applies fonts only when 0x4 is set, then runs the toolbar's pending
 * bindings. Variable 35 only stores the heading.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class ToolbarEditBinding extends FormEntryBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray viewIds;

    static {
        // The toolbar layout is included in the root (slot 0), and its binding goes to slot 6.
        includedLayouts.setIncludes(0, new String[]{"toolbar_default"}, new int[]{6},
                new int[]{R.layout.toolbar_default});
        // Slots 7 and 8 are found by id. Slots 1 to 5 are the text views whose tags are cleared in
        // the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(com.zalrelin.messenger.R.id.content, 7);
        viewIds.put(R.id.progress, 8);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ToolbarEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private ToolbarEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field, localFieldId 0, tied to the toolbar by
        // setContainedBinding.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ProgressBar) bindings[8]
                , (ToolbarDefaultBinding) bindings[6]
        );
        this.titleView.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintView.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Apart from the initial -1, this is the only place bit 0x4 is set, so a pass
            // triggered by a toolbar change (0x1) leaves fonts alone.
            dirtyFlags = 0x4L;
        }
        // A full refresh is passed on to the toolbar binding as well.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the toolbar make this binding pending too.
        if (toolbarInclude.hasPendingBindings()) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarDefault((ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true to request a rebind; other ids return false.
     */
    private boolean onChangeToolbarDefault(ToolbarDefaultBinding aClass, int fieldId) {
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

    /**
     * Stores the heading without setting a dirty bit or requesting a rebind.
     */
    public void setTitle(String title) {
        heading = title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // fonts are only applied on the initial bind
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.titleView, "roboto-medium");

            FontUtils2.setFont(this.firstInput, "roboto-regular");

            FontUtils2.setFont(this.secondInput, "roboto-regular");

            FontUtils2.setFont(this.thirdInput, "roboto-regular");

            FontUtils2.setFont(this.hintView, "roboto-medium");
        }
        // The toolbar's own pending bindings run after the fonts are applied.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
