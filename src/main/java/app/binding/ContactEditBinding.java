/*
 * Holds an edit text and a spinner together with a bindable ContactInfo. No setter or inflate
 * method is declared here, so a subclass must supply the constructor arguments and assign contact.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.communication.network.responses.ContactInfo;

public abstract class ContactEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final Spinner picker;

  @Bindable
  protected ContactInfo contact;

  protected ContactEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, Spinner picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.picker = picker;
  }
}
