/*
 * Binds a sign-in form in a ScrollView: email and password inputs with their layouts, a
 * remember-me checkbox, sign-in, create-account and reset-password buttons, a biometric image and
 * a progress bar, all passed to LoginFragmentBinding. Each of the three string setters stores a
 * value in an inherited field, sets one dirty bit, notifies its property id and requests a rebind.
 * The setters map as follows: id 86 to password with bit 0x1, id 39 to email with 0x2, and id 16
 * to error with 0x4. executeBindings pushes each value into its view when its bit or the
 * full-invalidation bit 0x8 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

public class SignInBinding extends LoginFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven views are found by id into slots 4 to 10; slots 0 to 3 are the form root, the two
        // inputs and the checkbox, whose tags the constructor clears.
        sViewsWithIds.put(R.id.emailLayout, 4);
        sViewsWithIds.put(R.id.passwordLayout, 5);
        sViewsWithIds.put(R.id.createAccount, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.biometric, 8);
        sViewsWithIds.put(R.id.signIn, 9);
        sViewsWithIds.put(R.id.resetPassword, 10);
    }

    // flags bit0=password bit1=email bit2=error bit3=invalidateAll
    private long dirtyFlags = -1L;
    /**
     * dirtyFlags starts at -1 until the constructor's invalidateAll sets 8, the full-invalidation
     * bit; the array of 11 covers slots 0 to 10.
     */
    public SignInBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (android.widget.CheckBox) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.ScrollView) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                );
        this.rememberMe.setTag(null);
        this.emailInput.setTag(null);
        this.form.setTag(null);
        this.passwordInput.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 86, 39 and 16 route to setError, setPassword and setErrorMessage; any other id
        // returns false.
        if (86 == variableId) {
            setError((String) variable);
        }
        else if (39 == variableId) {
            setPassword((String) variable);
        }
        else if (16 == variableId) {
            setErrorMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorMessage(@Nullable String ErrorMessage) {
        // Stores the value in error and sets 0x4; the requested rebind runs executeBindings, which
        // writes error into rememberMe.
        this.error = ErrorMessage;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies under property id 16, the same id setVariable uses to reach this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPassword(@Nullable String Password) {
        // Stores the value in email and sets 0x2; the next pass writes it into emailInput.
        this.email = Password;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies under property id 39, the id setVariable maps to this setter.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setError(@Nullable String Error) {
        // Stores the value in password and sets 0x1; the next pass writes it into passwordInput.
        this.password = Error;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies under property id 86, the id setVariable maps to this setter.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and zero the flags under the lock, so a setter that runs during this pass leaves
        // its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String passwordJavaLangStringNull = null;
        java.lang.String emailJavaLangStringNull = null;
        java.lang.String errorJavaLangStringNull = null;

        // All three values are read on every pass; the masks below decide which ones reach a view.
        passwordJavaLangStringNull = this.password;
        emailJavaLangStringNull = this.email;
        errorJavaLangStringNull = this.error;

        // 0xc is bit 0x4 or 0x8: after setErrorMessage the flags are 0x4, 0x4 & 0xc = 0x4, so
        // rememberMe gets the error text, while 0x4 & 0x8 = 0 skips the font below.
        if ((dirtyFlags & 0xcL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rememberMe, errorJavaLangStringNull);
        }
        // The checkbox font is applied only on a full invalidation, such as the one at
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.rememberMe, "roboto-regular");
        }
        // 0xa is bit 0x2 or 0x8, so emailInput is written after setPassword or a full
        // invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, emailJavaLangStringNull);
        }
        // 0x9 is bit 0x1 or 0x8: after setError the flags are 0x1, 0x1 & 0x9 = 0x1, and
        // passwordInput gets the value.
        if ((dirtyFlags & 0x9L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, passwordJavaLangStringNull);
        }
    }
}
