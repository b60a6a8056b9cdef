/*
 * Exposes the eight views of the fragment_account_two_fa layout as final fields. Instances come
 * from inflate, which hands the layout resource to the data binding runtime so that it builds the
 * concrete binding for that layout. The three-argument inflate is the usual entry point: it fills
 * in the process-wide default binding component and defers to the four-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class AccountTwoFaBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final MaterialButton cancelButton;

    /**
     * The concrete binding calls this once it has located each view. The fields are final, so the
     * same view objects serve for the life of the binding and callers may keep references to them.
     */
    protected AccountTwoFaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextInputEditText inputField, TextInputLayout inputLayout, MaterialButton submitButton, ScrollView scrollView, MaterialProgressBar progressBar, TextView messageView, MaterialButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static AccountTwoFaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever was last passed to
        // DataBindingUtil.setDefaultComponent, and it is null when nothing was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccountTwoFaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root. When
        // attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<AccountTwoFaBinding>inflateInternal(inflater, R.layout.fragment_account_two_fa, root, attachToRoot, component);
    }
}
