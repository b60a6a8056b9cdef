/*
 * Binding base for the fragment_create_new_or_join_existing_org screen, exposing two chips, a back
 * button and a continue button, a button row, and title and message texts. Screens call the
 * three-argument inflate, which defers to the deprecated four-argument form with the default
 * component. inflateInternal then inflates the layout and returns the subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.zalrelin.messenger.R;

public abstract class CreateOrJoinOrgBinding extends ViewDataBinding {
  protected String label;

  public final Chip primaryChip;

  public final LinearLayout buttonRow;

  public final MaterialButton backButton;

  public final Chip secondaryChip;

  public final MaterialButton continueButton;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * Several parameters share a type: two Chips, two MaterialButtons and two TextViews. Because of
   * this the compiler cannot catch a swapped argument, so the order must follow the declaration.
   */
  protected CreateOrJoinOrgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip primaryChip, LinearLayout buttonRow, MaterialButton backButton, Chip secondaryChip,
      MaterialButton continueButton, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryChip = primaryChip;
    this.buttonRow = buttonRow;
    this.backButton = backButton;
    this.secondaryChip = secondaryChip;
    this.continueButton = continueButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public static CreateOrJoinOrgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, so new calls should go through the three-argument overload.
   */
  @Deprecated
  public static CreateOrJoinOrgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_new_or_join_existing_org, root, attachToRoot, component);
  }
}
