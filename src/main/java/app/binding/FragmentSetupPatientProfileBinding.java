/*
 * Abstract binding for a form layout. It has phone, email, first-name, last-name and date-of-birth
 * TextInputEditTexts, each inside its TextInputLayout, and a gender AutoCompleteTextView in its
 * own layout. It also has helper and footer TextViews, a continue MaterialButton, a form
 * LinearLayout and a nullable error-text string. The constructor copies all sixteen view arguments
 * into public final fields, and five of those fields are declared after it. Java still requires
 * each final field to be assigned exactly once there. The inflate pair resolves the layout
 * resource and returns the binding the library builds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;

public abstract class FragmentSetupPatientProfileBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MaterialButton continueButton;
    @NonNull
    public final TextInputEditText dobInput;
    @NonNull
    public final TextInputLayout dobLayout;
    @NonNull
    public final AutoCompleteTextView genderInput;
    @NonNull
    public final TextInputLayout genderLayout;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @Nullable
    protected String mErrorText;
    @Nullable
    public final TextView footerText;

    /**
     * Inputs and their layouts arrive in pairs, in an order fixed by the subclass's call that
     * differs from the field order. Most arguments share the TextInputEditText or TextInputLayout
     * type, so a swapped pair compiles without warning.
     */
    protected FragmentSetupPatientProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText phoneInput
        , TextInputLayout phoneLayout
        , TextInputEditText firstNameInput
        , TextInputLayout firstNameLayout
        , AutoCompleteTextView genderInput
        , TextInputLayout genderLayout
        , TextInputEditText dobInput
        , TextInputLayout dobLayout
        , LinearLayout formLayout
        , TextInputEditText lastNameInput
        , TextInputLayout lastNameLayout
        , MaterialButton continueButton
        , TextInputEditText emailInput
        , TextInputLayout emailLayout
        , TextView helperText
        , TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.dobInput = dobInput;
        this.dobLayout = dobLayout;
        this.genderInput = genderInput;
        this.genderLayout = genderLayout;
        this.helperText = helperText;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.footerText = footerText;
        // These five fields are declared below the constructor. Their position in the class body
        // does not matter for final-field assignment.
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.formLayout = formLayout;
    }

    @NonNull
    public final TextInputEditText firstNameInput;
    /**
     * Unlike firstNameInput, the last-name fields, firstNameLayout and formLayout are marked
     * nullable, as is footerText.
     */
    @Nullable
    public final TextInputEditText lastNameInput;
    @Nullable
    public final TextInputLayout firstNameLayout;
    @Nullable
    public final TextInputLayout lastNameLayout;
    @Nullable
    public final LinearLayout formLayout;

    @NonNull
    public static FragmentSetupPatientProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSetupPatientProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_setup_patient_profile with the given binding component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setup_patient_profile, root, attachToRoot, bindingComponent);
    }
}
