/*
 * Exposes the views of the fragment_start_video_call layout and a protected title string. The
 * views include a label, a FlexboxLayout of chips with a barrier, hint and subtitle text, an
 * actions row, a nested ToolbarBinding6, an avatar, a progress bar, two buttons, a card with an
 * EditText and a counter, a footer and a recycler list. Instances come only from the inflate
 * factories, and the constructor only stores the views it receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class StartVideoCallBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  /**
   * FlexboxLayout wraps its children onto new lines when they run out of width, so the chips
   * inside can take several rows.
   */
  @NonNull
  public final FlexboxLayout chipLayout;

  /**
   * A Barrier follows the farthest edge of the views it references, so views constrained to
   * chipBarrier move as the chip area grows or shrinks.
   */
  @NonNull
  public final Barrier chipBarrier;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * participantsView holds a ToolbarBinding6 instance rather than a View, so its views are reached
   * through that object.
   */
  @NonNull
  public final ToolbarBinding6 participantsView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialCardView card;

  /**
   * input is a plain EditText, so its contents are read with getText and there is no binding
   * setter for it here.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout footer;

  /**
   * The list is a DisablePoolEpoxyRecyclerView rather than a plain RecyclerView.
   */
  @NonNull
  public final DisablePoolEpoxyRecyclerView list;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * title has no setter declared in this class.
   */
  protected String title;

  protected StartVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, FlexboxLayout chipLayout, Barrier chipBarrier, TextView hint,
      TextView subtitle, LinearLayout actionsLayout, ToolbarBinding6 participantsView,
      ImageView avatar, MaterialProgressBar progressBar, MaterialButton primaryButton,
      MaterialCardView card, EditText input, TextView counter, LinearLayout footer,
      DisablePoolEpoxyRecyclerView list, MaterialButton secondaryButton) {
    // The super call must come first; each final view field below is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.chipLayout = chipLayout;
    this.chipBarrier = chipBarrier;
    this.hint = hint;
    this.subtitle = subtitle;
    this.actionsLayout = actionsLayout;
    this.participantsView = participantsView;
    this.avatar = avatar;
    this.progressBar = progressBar;
    this.primaryButton = primaryButton;
    this.card = card;
    this.input = input;
    this.counter = counter;
    this.footer = footer;
    this.list = list;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public static StartVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed. A non-null root with attachToRoot true adds the new view to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start_video_call, root, attachToRoot, component);
  }
}
