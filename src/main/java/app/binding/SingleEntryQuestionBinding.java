/*
 * Holds an answer input, its label and the binding of an included header layout, plus a subtitle
 * string for subclasses. The two inflate overloads build visit_single_entry_question through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class SingleEntryQuestionBinding extends ViewDataBinding {

    /**
     * Holds a ScreenHeaderBinding, the binding of an included layout, not an input view.
     */
    @NonNull
    public final ScreenHeaderBinding questionInput;
    @NonNull
    public final EditText answerInput;
    @NonNull
    public final TextView answerLabel;

    protected String subtitle;


    protected SingleEntryQuestionBinding(
        @NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull ScreenHeaderBinding questionInput,
        @NonNull EditText answerInput,
        @NonNull TextView answerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
            this.questionInput = questionInput;
            this.answerInput = answerInput;
            this.answerLabel = answerLabel;
    }

    @NonNull
    public static SingleEntryQuestionBinding inflate(@NonNull LayoutInflater inflater,
    @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil; root must be non-null here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SingleEntryQuestionBinding inflate(@NonNull LayoutInflater inflater,
    @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not a
        // SingleEntryQuestionBinding.
        return (SingleEntryQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.visit_single_entry_question, root, attachToRoot, bindingComponent);
    }
}
