/*
 * Abstract binding for the fragment_checkout layout. It holds the image, title, subtitle and total
 * views, the summary, payment and button-row layouts, a progress bar and a submit MaterialButton.
 * It also holds a nested LabelBinding3 for the status area and a nullable heading string. Callers
 * get an instance through inflate, which resolves the layout resource and lets the library pick
 * the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public abstract class FragmentCheckoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout paymentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView totalView;
    @Nullable
    protected String mHeading;
    /**
     * This is the binding of an included layout, not a plain view. It is nullable, so callers must
     * check it before reaching its views.
     */
    @Nullable
    public final LabelBinding3 statusView;

    /**
     * Argument order differs from field order. Three LinearLayouts and three TextViews share
     * types, so a misordered call still compiles.
     */
    protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , MaterialButton submitButton
        , LinearLayout buttonRow
        , TextView titleView
        , TextView subtitleView
        , LinearLayout summaryLayout
        , TextView totalView
        , LinearLayout paymentLayout
        , ProgressBar progressBar
        , LabelBinding3 statusView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRow = buttonRow;
        this.imageView = imageView;
        this.paymentLayout = paymentLayout;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.summaryLayout = summaryLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.totalView = totalView;
        this.statusView = statusView;
    }

    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_checkout and returns the result typed as this class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, bindingComponent);
    }
}
