/*
 * Holds the four views of a checkable person row and the four nullable variables that a concrete
 * binding fills through the abstract setters. The constructor only stores the views it is handed
 * and passes the local field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Binding of layout item_person_with_subtitle_checkable: a person row with an icon, a check box and
 * a title over a subtitle. ContactRowBinding binds its variables.
 */
public abstract class AbstractDetailBinding extends ViewDataBinding {
  public final ImageView mIcon;
  public final AppCompatCheckBox mCheckBox;
  public final TextView mFirstText;
  public final TextView mSecondText;

  /**
   * These stay null until a subclass's setter stores them, and callers can bind through this type
   * without knowing the concrete class.
   */
  @Nullable
  protected ImageRequest mDetail;
  @Nullable
  protected Boolean mSelected;
  @Nullable
  protected String mTitle;
  @Nullable
  protected String mSubtitle;

  protected AbstractDetailBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView icon, AppCompatCheckBox checkBox, TextView firstText, TextView secondText) {
    super(bindingComponent, root, localFieldCount);
    this.mIcon = icon;
    this.mCheckBox = checkBox;
    this.mFirstText = firstText;
    this.mSecondText = secondText;
  }

  public abstract void setDetail(@Nullable ImageRequest detail);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
