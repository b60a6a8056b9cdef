/*
 * Holds seventeen views of a form found by id: name, date of birth, gender, other-gender and
 * pronoun fields, a title, a subtitle and a next button. The views are handed to the superclass in
 * the order its constructor expects. Nothing is bound to data here: executeBindings only clears
 * the dirty bits, and setErrorText only stores its value. invalidateAll still sets bit 0x2 and
 * requests a rebind, so hasPendingBindings stays true until that empty pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.zalrelin.messenger.R;

public class PersonalInfoBinding extends FragmentSetupPatientProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1L;
    @NonNull
    private final NestedScrollView rootScrollView;

    static {
        INCLUDES = null;
        // Maps each view id to its slot in the bindings array. Slot 0, the root scroll view, has
        // no entry. For example, R.id.dob maps to 8, and bindings[8] becomes the first
        // TextInputEditText argument of the super call.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.subtitle, 2);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.firstNameLayout, 3);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.firstName, 4);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.lastNameLayout, 5);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.lastName, 6);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.dobLayout, 7);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.dob, 8);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.genderLayout, 9);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.gender, 10);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.genderOtherParent, 11);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.genderOtherLayout, 12);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.genderOther, 13);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.pronounLayout, 14);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.pronoun, 15);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.next, 16);
    }

    public PersonalInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 35 is accepted and routed to setErrorText; other ids return false.
        if (35 == variableId) {
            setErrorText((String) variable);
            return true;
        }
        return false;
    }

    public void setErrorText(@Nullable String ErrorText) {
        this.mErrorText = ErrorText;
    }

    /**
     * Resetting the bits is the whole pass, and it is what lets hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so this always reports that nothing changed.
        return false;
    }

    private PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, which is the alphabetical order
        // of the view id names (dob, dobLayout, firstName and so on up to title), not slot order.
        // A wrong index would cast the wrong view and throw ClassCastException or wire the wrong
        // field.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[7]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (AutoCompleteTextView) bindings[10]
                , (TextInputLayout) bindings[9]
                , (TextInputEditText) bindings[13]
                , (TextInputLayout) bindings[12]
                , (LinearLayout) bindings[11]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (MaterialButton) bindings[16]
                , (TextInputEditText) bindings[15]
                , (TextInputLayout) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Only the root's tag is cleared here, because every other view is located through
        // VIEW_IDS.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
