/*
 * Binds a layout with one included toolbar layout and eight id-mapped views into the
 * SavedMessageBinding fields through a ten-slot array. dirtyFlags is the only state. invalidateAll
 * sets it to 0x4, and a whole-object change of the toolbar binding ORs in 0x1. executeBindings
 * clears the flags and then runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ComposerBinding7 extends SavedMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    static {
        // Ten slots: 0 is the root, 1 is the included toolbar binding placed inside the root, and
        // 2 to 9 are the views in VIEW_ID_MAP.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0,
                new String[] {"toolbar_lightning"},
                new int[] {1},
                new int[] {R.layout.toolbar_lightning});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.progress, 2);
        VIEW_ID_MAP.put(com.zalrelin.messenger.R.id.content, 3);
        VIEW_ID_MAP.put(R.id.firstHint, 4);
        VIEW_ID_MAP.put(com.zalrelin.messenger.R.id.title, 5);
        VIEW_ID_MAP.put(R.id.composer, 6);
        VIEW_ID_MAP.put(R.id.saveToTeam, 7);
        VIEW_ID_MAP.put(R.id.delete, 8);
        VIEW_ID_MAP.put(R.id.block, 9);
    }

    public ComposerBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_ID_MAP));
    }

    private ComposerBinding7(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The local field count of 1 matches the single case in onFieldChange, and slot 1 becomes
        // sectionBinding.
        super(bindingComponent, root_, 1
                , (View) bindings[9]
                , (FrameLayout) bindings[6]
                , (NestedScrollView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (ToolbarBinding6) bindings[1]
                , (MaterialProgressBar) bindings[2]
                , (SwitchMaterial) bindings[7]
                , (EditText) bindings[5]
        );
        this.setContainedBinding(sectionBinding);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root_);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing before the child runs means a change reported during the child pass raises a
        // fresh bit and another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.sectionBinding);
    }

    @Override
    @NonNull
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (sectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned, not ORed, so any earlier 0x1 is replaced by the
            // full-invalidation bit.
            dirtyFlags = 4;
        }
        sectionBinding.invalidateAll();
        requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 35 is accepted, and its string is stored in the inherited title field without
        // marking anything dirty.
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionBinding((ToolbarBinding6) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSectionBinding(ToolbarBinding6 SectionBinding, int fieldId) {
        // A whole-object change of the toolbar binding raises 0x1, so hasPendingBindings reports
        // true until the next executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
