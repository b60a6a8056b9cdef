/*
 * Binds a layout with three included layouts and fourteen id-mapped views into the
 * NormeMexEditBinding fields. mapBindings fills a 20-slot array from the static tables, and the
 * private constructor unpacks that array by index. The only state is dirtyFlags. invalidateAll and
 * the child-change handlers raise bits in it. executeBindings clears the bits and cascades into
 * the three included bindings. hasPendingBindings reports pending work if this binding has bits
 * set or any child has pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.normeMex.autoWelcome.edit.ReadOnlyScrollView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ChannelSettingsBinding extends NormeMexEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    private final LinearLayout tagsContainer;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 (bit
     * 0x10, full invalidation). The three child-change handlers raise bits 0x1, 0x2 and 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        // Twenty slots: 0 is the root, 1 and 2 are the containers that host includes, 3 to 5 are
        // the included bindings, and 6 to 19 are the views listed in VIEW_ID_MAP.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        // Each call gives the slot of the view that contains the include, then the layout name,
        // the slot the child binding goes to, and its layout resource. For example, the toolbar
        // sits inside slot 0 and its binding lands in slot 3.
        INCLUDES.setIncludes(0,
                new String[] {"toolbar_lightning"},
                new int[] {3},
                new int[] {R.layout.toolbar_lightning});
        INCLUDES.setIncludes(1,
                new String[] {"switch_with_subtitle"},
                new int[] {4},
                new int[] {R.layout.switch_with_subtitle});
        INCLUDES.setIncludes(2,
                new String[] {"item_person_with_subtitle"},
                new int[] {5},
                new int[] {R.layout.item_person_with_subtitle});
        // Places views found by id into fixed slots, and these slot numbers must match the casts
        // in the private constructor.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.progress, 6);
        VIEW_ID_MAP.put(com.zalrelin.messenger.R.id.scrollView, 7);
        VIEW_ID_MAP.put(com.zalrelin.messenger.R.id.title, 8);
        VIEW_ID_MAP.put(R.id.composer, 9);
        VIEW_ID_MAP.put(R.id.channelsHeader, 10);
        VIEW_ID_MAP.put(R.id.channels, 11);
        VIEW_ID_MAP.put(R.id.tag_option, 12);
        VIEW_ID_MAP.put(R.id.tags_header, 13);
        VIEW_ID_MAP.put(R.id.add_tags, 14);
        VIEW_ID_MAP.put(R.id.chipGroup, 15);
        VIEW_ID_MAP.put(R.id.scheduleHeader, 16);
        VIEW_ID_MAP.put(R.id.enableSchedule, 17);
        VIEW_ID_MAP.put(R.id.delete, 18);
        VIEW_ID_MAP.put(R.id.block, 19);
    }

    public ChannelSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, INCLUDES, VIEW_ID_MAP));
    }

    private ChannelSettingsBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The 3 is the number of observed local fields and matches the three cases in
        // onFieldChange. If the tables above are renumbered without changing these casts, a cast
        // fails or the wrong view is bound.
        super(bindingComponent, root_, 3
                , (TextView) bindings[14]
                , (View) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (ChipGroup) bindings[15]
                , (FrameLayout) bindings[9]
                , (TextView) bindings[18]
                , (ToggleRowBinding) bindings[4]
                , (FrameLayout) bindings[1]
                , (SwitchMaterial) bindings[17]
                , (ToolbarBinding6) bindings[3]
                , (MaterialProgressBar) bindings[6]
                , (TextView) bindings[16]
                , (ReadOnlyScrollView) bindings[7]
                , (ListItemBaseBinding)bindings[5]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[13]
                , (EditText) bindings[8]
        );
        // Registering an included binding as contained lets this parent drive it. Setting the tag
        // to null clears the tag mapBindings used to locate the container.
        this.setContainedBinding(secondaryRow);
        this.switchContainer.setTag(null);
        this.setContainedBinding(toolbar);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tagsContainer = (LinearLayout) bindings[2];
        this.tagsContainer.setTag(null);
        this.setContainedBinding(avatarView);
        this.setRootTag(root_);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the children run, so a change reported meanwhile
        // raises a fresh bit and another pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.secondaryRow);
        ViewDataBinding.executeBindingsOn(this.avatarView);
    }

    @Override
    @NonNull
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (secondaryRow.hasPendingBindings()) {
            return true;
        }
        if (avatarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only the full-invalidation bit, which replaces any partial bits, then
            // invalidates every child before scheduling the pass.
            dirtyFlags = 16;
        }
        toolbar.invalidateAll();
        secondaryRow.invalidateAll();
        avatarView.invalidateAll();
        requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 116 is accepted. Any other id returns false, and setName stores the value
        // without raising a bit.
        if (116 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setName(@Nullable String Name) {
        this.title = Name;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases are indexed by local field id. For example, a whole-object change arriving on
        // local field 1 ORs 0x2 into dirtyFlags and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeTags((ListItemBaseBinding) object, fieldId);
            case 1 :
                return onChangeSchedule((ToolbarBinding6) object, fieldId);
            case 2 :
                return onChangeRowBinding((ToggleRowBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTags(ListItemBaseBinding TagsBinding, int fieldId) {
        // Field id 0 means the whole object changed. Any other field id is ignored and the method
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSchedule(ToolbarBinding6 ScheduleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowBinding(ToggleRowBinding RowBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
}
