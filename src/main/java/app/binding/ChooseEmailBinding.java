/*
 * Binds the email-entry screen: an email field, a submit button and an included toolbar, plus a
 * hint string that the concrete subclass pushes into the views. Instances come from the static
 * inflate methods, which inflate R.layout.fragment_choose_email. The constructor only keeps the
 * references it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public abstract class ChooseEmailBinding extends androidx.databinding.ViewDataBinding {
  public final EditText emailField;

  public final MaterialButton submitButton;

  /**
   * The included toolbar has its own binding object, so its views are reached through this field
   * rather than directly from this class.
   */
  public final LabelBinding3 toolbar;

  protected String hint;

  protected ChooseEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailField, MaterialButton submitButton, LabelBinding3 toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  public abstract void setHint(String hint);

  @NonNull
  public static ChooseEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_email, root, attachToRoot, component);
  }
}
