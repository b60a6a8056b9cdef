/*
 * Holds the views of the visit_auto_complete_question layout, a title text, a hint text and an
 * included sub-layout reached through its own binding object, plus a questionText variable for
 * subclasses to bind. inflate resolves the layout and returns the matching binding instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class AutoCompleteQuestionBinding extends ViewDataBinding {

    /**
     * A binding for an included layout rather than a plain view; its own views are reached through
     * its fields.
     */
    @NonNull
    public final ScreenHeaderBinding autoComplete;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    protected String questionText;

    protected AutoCompleteQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ScreenHeaderBinding autoComplete, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.autoComplete = autoComplete;
        this.hintText = hintText;
    }

    @NonNull
    public static AutoCompleteQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Short form that fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutoCompleteQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.visit_auto_complete_question, root, attachToRoot,
                component);
    }

}
