/*
 * Gives typed access to the inbox search layout: four guidelines, a results group, empty and hint
 * texts, a progress bar and a fragment container, with a bindable query string. It inflates
 * fragment_inbox_search through the three-argument inflate. That overload passes the default
 * binding component to the deprecated four-argument overload and on to
 * ViewDataBinding.inflateInternal. No setter for query is declared, so a concrete subclass sets
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class InboxSearchBinding extends ViewDataBinding {
  @NonNull
  public final Guideline topGuideline;

  /**
   * resultsGroup is a ConstraintLayout Group, so changing its visibility changes the visibility of
   * every view it references.
   */
  @NonNull
  public final Group resultsGroup;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final Guideline endGuideline;

  /**
   * fragmentContainer is a FragmentContainerView, so its content is a fragment placed there
   * through a FragmentManager rather than views added directly.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Guideline bottomGuideline;

  @Bindable
  protected String query;

  protected InboxSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, Group resultsGroup, TextView emptyText, TextView searchHint,
      Guideline startGuideline, MaterialProgressBar progress, Guideline endGuideline,
      FragmentContainerView fragmentContainer, Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.resultsGroup = resultsGroup;
    this.emptyText = emptyText;
    this.searchHint = searchHint;
    this.startGuideline = startGuideline;
    this.progress = progress;
    this.endGuideline = endGuideline;
    this.fragmentContainer = fragmentContainer;
    this.bottomGuideline = bottomGuideline;
  }

  @NonNull
  public static InboxSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InboxSearchBinding>inflateInternal(inflater, R.layout.fragment_inbox_search, root, attachToRoot, component);
  }
}
