/*
 * Binds a form under a RelativeLayout root that includes a toolbar_default layout. On a full
 * rebind it applies fonts to the form's edit fields, checkbox, error texts and titles, and every
 * execution also runs the included toolbar binding. That binding is held in the inherited
 * viewModel field and registered as contained. It is invalidated along with this binding and
 * checked in hasPendingBindings. A secure flag is accepted as a variable but only stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelin.messenger.R;

public class InviteBoxBinding extends AccountFormBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts 
            INCLUDE_LAYOUT;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: the root at index 0 includes toolbar_default, whose binding lands in slot
        // 10.
        INCLUDE_LAYOUT = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        INCLUDE_LAYOUT.setIncludes(0, new String[] {"toolbar_default"},
            new int[] { 10 },
            new int[] { R.layout.toolbar_default });
        // Ids fill slots 11 to 15; slots 1 to 9 are views located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inviteBox, 11);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.icon, 12);
        sViewsWithIds.put(R.id.secureDivider, 13);
        sViewsWithIds.put(R.id.background, 14);
        sViewsWithIds.put(R.id.bottomDivider, 15);
    }
    @NonNull
    private final RelativeLayout rootRelative;
    // bit 0: included toolbar changed, bit 2: full rebind
    private long mPendingFlags = -1L;

    public InviteBoxBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDE_LAYOUT, sViewsWithIds));
    }
    private InviteBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, is the included toolbar binding from slot 10, passed as
        // the last argument.
        super(bindingComponent, root, 1, (View) bindings[14],
            (View) bindings[15],
            (EditText) bindings[8],
            (EditText) bindings[4],
            (ImageView) bindings[12],
            (CheckBox) bindings[1],
            (ConstraintLayout) bindings[11],
            (EditText) bindings[5],
            (TextView) bindings[7],
            (EditText) bindings[6],
            (TextView) bindings[9],
            (View) bindings[13],
            (TextView) bindings[3],
            (TextView) bindings[2],
            (LabelBinding3) bindings[10]
        );
        this.firstNameEdit.setTag(null);
        this.lastNameEdit.setTag(null);
        this.rememberCheckbox.setTag(null);
        this.emailEdit.setTag(null);
        this.rootRelative = (RelativeLayout) bindings[0];
        this.rootRelative.setTag(null);
        this.emailError.setTag(null);
        this.phoneEdit.setTag(null);
        this.phoneError.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        // viewModel here is the included toolbar binding, so toolbar changes reach this binding's
        // onFieldChange.
        setContainedBinding(this.viewModel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mPendingFlags = 4L;
        }
        // Toolbar views are part of this layout, so they are invalidated too.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding's own flags are clear.
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 51 is the only accepted variable. The cast unboxes to boolean, so passing a null
        // variable throws NullPointerException.
        if (51 == variableId) {
            setSecure((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecure(boolean Secure) {
        // Stored in showError only; no flag is set and no rebind is requested.
        this.showError = Secure;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.binding.LabelBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.binding.LabelBinding3 Toolbar, int fieldId) {
        // Only field id 0 sets bit 0; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mPendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }

        // Fonts are applied only on a full rebind; a pass triggered by the toolbar's bit 0 alone
        // skips them.
        if ((dirtyFlags & 0x4L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.firstNameEdit, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.lastNameEdit, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.rememberCheckbox, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.emailEdit, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.emailError, "roboto-medium");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.phoneEdit, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.phoneError, "roboto-medium");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.titleText, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.descriptionText, "roboto-medium");
        }
        // Runs regardless of which bit triggered this pass, so toolbar bindings stay current.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.viewModel);
    }
}
