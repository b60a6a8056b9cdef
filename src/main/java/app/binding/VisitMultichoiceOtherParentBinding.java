/*
 * Abstract data-binding base for the visit_multichoice_other_parent layout, with one text view
 * exposed as label and a protected string; the constructor stores the view it receives as
 * titleView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class VisitMultichoiceOtherParentBinding extends ViewDataBinding {

  public final TextView label;

  protected String text;

  protected VisitMultichoiceOtherParentBinding(Object component, View view, int viewCount, TextView titleView) {
    super(component, view, viewCount);
    this.label = titleView;
  }

  /**
   * Delegates to the overload below with the default component from DataBindingUtil.
   */
  @NonNull
  public static VisitMultichoiceOtherParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that inflates the layout through inflateInternal and casts the result to
   * this type.
   */
  @NonNull
  @Deprecated
  public static VisitMultichoiceOtherParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VisitMultichoiceOtherParentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.visit_multichoice_other_parent, root, attachToRoot, component);
  }
}
