/*
 * Gives callers a ViewBinding for a layout whose views are reached only through its root. bind
 * wraps the view, and getRoot returns that same view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that only wraps its root view.
 */
public final class RootOnlyBinding implements ViewBinding {
  @NonNull private final View rootView;

  private RootOnlyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static RootOnlyBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new  RootOnlyBinding(rootView);
  }
}
