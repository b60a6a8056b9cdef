/*
 * Holds the views of a screen for joining an organization: join and secondary buttons, a role
 * chip, and title, description and footer texts. It also keeps an organizationName string for
 * subclasses. The constructor only stores each view. Both inflate overloads build
 * fragment_join_existing_organization through ViewDataBinding.inflateInternal and cast the result
 * to this type.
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
import com.google.android.material.chip.Chip;
import com.zalrelin.messenger.R;

public abstract class JoinOrganizationBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton joinButton;
    @NonNull
    public final Chip roleChip;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView footerText;

    protected String organizationName;


    protected JoinOrganizationBinding(
        @NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull MaterialButton joinButton,
        @NonNull Chip roleChip,
        @NonNull MaterialButton secondaryButton,
        @NonNull TextView titleText,
        @NonNull TextView descriptionText,
        @NonNull TextView footerText) {
        // The two MaterialButton arguments and the three TextView arguments share types, so a
        // swapped order compiles but wires the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
            this.joinButton = joinButton;
            this.roleChip = roleChip;
            this.secondaryButton = secondaryButton;
            this.titleText = titleText;
            this.descriptionText = descriptionText;
            this.footerText = footerText;
    }

    @NonNull
    public static JoinOrganizationBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil; root is nullable, so the view may
        // be inflated without a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JoinOrganizationBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not a
        // JoinOrganizationBinding.
        return (JoinOrganizationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_join_existing_organization, root, attachToRoot, bindingComponent);
    }
}
