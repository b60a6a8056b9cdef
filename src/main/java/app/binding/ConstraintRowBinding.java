/*
 * Abstract binding for a row whose ConstraintLayout root holds a divider, a LinearLayout of
 * actions and a label, with a subtitle string kept for subclasses. Only the constructor is
 * declared here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TextView label;

  protected String subtitle;

  protected ConstraintRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, View divider, LinearLayout actions, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.divider = divider;
    this.actions = actions;
    this.label = label;
  }
}
