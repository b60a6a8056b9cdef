/*
 * Binds the visit overview screen: an included header binding, summary and details sections, a
 * rounded avatar, a name label and a Toolbar. inflate loads R.layout.fragment_visit_overview with
 * either the default or a supplied binding component. The constructor keeps each view reference as
 * passed. An ImageRequest and a date string are kept for the concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class VisitOverviewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The header is an included layout with its own binding, so its views are reached through this
   * field.
   */
  public final BaseTitleBinding2 headerInclude;

  public final LinearLayout summarySection;

  public final RoundedImageView avatar;

  public final LinearLayout detailsSection;

  public final TextView nameText;

  public final Toolbar toolbar;

  /**
   * The image request and the title are stored for the subclass; only the title has an
   * abstract setter.
   */
  protected ImageRequest stateHolder;

  protected String overviewDate;

  protected VisitOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding2 headerInclude, LinearLayout summarySection, RoundedImageView avatar,
      LinearLayout detailsSection, TextView nameText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.summarySection = summarySection;
    this.avatar = avatar;
    this.detailsSection = detailsSection;
    this.nameText = nameText;
    this.toolbar = toolbar;
  }

  /**
   * Despite the method's name, its parameter is named for the overviewDate field; that parameter
   * name is the only link between the two shown here.
   */
  public abstract void setTitle(String overviewDate);

  @NonNull
  public static VisitOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VisitOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_visit_overview, root, attachToRoot, component);
  }
}
