/*
 * Binding base for a row with a TouchThroughTextView, a title, a container and a nested
 * CheckBoxRowBinding inside a ConstraintLayout. It has no inflate helpers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public abstract class TouchThroughRowBinding extends ViewDataBinding {
  /**
   * Protected and set by no method in this class.
   */
  protected String label;

  public final TouchThroughTextView touchThroughText;

  public final LinearLayout container;

  public final CheckBoxRowBinding actionRow;

  public final ConstraintLayout rootLayout;

  public final TextView title;

  /**
   * Parameter names differ from the fields: includedRow is stored as actionRow, and mainLayout is
   * stored as rootLayout.
   */
  protected TouchThroughRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchThroughTextView touchThroughText, LinearLayout container, CheckBoxRowBinding includedRow,
      ConstraintLayout mainLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.touchThroughText = touchThroughText;
    this.container = container;
    this.actionRow = includedRow;
    this.rootLayout = mainLayout;
    this.title = title;
  }
}
