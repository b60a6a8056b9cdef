/*
 * Abstract binding for the saved-message composer header, holding an icon view and a title view.
 * Its static inflate methods create the binding for R.layout.item_saved_message_composer_header.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zalrelin.messenger.R;

public abstract class SavedComposerHeaderBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView iconView;
  public final TextView titleView;
  protected String label;

  protected SavedComposerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView iconView
    , TextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  // Static helper methods for inflating.
  public static SavedComposerHeaderBinding inflate(LayoutInflater inflater,
          ViewGroup root, boolean attachToRoot) {
      // Uses the default DataBindingComponent from DataBindingUtil, so callers without their own
      // component can use this overload.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavedComposerHeaderBinding inflate(LayoutInflater inflater,
          ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      // The cast throws ClassCastException if the binding created for this layout is not a
      // SavedComposerHeaderBinding.
      return (SavedComposerHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.item_saved_message_composer_header, root, attachToRoot, bindingComponent);
  }
}
