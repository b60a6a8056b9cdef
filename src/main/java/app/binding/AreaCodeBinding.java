/*
 * Holds the views of the fragment_area_code layout as final fields and offers two static ways to
 * inflate it. The concrete data-binding subclass fills the fields through the constructor. Callers
 * normally use the three-argument inflate, which passes the app-wide default binding component to
 * the four-argument form, and that form calls inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public abstract class AreaCodeBinding extends ViewDataBinding {
  protected String areaCode;

  public final EditText areaCodeInput;

  public final FrameLayout container;

  public final MaterialButton submitButton;

  /**
   * Binding of a nested layout, typed LabelBinding3, so the button bar's views are reached through
   * this object's own fields.
   */
  public final LabelBinding3 buttonBar;

  protected AreaCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText areaCodeInput, FrameLayout container, MaterialButton submitButton,
      LabelBinding3 buttonBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCodeInput = areaCodeInput;
    this.container = container;
    this.submitButton = submitButton;
    this.buttonBar = buttonBar;
  }

  public static AreaCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_area_code, root, attachToRoot, component);
  }
}
