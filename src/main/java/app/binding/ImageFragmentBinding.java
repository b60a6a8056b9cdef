/*
 * Binding base for the fragment_image layout: a zoomable PhotoView for the picture, a progress
 * bar, cancel and select icons, and a LinearLayout. Inflate with the default component is the
 * normal entry. It forwards to the deprecated overload, which calls inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ImageFragmentBinding extends ViewDataBinding {
  /**
   * Protected and set by no method here, so only subclasses and app.binding classes can write
   * imageUrl.
   */
  protected String imageUrl;

  public final ImageView cancel;

  /**
   * PhotoView is an ImageView subclass that adds pinch zoom and pan, so ordinary ImageView calls
   * also work on it.
   */
  public final PhotoView image;

  public final MaterialProgressBar progress;

  public final ImageView select;

  public final LinearLayout selectParent;

  protected ImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, PhotoView image, MaterialProgressBar progress,
      ImageView select, LinearLayout selectParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.image = image;
    this.progress = progress;
    this.select = select;
    this.selectParent = selectParent;
  }

  public static ImageFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
  }
}
