/*
 * Binding base for the fragment_enter_mobile_number layout, holding the phone entry field and its
 * Material wrapper, a next button, a secure-with-email button, and helper and title texts.
 * Inflation goes from the three-argument inflate to the four-argument one with the default
 * component. That form calls inflateInternal, which builds the views and the subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;

public abstract class EnterMobileNumberBinding extends ViewDataBinding {
  /**
   * Protected and set by no method in this class, so only subclasses and app.binding classes can
   * write it.
   */
  protected String phoneNumber;

  public final TextInputEditText phoneInput;

  /**
   * phoneInputLayout is the TextInputLayout wrapper around phoneInput. Hints and errors are set on
   * the layout, while the typed text is read from phoneInput.
   */
  public final TextInputLayout phoneInputLayout;

  public final MaterialButton nextButton;

  public final MaterialButton secureWithEmail;

  public final TextView helperText;

  public final TextView titleText;

  protected EnterMobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText phoneInput, TextInputLayout phoneInputLayout, MaterialButton nextButton,
      MaterialButton secureWithEmail, TextView helperText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.nextButton = nextButton;
    this.secureWithEmail = secureWithEmail;
    this.helperText = helperText;
    this.titleText = titleText;
  }

  public static EnterMobileNumberBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterMobileNumberBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enter_mobile_number, root, attachToRoot, component);
  }
}
