/*
 * Gives typed access to the patient settings layout and inflates fragment_patient_settings. The
 * view references are passed once to the constructor and kept in final fields. A bindable header
 * string, mHeader, is readable through getHeader but has no setter here, so a concrete subclass
 * assigns it. The three-argument inflate hands the default binding component to the deprecated
 * four-argument overload, which calls ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Base for patient settings with a motion layout, two progress indicators, a list, a status bar protection and
 * four guidelines.
 */
public abstract class PatientSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline topGuideline;

  /**
   * There are two progress views. progress is a ContentLoadingProgressBar, whose show and hide
   * calls wait for a minimum delay and a minimum display time. loadingIndicator is a
   * MaterialProgressBar without that timing.
   */
  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final Guideline startGuideline;

  /**
   * header is the TextView, while the bound string is mHeader; getHeader returns the string, not
   * this view.
   */
  @NonNull
  public final TextView header;

  /**
   * motionLayout is a MotionLayout, so its transitions come from its motion scene and progress
   * rather than from fields in this class.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialProgressBar loadingIndicator;

  @NonNull
  public final View separator;

  @NonNull
  public final DisablePoolEpoxyRecyclerView list;

  @NonNull
  public final Guideline endGuideline;

  /**
   * The status bar protection is a plain View; the layout decides what it covers.
   */
  @NonNull
  public final View statusBarProtection;

  @NonNull
  public final Guideline bottomGuideline;

  @Bindable
  protected String mHeader;

  public String getHeader() {
      return mHeader;
  }

  protected PatientSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, ContentLoadingProgressBar progress, Guideline startGuideline,
      TextView header, MotionLayout motionLayout, MaterialProgressBar loadingIndicator,
      View separator, DisablePoolEpoxyRecyclerView list, Guideline endGuideline, View statusBarProtection,
      Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.progress = progress;
    this.startGuideline = startGuideline;
    this.header = header;
    this.motionLayout = motionLayout;
    this.loadingIndicator = loadingIndicator;
    this.separator = separator;
    this.list = list;
    this.endGuideline = endGuideline;
    this.statusBarProtection = statusBarProtection;
    this.bottomGuideline = bottomGuideline;
  }

  @NonNull
  public static PatientSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatientSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatientSettingsBinding>inflateInternal(inflater, R.layout.fragment_patient_settings, root, attachToRoot, component);
  }
}
