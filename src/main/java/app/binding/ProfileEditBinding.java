/*
 * Binds a profile search form: three text views, an included toolbar_lightning layout held as
 * toolbarBinding, and a progress bar, description, URL group and search button found by id.
 * executeBindings sets fonts on the subtitle and the two inputs only when the full-rebind bit 0x4
 * is set, and then runs the toolbar binding. setSearchQuery only stores the query. When the
 * toolbar binding reports field id 0, bit 0x1 is set and a pass stays pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ProfileEditBinding extends FragmentFindSpruceProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // There are nine slots: the root at 0, the views at 1 to 3, the include at 4 inside the
        // root, and the id-mapped views at 5 to 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"toolbar_lightning"}, new int[]{4}, new int[]{R.layout.toolbar_lightning});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.progress, 5);
        VIEW_IDS.put(R.id.description, 6);
        VIEW_IDS.put(R.id.profileUrlGroup, 7);
        VIEW_IDS.put(R.id.search, 8);
    }

    public ProfileEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    /**
     * Reached through onFieldChange for local field 0. Only field id 0 marks this binding dirty;
     * any other id returns false.
     */
    private boolean onToolbarChanged(ToolbarBinding6 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 35 goes to setSearchQuery; other ids return false.
        if (35 == variableId) {
            setSearchQuery((String) variable);
            return true;
        }
        return false;
    }

    public void setSearchQuery(@Nullable String SearchQuery) {
        this.mQuery = SearchQuery;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fonts are applied only on a full rebind
        if ((dirtyFlags & 0x4) != 0) {
            FontUtils2.setFont(this.subtitleView, "roboto-regular");
            FontUtils2.setFont(this.nameInput, "roboto-regular");
            FontUtils2.setFont(this.emailInput, "roboto-regular");
        }
        // Runs after the font step on every pass, so the toolbar's pending changes are applied in
        // the same pass as this layout's.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so anything waiting on this binding
        // also waits for the toolbar.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        // The toolbar is invalidated too, so its own full rebind runs when this binding executes
        // it.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding6) object, fieldId);
        }
        return false;
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (ToolbarBinding6) bindings[4]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (Group) bindings[7]
                , (MaterialProgressBar) bindings[5]
                , (MaterialButton) bindings[8]
        );
        // Clears the tags on the subtitle, both inputs and the root after mapping; the views
        // mapped through VIEW_IDS are left as they are.
        this.subtitleView.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
