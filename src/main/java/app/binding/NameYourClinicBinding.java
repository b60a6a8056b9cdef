/*
 * Binds the clinic-naming screen: a text input, a next button, and hint and helper labels, plus a
 * clinicName string for the concrete subclass. Instances come from the static inflate methods,
 * which inflate R.layout.fragment_name_your_clinic. The constructor only keeps the references it
 * is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrelin.messenger.R;

public abstract class NameYourClinicBinding extends androidx.databinding.ViewDataBinding {
  public final TextInputEditText nameInput;

  public final MaterialButton nextButton;

  public final TextView hintLabel;

  public final TextView helperText;

  /**
   * No setter for clinicName is declared here; the value is held for the concrete subclass.
   */
  protected String clinicName;

  protected NameYourClinicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText nameInput, MaterialButton nextButton, TextView hintLabel,
      TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.nextButton = nextButton;
    this.hintLabel = hintLabel;
    this.helperText = helperText;
  }

  @NonNull
  public static NameYourClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameYourClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_name_your_clinic, root, attachToRoot, component);
  }
}
