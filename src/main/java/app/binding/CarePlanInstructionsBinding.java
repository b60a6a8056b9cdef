/*
 * Binds the care_plan_instructions layout to three variables: a CarePlanInstruction, a
 * ClickHandler and a LayoutInflater. Callers supply them through the abstract setters after
 * calling inflate. Only the root view is exposed as a field, and how each variable reaches the
 * views is left to the subclass that inflateInternal creates.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.CarePlanInstruction;

public abstract class CarePlanInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final View root;

  protected CarePlanInstruction instruction;

  protected com.zalrelin.messenger.utils.ClickHandler helper;

  protected LayoutInflater inflater;

  protected CarePlanInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * Until a caller sets them, the three protected variable fields stay null.
   */
  public abstract void setInstruction(CarePlanInstruction instruction);

  public abstract void setHelper(com.zalrelin.messenger.utils.ClickHandler helper);

  public abstract void setInflater(LayoutInflater inflater);

  @NonNull
  public static CarePlanInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarePlanInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so both overloads build from the same care_plan_instructions layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.care_plan_instructions, root, attachToRoot, component);
  }
}
