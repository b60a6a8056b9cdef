/*
 * Abstract binding for a toolbar above a ViewPager2 inside a FrameLayout, with a label and a title
 * variable. Callers change the title through the abstract setTitle, which the subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarPagerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A ViewPager2 shows nothing until an adapter is set on it, and this binding sets none.
   */
  @NonNull
  public final ViewPager2 pager;

  protected String title;

  protected ToolbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView label, MaterialToolbar toolbar, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  /**
   * Abstract, so how the title reaches label or toolbar is decided by the implementing subclass.
   */
  public abstract void setTitle(String title);
}
