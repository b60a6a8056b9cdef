/*
 * Abstract base for the multichoice-question layout binding. It keeps the root LinearLayout and
 * two text views supplied by a concrete subclass, and its static inflate methods build that
 * binding from R.layout.visit_multichoice_question.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class MultichoiceQuestionBinding extends ViewDataBinding {

    protected String note;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    protected MultichoiceQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        , TextView titleView
        , TextView valueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @NonNull
    public static MultichoiceQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MultichoiceQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable  Object component) {
        // inflateInternal inflates the layout into parent, attaching only when attachToParent is
        // true, and returns the binding created for its root.
        return ViewDataBinding.<MultichoiceQuestionBinding>inflateInternal(inflater, R.layout.visit_multichoice_question, parent, attachToParent, component);
    }

}
