/*
 * Holds direct references to the views of the area-code screen: a search field, two dividers, an
 * error text, an included toolbar binding, a group, a submit button, a progress bar and three text
 * views. Callers create it through inflate and then reach views through the public final fields
 * instead of looking them up by id. Each field is set once in the constructor and never changes
 * afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public abstract class AreaCodeBinding2 extends ViewDataBinding {

    public final android.widget.EditText searchField;

    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    public final View topDivider;

    public final View bottomDivider;

    public final TextView errorText;

    /**
     * This is the binding of an included layout rather than a plain view, so that layout's own
     * views are reached through this object.
     */
    public final ToolbarBinding6 header;

    /**
     * A ConstraintLayout Group lets callers change the visibility of all its referenced views with
     * one call.
     */
    public final Group group;

    public final MaterialButton submitButton;

    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView helpText;

    protected String text;

    protected AreaCodeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText searchField, androidx.constraintlayout.widget.ConstraintLayout layout,
            View topDivider, View bottomDivider, TextView errorText, ToolbarBinding6 header,
            Group group, MaterialButton submitButton, me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar,
            TextView titleText, TextView subtitleText, TextView helpText) {
        // The superclass records the root view and how many observable fields it tracks for change
        // notification.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchField = searchField;
        this.layout = layout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.errorText = errorText;
        this.header = header;
        this.group = group;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.helpText = helpText;
    }

    public static AreaCodeBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Same path as the other overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static AreaCodeBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast relies on fragment_area_code_new being bound to this class; with attachToRoot
        // true the inflated view is added to root.
        return (AreaCodeBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_area_code_new, root, attachToRoot, component);
    }

}
