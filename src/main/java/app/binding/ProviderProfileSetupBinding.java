/*
 * Holds the views of the provider profile setup screen, with a bindable profileTitle. The views
 * are name, email and phone text inputs, each with a TextInputLayout, plus a save button and
 * header and footer texts. The constructor copies each view argument into the public final field
 * of the same name. inflate supplies the default binding component to inflateWithComponent, which
 * inflates fragment_setup_provider_profile through inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;

public abstract class ProviderProfileSetupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @Bindable
    protected String profileTitle;

    protected ProviderProfileSetupBinding(Object component, View root, int localFieldCount,
            TextInputEditText nameInput,
            TextInputLayout nameLayout,
            TextInputEditText emailInput,
            TextInputLayout emailLayout,
            MaterialButton saveButton,
            TextView headerText,
            TextView footerText,
            TextInputEditText phoneInput,
            TextInputLayout phoneLayout) {
        // The base constructor runs first, so the view fields are assigned only after the root and
        // local field count are set up.
        super(component, root, localFieldCount);
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.saveButton = saveButton;
        this.headerText = headerText;
        this.footerText = footerText;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
    }

    @NonNull
    public static ProviderProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Use this overload in normal code; it reads DataBindingUtil.getDefaultComponent on each
        // call.
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes an explicit component and is marked deprecated in favour of the
     * three-argument form.
     */
    @NonNull
    @Deprecated
    public static ProviderProfileSetupBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setup_provider_profile, parent, attachToParent, component);
    }
}
