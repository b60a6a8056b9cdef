/*
 * Binds the screen for entering a provider link: a link input, an error label, a submit button
 * inside a container, and title and subtitle texts. A protected help text string is kept for
 * subclasses. Static inflate helpers build the binding from the
 * fragment_enter_provider_spruce_link layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public abstract class EnterProviderLinkBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Held for subclasses to bind; this class neither sets nor reads it.
   */
  protected String helpText;
  public final EditText linkEditText;
  /**
   * Separate view for error text, so subclasses can show or hide it independently of the input.
   */
  public final TextView errorText;
  public final MaterialButton submitButton;
  public final LinearLayout buttonContainer;
  public final TextView titleText;
  public final TextView subtitleText;

  protected EnterProviderLinkBinding(Object bindingComponent, View root, int localFieldCount, EditText linkEditText, TextView errorText, MaterialButton submitButton, LinearLayout buttonContainer, TextView titleText, TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.linkEditText = linkEditText;
    this.errorText = errorText;
    this.submitButton = submitButton;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Shortcut that passes the default DataBindingComponent to the full overload.
   */
  public static EnterProviderLinkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_enter_provider_spruce_link through inflateInternal. With
   * attachToParent false, the returned root is not added to parent.
   */
  @Deprecated
  public static EnterProviderLinkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enter_provider_spruce_link, parent, attachToParent, bindingComponent);
  }

}
