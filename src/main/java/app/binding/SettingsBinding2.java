/*
 * Binds a settings row: a RelativeLayout root with a label, a title and subtitle, a switch, a
 * status text, a content area, a menu, a progress bar, and an included default toolbar bound by
 * ToolbarDefaultBinding. The toolbar binding is a child: invalidateAll, hasPendingBindings and
 * executeBindings all reach into it, and a change to its field 0 is observed as local field 0 and
 * sets bit 0x1. The string variable with id 35 goes to the inherited subtitle field. A full
 * invalidation, bit 0x4, applies fonts to five views; any pass also runs the child's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

public class SettingsBinding2 extends ToggleRowBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 10 slots; the toolbar include sits under the root view at index 0 and its
        // binding fills slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"toolbar_default"}, new int[] {6}, new int[] {R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        // content, menu and progress are found by id into slots 7 to 9.
        sViewsWithIds.put(com.zalrelin.messenger.R.id.content, 7);
        sViewsWithIds.put(R.id.menu, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout4;
    /**
     * titleView and subtitleView are held by this class rather than the superclass;
     * executeBindings gives them their fonts.
     */
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    // flags bit0=includedStatus changed bit2=invalidateAll
    private long dirtyFlags = -1L;
    /**
     * dirtyFlags starts at -1 until the constructor's invalidateAll sets 0x4; the array of 10
     * covers slots 0 to 9.
     */
    public SettingsBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 observed local field is the included toolbar, handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[9]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (ToolbarDefaultBinding) bindings[6]
                );
        this.labelText.setTag(null);
        this.rootLayout4 = (RelativeLayout) bindings[0];
        this.rootLayout4.setTag(null);
        // Slots 3 and 4 are cast to TextView, so the layout must put text views there or the cast
        // throws.
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.toggle.setTag(null);
        this.statusText.setTag(null);
        // Registers the toolbar binding as a child so its rebind requests are routed through this
        // binding.
        setContainedBinding(includedStatus);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar bind counts as pending here even when this binding's own flags are 0.
        if (includedStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        // Invalidating the toolbar as well makes a full rebind cover the included layout.
        includedStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 maps to the title text, stored in subtitle without a dirty bit or a rebind request;
        // other ids return false.
        if (35 == variableId) {
            setTitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleText(@Nullable String TitleText) {
        this.subtitle = TitleText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarDefaultBinding Toolbar, int fieldId) {
        // Field 0 means the toolbar binding as a whole changed; bit 0x1 is set and true is
        // returned so a rebind gets scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and zero the flags under the lock so a bit set during this pass is kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A toolbar change alone leaves flags 0x1, and 0x1 & 0x4 = 0, so the fonts are not
        // reapplied; after invalidateAll, 0x4 & 0x4 is nonzero and they are.
        if ((dirtyFlags & 0x4L) != 0) {
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.labelText, "roboto-regular");
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.titleView, "roboto-medium");
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.subtitleView, "roboto-regular");
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.toggle, "roboto-regular");
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.statusText, "roboto-medium");
        }
        // The toolbar's pending bindings run in every pass, whichever bits were set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedStatus);
    }
}
