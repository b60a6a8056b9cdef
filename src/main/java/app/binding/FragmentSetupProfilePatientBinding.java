/*
 * Holds the views of the patient profile form so a fragment can read and set the name, date of
 * birth, gender, gender detail and pronoun fields, and reach the toolbar and next button. The
 * layout has no expressions. The one dirty bit, set by invalidateAll at construction, keeps
 * hasPendingBindings true until executeBindings clears it, and that pass changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrelin.messenger.R;

/**
 * Binds fragment_setup_profile_patient: the patient profile page: first and last name, date of birth and gender pickers, the other-gender fields and the next button. It has no expressions.
 */
public class FragmentSetupProfilePatientBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputEditText firstName;
    @NonNull
    public final TextInputEditText lastName;
    @NonNull
    public final TextInputEditText dateOfBirth;
    @NonNull
    public final TextInputEditText gender;
    @NonNull
    public final LinearLayout otherGenderLayout;
    @NonNull
    public final TextInputEditText genderDetail;
    @NonNull
    public final TextInputEditText pronouns;
    @NonNull
    public final MaterialButton next;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Nine ids take slots 1 to 9 after the root at slot 0, so mapBindings is asked for 10
        // entries. Adding or removing a view means changing this map, that count and the casts
        // below together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.firstName, 2);
        sViewsWithIds.put(R.id.lastName, 3);
        sViewsWithIds.put(R.id.dateOfBirth, 4);
        sViewsWithIds.put(R.id.gender, 5);
        sViewsWithIds.put(R.id.otherGenderLayout, 6);
        sViewsWithIds.put(R.id.genderDetail, 7);
        sViewsWithIds.put(R.id.pronouns, 8);
        sViewsWithIds.put(R.id.next, 9);
    }

    public FragmentSetupProfilePatientBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type in the layout, or construction throws ClassCastException.
     * The root's plain tag is cleared and this binding is stored on the root so bind can return
     * it.
     */
    private FragmentSetupProfilePatientBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.firstName = (TextInputEditText) bindings[2];
        this.lastName = (TextInputEditText) bindings[3];
        this.dateOfBirth = (TextInputEditText) bindings[4];
        this.gender = (TextInputEditText) bindings[5];
        this.otherGenderLayout = (LinearLayout) bindings[6];
        this.genderDetail = (TextInputEditText) bindings[7];
        this.pronouns = (TextInputEditText) bindings[8];
        this.next = (MaterialButton) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSetupProfilePatientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Hands the work to DataBindingUtil, which inflates the layout and returns its binding.
        // attachToParent is passed through unchanged.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_setup_profile_patient, parent, attachToParent);
    }

    @NonNull
    public static FragmentSetupProfilePatientBinding bind(@NonNull View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    /**
     * Sets the lone bit and schedules a pass. There are no child bindings to forward the call to.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions there is nothing to write. The pass only clears the flag under the lock,
     * ending the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
