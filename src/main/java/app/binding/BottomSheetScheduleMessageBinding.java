/*
 * Holds the views of the schedule-message bottom sheet and a boolean that an implementing subclass
 * binds into them. Callers get an instance from the static inflate methods, which inflate
 * R.layout.bottom_sheet_schedule_message and return the concrete binding. The constructor only
 * stores the views it is given, so each public field refers to a view inside that one inflated
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.TouchInterceptingFrameLayout;

public abstract class BottomSheetScheduleMessageBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleText;

  public final TouchInterceptingFrameLayout container;

  public final SwitchMaterial scheduleSwitch;

  public final TextView messageText;

  /**
   * Holds the value last handed to setScheduleEnabled; it is protected so the concrete subclass
   * can read it when it writes its bindings.
   */
  protected boolean scheduleEnabled;

  protected BottomSheetScheduleMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TouchInterceptingFrameLayout container,
      SwitchMaterial scheduleSwitch, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.scheduleSwitch = scheduleSwitch;
    this.messageText = messageText;
  }

  public abstract void setScheduleEnabled(boolean scheduleEnabled);

  @NonNull
  public static BottomSheetScheduleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload, so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetScheduleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_schedule_message, root, attachToRoot, component);
  }
}
