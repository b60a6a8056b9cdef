/*
 * Abstract binding for a layout with these views: title, subtitle, description, price, date and
 * status TextViews, a ScrollView, an actions LinearLayout with a primary MaterialButton, a
 * MaterialProgressBar and a right-side LinearLayout. It also carries a nested ToolbarBinding6
 * header, two ToggleRowBinding panels each paired with a FrameLayout, and nullable status and
 * subtitle strings. It only stores references and defines no inflate method and no setters, so a
 * subclass must supply both the views and any variable handling.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentProfileDetailsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Nullable
    protected String mStatusText;
    @Nullable
    protected String mSubtitleText;
    /**
     * The two panels, their frames and headerInfo are annotated nullable, so callers test them
     * before use.
     */
    @Nullable
    public final ToggleRowBinding leftPanel;
    @Nullable
    public final FrameLayout leftFrame;
    @Nullable
    public final ToolbarBinding6 headerInfo;
    @Nullable
    public final ToggleRowBinding rightPanel;
    @Nullable
    public final FrameLayout rightFrame;

    /**
     * Takes sixteen view arguments, several of them sharing the TextView, ToggleRowBinding or
     * FrameLayout types. The left and right pairs can be swapped without a compile error.
     */
    protected FragmentProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , ScrollView scrollView
        , TextView descriptionView
        , ToolbarBinding6 headerInfo
        , LinearLayout actionsLayout
        , MaterialButton primaryButton
        , TextView priceView
        , TextView dateView
        , TextView statusView
        , MaterialProgressBar progressBar
        , ToggleRowBinding leftPanel
        , FrameLayout leftFrame
        , LinearLayout rightLayout
        , ToggleRowBinding rightPanel
        , FrameLayout rightFrame
        ) {
        // Each argument is copied into the field of the same role; nothing is validated here.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsLayout = actionsLayout;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.rightLayout = rightLayout;
        this.scrollView = scrollView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.leftPanel = leftPanel;
        this.leftFrame = leftFrame;
        this.headerInfo = headerInfo;
        this.rightPanel = rightPanel;
        this.rightFrame = rightFrame;
    }
}
