/*
 * Abstract data-binding base for the main navigation screen: a bottom navigation bar, a Compose
 * host view, a fragment container, and a speed-dial button with its overlay layout and a
 * FrameLayout. The only bindable variable is label, and concrete subclasses own all binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

public abstract class MainNavBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final SpeedDialOverlayLayout speedDialOverlay;

  @Nullable
  protected String label;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the life
   * of the binding. The first three arguments go to ViewDataBinding unchanged, with
   * _localFieldCount giving how many observable fields the subclass tracks. Arguments are
   * positional, so two views of the same type passed in the wrong order would compile but bind the
   * wrong views.
   */
  protected MainNavBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, final BottomNavigationView bottomNav,
      final ComposeView composeView, final FragmentContainerView fragmentContainer,
      final SpeedDialView speedDial, final FrameLayout overlayContainer,
      final SpeedDialOverlayLayout speedDialOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.composeView = composeView;
    this.fragmentContainer = fragmentContainer;
    this.speedDial = speedDial;
    this.overlayContainer = overlayContainer;
    this.speedDialOverlay = speedDialOverlay;
  }
}
