/*
 * Declares the care plan screen's views and its four bindable variables for a concrete binding to
 * fill. The constructor only stores the views it is given, the setters are abstract, and the
 * getters return whatever the subclass stored. The static inflate methods build the binding from
 * fragment_care_plan, and the three-argument one uses DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.CarePlanPayload;
import com.zalrelin.messenger.ui.widgets.ObservableNestedScrollView;
import com.zalrelin.messenger.utils.ClickHandler;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The care plan screen's binding (fragment_care_plan): the instructions fill summaryLayout inside
 * summaryCard through the first handler, the treatments fill contentLayout inside footerCard
 * through the second; both lists are built with the bound inflater.
 */
public abstract class CarePlanFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout sectionsLayout;
    /**
     * The header is held as a binding object, not a View, so its own views and variables are
     * reached through it.
     */
    @NonNull
    public final ToolbarBinding6 header;
    @NonNull
    public final View headerShadow;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final ObservableNestedScrollView scrollView;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final CardView footerCard;

    @Bindable
    protected CarePlanPayload.CarePlan mCarePlan;
    @Bindable
    protected LayoutInflater mInflater;
    @Bindable
    protected ClickHandler mFirstHandler;
    @Bindable
    protected ClickHandler mSecondHandler;

    /**
     * Parameters arrive in the order the generated subclass passes them; swapping two of the same
     * type, such as the three LinearLayouts or the two CardViews, would still compile but store
     * the wrong view.
     */
    protected CarePlanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout sectionsLayout, ToolbarBinding6 header, View headerShadow, LinearLayout contentLayout, CardView summaryCard, MaterialProgressBar progressBar, ObservableNestedScrollView scrollView, LinearLayout summaryLayout, CardView footerCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionsLayout = sectionsLayout;
        this.header = header;
        this.headerShadow = headerShadow;
        this.contentLayout = contentLayout;
        this.summaryCard = summaryCard;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.summaryLayout = summaryLayout;
        this.footerCard = footerCard;
    }

    public abstract void setCarePlan(@Nullable CarePlanPayload.CarePlan carePlan);

    @Nullable
    public CarePlanPayload.CarePlan getCarePlan() {
        return mCarePlan;
    }

    public abstract void setInflater(@Nullable LayoutInflater inflater);

    @Nullable
    public LayoutInflater getInflater() {
        return mInflater;
    }

    public abstract void setFirstHandler(@Nullable ClickHandler firstHandler);

    @Nullable
    public ClickHandler getFirstHandler() {
        return mFirstHandler;
    }

    public abstract void setSecondHandler(@Nullable ClickHandler secondHandler);

    @Nullable
    public ClickHandler getSecondHandler() {
        return mSecondHandler;
    }

    @NonNull
    public static CarePlanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarePlanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_care_plan and returns its binding typed as this class;
        // the component is passed through as given and may be null.
        return ViewDataBinding.<CarePlanFragmentBinding>inflateInternal(inflater, R.layout.fragment_care_plan, root, attachToRoot, component);
    }
}
