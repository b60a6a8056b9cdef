/*
 * Declares the base binding for a joining confirmation screen: a logo, three Material buttons, a
 * title and a message, plus a bindable ConfirmationScreen that a subclass applies through the
 * abstract setter. Both static inflate helpers end in inflateInternal on the fixed
 * fragment_you_are_joining layout, and the short form supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.domain.apollo.fragment.ConfirmationScreen;

public abstract class YouAreJoiningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton connectDifferentClinic;

  @NonNull
  public final MaterialButton createPractice;

  @NonNull
  public final MaterialButton viewDetailsButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected ConfirmationScreen confirmationScreen;

  protected YouAreJoiningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, MaterialButton connectDifferentClinic, MaterialButton createPractice,
      MaterialButton viewDetailsButton, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.connectDifferentClinic = connectDifferentClinic;
    this.createPractice = createPractice;
    this.viewDetailsButton = viewDetailsButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * The parameter is nullable, so a subclass can receive null when no screen is set.
   */
  public abstract void setConfirmationScreen(@Nullable ConfirmationScreen confirmationScreen);

  @NonNull
  public static YouAreJoiningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component may be null if the app registered none.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YouAreJoiningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type argument casts the inflated layout's binding to this class, and attachToParent
    // decides whether the root is added to parent.
    return ViewDataBinding.<YouAreJoiningBinding>inflateInternal(inflater, R.layout.fragment_you_are_joining, parent, attachToParent, component);
  }
}
