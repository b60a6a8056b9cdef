/*
 * Binds the audio player screen: it keeps an included CardBinding and a FrameLayout container. It
 * can inflate the fragment_audio_player layout through the data binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zalrelin.messenger.R;

public abstract class AudioPlayerBinding extends androidx.databinding.ViewDataBinding {

  protected String title;
  /**
   * Binding of the included layout, which gives typed access to that layout's views.
   */
  public final CardBinding contentInclude;
  public final FrameLayout container;

  protected AudioPlayerBinding(Object bindingComponent, View root, int localFieldCount, CardBinding contentInclude, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.contentInclude = contentInclude;
    this.container = container;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, so callers need no component of
   * their own.
   */
  public static AudioPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_audio_player through inflateInternal. When attachToParent is true,
   * the root is added to parent, as LayoutInflater does.
   */
  @Deprecated
  public static AudioPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_player, parent, attachToParent, bindingComponent);
  }

}
