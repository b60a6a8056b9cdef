/*
 * Binds a care plan treatment row by pulling its views out of the inflated layout and holding the
 * treatment variable. On each binding pass it writes the treatment's name and sig into two text
 * views and applies fonts. Setters record what changed in dirtyFlags and request a rebind, and
 * executeBindings later consumes those bits to decide which views to touch.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalrelin.messenger.communication.network.responses.CarePlanTreatment;

import com.zalrelin.messenger.R;

import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CarePlanTreatmentBinding2 extends CarePlanTreatmentBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the image view is looked up by id, and it lands in slot 4 of the five-slot bindings
    // array; mapBindings fills slots 0 to 3 from the layout itself.
    sViewsWithIds.put(R.id.image, 4);
  }

  private final LinearLayout rootLayout;

  private final TextView nameView;

  private final TextView prefixView;

  private final TextView sigView;

  /**
   * This starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4,
   * the full-rebind bit.
   */
  private long dirtyFlags = -1L;

  public CarePlanTreatmentBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CarePlanTreatmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView = (TextView) bindings[1];
    this.nameView.setTag(null);
    this.prefixView = (TextView) bindings[2];
    this.prefixView.setTag(null);
    this.sigView = (TextView) bindings[3];
    this.sigView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids other than 20 and 104 return false and change nothing.
    if (20 == variableId) {
      setCarePlanTreatment((CarePlanTreatment) variable);
    }
    else if (104 == variableId) {
      setVariableId((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCarePlanTreatment(CarePlanTreatment CarePlanTreatment) {
    this.carePlanTreatment = CarePlanTreatment;
    // The bit is set under the same lock that executeBindings uses to read and clear the flags, so
    // a change made during a pass is kept for the next one.
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  /**
   * The variable is only stored: it sets no dirty bit, so it never causes a rebind.
   */
  @Override
  public void setVariableId(int variableId) {
    this.mVariableId = variableId;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CarePlanTreatment CarePlanTreatment = carePlanTreatment;
    java.lang.String CarePlanTreatmentName = null;
    java.lang.String CarePlanTreatmentSig = null;

    // 0x5 is the treatment bit 0x1 or the full-rebind bit 0x4. A null treatment leaves both
    // strings null, so the two views are cleared.
    if ((dirtyFlags & 0x5L) != 0) {
        if (CarePlanTreatment != null) {
          CarePlanTreatmentName = CarePlanTreatment.name;
          CarePlanTreatmentSig = CarePlanTreatment.sig;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, CarePlanTreatmentName);
      TextViewBindingAdapter.setText(this.sigView, CarePlanTreatmentSig);
    }
    // Fonts depend on no variable, so they are applied only on a full rebind, such as the first
    // pass after construction; prefixView gets a font here but no text.
    if ((dirtyFlags & 0x4L) != 0) {
      FontUtils2.setFont(this.nameView, "roboto-medium");
      FontUtils2.setFont(this.prefixView, "roboto-regular");
      FontUtils2.setFont(this.sigView, "roboto-regular");
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
