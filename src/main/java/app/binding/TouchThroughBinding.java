/*
 * Abstract binding that combines a TouchThroughTextView and a nested CheckBoxRowBinding inside a
 * ConstraintLayout root, plus a subtitle string kept for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public abstract class TouchThroughBinding extends ViewDataBinding {
  @NonNull
  public final TouchThroughTextView text;

  /**
   * checkRow is itself a binding, so the CheckBox and its row texts are reached through
   * checkRow.checkBox, checkRow.title and checkRow.detail.
   */
  @NonNull
  public final CheckBoxRowBinding checkRow;

  @NonNull
  public final ConstraintLayout root;

  protected String subtitle;

  protected TouchThroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchThroughTextView text, CheckBoxRowBinding checkRow, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.checkRow = checkRow;
    this.root = root;
  }
}
