/*
 * Binds the invite detection screen, which holds a MaterialProgressBar and a protected title
 * string. It can inflate the fragment_detect_invite layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class DetectInviteBinding extends androidx.databinding.ViewDataBinding {

  protected String title;
  public final MaterialProgressBar progressBar;

  protected DetectInviteBinding(Object bindingComponent, View root, int localFieldCount, MaterialProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * Delegates to the four-argument overload with the default DataBindingComponent.
   */
  public static DetectInviteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_detect_invite through inflateInternal, attaching the root to parent
   * only when attachToParent is true.
   */
  @Deprecated
  public static DetectInviteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detect_invite, parent, attachToParent, bindingComponent);
  }

}
