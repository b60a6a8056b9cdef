/*
 * Binding base for the care_plan_treatment layout: inflate builds the view tree and its subclass,
 * and the two abstract setters are how callers push a CarePlanTreatment and a variable id into it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.CarePlanTreatment;

/**
 * Binding for the care_plan_treatment layout; the concrete subclass supplies the setters and fills
 * roundedImage and carePlanTreatment.
 */
public abstract class CarePlanTreatmentBinding extends ViewDataBinding {
  protected int mVariableId;

  protected CarePlanTreatment carePlanTreatment;

  public final RoundedImageView roundedImage;

  protected CarePlanTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundedImage = roundedImage;
  }

  public static CarePlanTreatmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarePlanTreatmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.care_plan_treatment, root, attachToRoot, component);
  }

  /**
   * Callers supply the model through this method, since the field is protected and cannot be
   * written directly from outside app.binding.
   */
  public abstract void setCarePlanTreatment(CarePlanTreatment carePlanTreatment);

  public abstract void setVariableId(int variableId);
}
