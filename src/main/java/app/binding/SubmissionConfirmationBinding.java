/*
 * Binding base for the fragment_submission_confirmation layout, holding a done button, an icon,
 * and title and message views inside a container and a frame. A Visit.SubmissionConfirmation
 * reaches the subclass through setConfirmation, and the class has the protected mConfirmation
 * field to hold it. Inflation runs from the three-argument inflate through the deprecated overload
 * to inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.Visit;

public abstract class SubmissionConfirmationBinding extends ViewDataBinding {
  protected Visit.SubmissionConfirmation mConfirmation;

  public final MaterialButton doneButton;

  public final LinearLayout container;

  public final ImageView iconView;

  public final FrameLayout frame;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * Parameters follow field order. messageText and titleText are both TextViews, so swapping them
   * compiles but stores each view in the other's field.
   */
  protected SubmissionConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton doneButton, LinearLayout container, ImageView iconView,
      FrameLayout frame, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.container = container;
    this.iconView = iconView;
    this.frame = frame;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public static SubmissionConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubmissionConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_submission_confirmation, root, attachToRoot, component);
  }

  /**
   * The only public way to supply the confirmation, since mConfirmation is protected.
   */
  public abstract void setConfirmation(Visit.SubmissionConfirmation confirmation);
}
