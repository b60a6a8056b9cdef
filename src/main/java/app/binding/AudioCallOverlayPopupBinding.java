/*
 * Binding base for the content_audio_call_overlay_popup layout, whose only referenced view is a
 * ComposeView, so the popup's content is drawn by Compose rather than by classic views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class AudioCallOverlayPopupBinding extends ViewDataBinding {
  /**
   * Protected and set by no method in this class, so only subclasses and classes in app.binding
   * can write the title.
   */
  protected String mTitle;

  public final ComposeView composeView;

  protected AudioCallOverlayPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  public static AudioCallOverlayPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioCallOverlayPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_audio_call_overlay_popup, root, attachToRoot, component);
  }
}
