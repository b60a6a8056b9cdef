/*
 * Binding base for the fragment_numbers_to_ring layout: a container, a save button, a content
 * frame, a loading spinner and a nested LabelBinding3 button bar. The three-argument inflate
 * supplies the default component to the deprecated overload. That overload has inflateInternal
 * inflate the layout and build the subclass that fills these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public abstract class RalriRoBinding extends ViewDataBinding {
  protected String ringNumber;

  public final LinearLayout container;

  public final MaterialButton saveButton;

  public final FrameLayout contentFrame;

  /**
   * A plain ProgressBar, unlike the MaterialProgressBar used by other bindings in this package.
   */
  public final ProgressBar loadingIndicator;

  /**
   * Nested binding, so the bar's views are reached through ringButtonBar's own fields rather than
   * through this class.
   */
  public final LabelBinding3 ringButtonBar;

  protected RalriRoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MaterialButton saveButton, FrameLayout contentFrame,
      ProgressBar loadingIndicator, LabelBinding3 ringButtonBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.saveButton = saveButton;
    this.contentFrame = contentFrame;
    this.loadingIndicator = loadingIndicator;
    this.ringButtonBar = ringButtonBar;
  }

  public static RalriRoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RalriRoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_numbers_to_ring, root, attachToRoot, component);
  }
}
