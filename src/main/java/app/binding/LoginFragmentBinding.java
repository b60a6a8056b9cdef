/*
 * A subclass is created when inflate or inflateWithComponent builds the layout, receiving every
 * view through the protected constructor, and callers then use it only through this type. The
 * three abstract setters are implemented by that subclass, and the protected email, password and
 * error strings are where it can keep their values.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Base for fragment_account_login. Exposes the form views, and the email, password and error strings
 * are set through the abstract setters.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {

    /**
     * Declared for subclasses; this class neither reads nor assigns these three strings.
     */
    protected String email;
    protected String password;
    protected String error;
    public final ImageView logo;
    public final CheckBox rememberMe;
    public final MaterialButton forgotPasswordButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final ScrollView form;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    /**
     * Comes from the materialprogressbar library rather than the platform ProgressBar.
     */
    public final MaterialProgressBar progressBar;
    public final MaterialButton loginButton;
    public final MaterialButton signUpButton;
    protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logo
        , CheckBox rememberMe
        , MaterialButton forgotPasswordButton
        , TextInputEditText emailInput
        , TextInputLayout emailLayout
        , ScrollView form
        , TextInputEditText passwordInput
        , TextInputLayout passwordLayout
        , MaterialProgressBar progressBar
        , MaterialButton loginButton
        , MaterialButton signUpButton
    ) {
        // The base class receives the component, root and field count before the eleven view
        // references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.rememberMe = rememberMe;
        this.forgotPasswordButton = forgotPasswordButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.form = form;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
    }
    /**
     * Uses DataBindingUtil's default component.
     */
    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for fragment_account_login is
        // not a subclass of this type.
        return (LoginFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_login, root, attachToRoot, component);
    }

    /**
     * These three setters are abstract, so which field and view each one updates is decided by the
     * subclass.
     */
    public abstract void setPassword(String email);

    public abstract void setError(String password);

    public abstract void setErrorMessage(String error);
}
