/*
 * Inflates the reset-password layout into a binding that exposes an email field with its
 * TextInputLayout, a scroll view, a progress bar and a submit button. Callers use inflate, which
 * forwards to inflateWithComponent with the default component. The object returned is the concrete
 * binding the data-binding library registers for fragment_reset_password.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Base binding for the reset-password layout; errorText is the only bound variable, and subclasses
 * apply it through setEmail.
 */
public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final MaterialButton submitButton;

    @Nullable
    protected String errorText;

    /**
     * View arguments are positional and each is stored once in a final field; _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected ResetPasswordFragmentBinding(final Object _bindingComponent, final View _root,
                                           final int _localFieldCount,
                                           final TextInputEditText emailInput,
                                           final TextInputLayout inputLayout,
                                           final ScrollView scrollView,
                                           final MaterialProgressBar progressBar,
                                           final MaterialButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ResetPasswordFragmentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // getDefaultComponent returns null unless the app registered a component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetPasswordFragmentBinding inflateWithComponent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object component) {
        // When attachToRoot is true, the inflated view is added to root; when false, a non-null
        // root only supplies layout parameters. With a null root, nothing is attached and the root
        // view's layout parameters are dropped.
        return (ResetPasswordFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
    }

    public abstract void setEmail(@Nullable String errorText);
}
