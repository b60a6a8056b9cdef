/*
 * Abstract data-binding base for a contact row: it holds seven views, among them a long-press
 * container, an icon and several text views, plus four protected model fields. The constructor
 * only stores the views it is given; no code here reads or writes the model fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ContactRowBinding2 extends ViewDataBinding {

  public final ImageView iconView;
  public final FrameLayout contentFrame;
  public final LinearLayout contentLayout;
  public final TextView primaryText;
  public final LongPressConstraintLayout pressLayout;
  public final TextView nameText;
  public final TextView detailText;

  protected ImageRequest statusModel;

  protected String statusText;

  protected CharSequence captionText;

  protected String contactModel;

  protected ContactRowBinding2(Object component, View view, int viewCount, ImageView iconView, FrameLayout contentFrame, LinearLayout contentLayout, TextView primaryText, LongPressConstraintLayout pressLayout, TextView nameText, TextView detailText) {
    super(component, view, viewCount);
    this.iconView = iconView;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.primaryText = primaryText;
    this.pressLayout = pressLayout;
    this.nameText = nameText;
    this.detailText = detailText;
  }
}
