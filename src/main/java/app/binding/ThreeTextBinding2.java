/*
 * Holds three TextViews and one string for each. Each string is read through a public getter and
 * written only through an abstract setter that a subclass implements. The constructor stores the
 * views as given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class ThreeTextBinding2 extends androidx.databinding.ViewDataBinding {
  public final TextView firstView;

  public final TextView secondView;

  public final TextView thirdView;

  protected String firstLabel;

  /**
   * Returns null unless the subclass has stored a value; the other two getters work the same way.
   */
  public String getFirstLabel() {
      return firstLabel;
  }

  protected String secondLabel;

  public String getSecondLabel() {
      return secondLabel;
  }

  protected String thirdLabel;

  public String getThirdLabel() {
      return thirdLabel;
  }

  protected ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstView, TextView secondView, TextView thirdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  public abstract void setFirstLabel(String firstLabel);

  public abstract void setSecondLabel(String secondLabel);

  public abstract void setThirdLabel(String thirdLabel);
}
