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
 * Base for fragment_account_login. Exposes the form views, and the three hint and title strings
 * are set through the abstract setters.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {

    protected String emailHint;
    protected String passwordHint;
    protected String title;
    public final ImageView logo;
    public final CheckBox rememberMe;
    public final MaterialButton forgotPassword;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final ScrollView form;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final MaterialProgressBar progress;
    public final MaterialButton signIn;
    public final MaterialButton signUp;
    /**
     * The argument order is fixed. A subclass must pass the views in this exact sequence.
     */
    protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logo
        , CheckBox rememberMe
        , MaterialButton forgotPassword
        , TextInputEditText emailInput
        , TextInputLayout emailLayout
        , ScrollView form
        , TextInputEditText passwordInput
        , TextInputLayout passwordLayout
        , MaterialProgressBar progress
        , MaterialButton signIn
        , MaterialButton signUp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.rememberMe = rememberMe;
        this.forgotPassword = forgotPassword;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.form = form;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.progress = progress;
        this.signIn = signIn;
        this.signUp = signUp;
    }
    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default DataBindingComponent. attachToRoot follows the usual
        // LayoutInflater meaning.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes fragment_account_login produces a LoginFragmentBinding. Any other
        // layout would fail at runtime.
        return (LoginFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_login, root, attachToRoot, component);
    }

    public abstract void setEmailHint(String emailHint);

    public abstract void setPasswordHint(String passwordHint);

    public abstract void setTitle(String title);
}
