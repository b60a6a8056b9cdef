/*
 * Gives typed access to the fragment_enter_provider_mobile_number layout, an edit text inside its
 * TextInputLayout, a continue button and an error text, plus a phoneHint variable. The two inflate
 * overloads differ only in the binding component: the short one supplies the default, and the
 * other passes it straight to the inflater along with the layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;

public abstract class EnterProviderMobileNumberBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextView errorText;

    /**
     * No setter is declared in this class, so only a subclass can assign it.
     */
    protected String phoneHint;

    protected EnterProviderMobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText phoneInput, TextInputLayout phoneLayout, MaterialButton continueButton,
            TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.continueButton = continueButton;
        this.errorText = errorText;
    }

    @NonNull
    public static EnterProviderMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnterProviderMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enter_provider_mobile_number, root,
                attachToRoot, component);
    }

}
