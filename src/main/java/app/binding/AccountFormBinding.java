/*
 * Holds typed references to the views of an account form: dividers, name, email and phone inputs,
 * their error labels, an avatar, a remember checkbox, title and description texts, and a nested
 * LabelBinding3. The abstract class only keeps the views a concrete subclass passes to its
 * constructor, while the ViewDataBinding base manages the root view and the binding component.
 * With no inflate helper here, instances come from such a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AccountFormBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Protected state that subclasses can set or read; nothing in this class reads it.
   */
  protected boolean showError;
  public final View topDivider;
  public final View bottomDivider;
  public final EditText firstNameEdit;
  public final EditText lastNameEdit;
  public final ImageView avatarImage;
  public final CheckBox rememberCheckbox;
  public final ConstraintLayout formLayout;
  public final EditText emailEdit;
  public final TextView emailError;
  public final EditText phoneEdit;
  public final TextView phoneError;
  public final View spacerView;
  public final TextView titleText;
  public final TextView descriptionText;
  /**
   * Despite its name, this field holds a LabelBinding3 instance rather than a plain model object.
   */
  public final LabelBinding3 viewModel;

  /**
   * Forwards the component, root and tracked-field count to ViewDataBinding, then stores each
   * view; because the fields are final, this is the only place they can be set.
   */
  protected AccountFormBinding(Object bindingComponent, View root, int localFieldCount, View topDivider, View bottomDivider, EditText firstNameEdit, EditText lastNameEdit, ImageView avatarImage, CheckBox rememberCheckbox, ConstraintLayout formLayout, EditText emailEdit, TextView emailError, EditText phoneEdit, TextView phoneError, View spacerView, TextView titleText, TextView descriptionText, LabelBinding3 viewModel) {
    super(bindingComponent, root, localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.avatarImage = avatarImage;
    this.rememberCheckbox = rememberCheckbox;
    this.formLayout = formLayout;
    this.emailEdit = emailEdit;
    this.emailError = emailError;
    this.phoneEdit = phoneEdit;
    this.phoneError = phoneError;
    this.spacerView = spacerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.viewModel = viewModel;
  }

}
