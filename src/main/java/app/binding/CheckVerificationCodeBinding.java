/*
 * Abstract data-binding base for a verification-code screen: an input inside a TextInputLayout,
 * submit and resend buttons, and status and help text. Callers create it through the static
 * inflate methods, which inflate the fragment_check_verification_code layout and cast the result
 * to this type. The data binding runtime picks the concrete subclass for that layout.
 */
package app.binding;

import android.view.View;

public abstract class CheckVerificationCodeBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final com.google.android.material.textfield.TextInputEditText codeInput;
    public final com.google.android.material.textfield.TextInputLayout codeLayout;
    public final android.widget.TextView helpText;
    public final com.google.android.material.button.MaterialButton resendButton;
    public final android.widget.TextView statusText;
    public final com.google.android.material.button.MaterialButton submitButton;
    // variables
    protected java.lang.String text;

    protected CheckVerificationCodeBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout codeLayout
        , com.google.android.material.button.MaterialButton submitButton
        , com.google.android.material.textfield.TextInputEditText codeInput
        , com.google.android.material.button.MaterialButton resendButton
        , android.widget.TextView statusText
        , android.widget.TextView helpText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeLayout = codeLayout;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.resendButton = resendButton;
        this.statusText = statusText;
        this.helpText = helpText;
    }

    /**
     * Convenience overload that passes the app-wide default DataBindingComponent, so callers need
     * not supply one. Root may be null; the view is then inflated without a parent and
     * attachToRoot has nothing to attach to.
     */
    public static @androidx.annotation.NonNull CheckVerificationCodeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static CheckVerificationCodeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal returns a generic ViewDataBinding; the cast relies on the runtime
        // mapping this layout to a subclass of this type.
        return (CheckVerificationCodeBinding) inflateInternal(inflater, com.zalrelin.messenger.R.layout.fragment_check_verification_code, root, attachToRoot, component);
    }
}
