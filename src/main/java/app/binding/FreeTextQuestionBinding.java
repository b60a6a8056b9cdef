/*
 * Holds view references for a question screen: an included header binding, an answer EditText and
 * a character-count TextView, plus a protected question string. The inflate overloads build the
 * binding from the visit_free_text_question layout. The short form uses the default binding
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class FreeTextQuestionBinding extends ViewDataBinding {

    public final EditText answerInput;

    public final TextView charCount;

    protected String question;

    /**
     * The header is a nested binding for an included layout rather than a plain view, so its own
     * views are reached through it.
     */
    public final ScreenHeaderBinding header;

    protected FreeTextQuestionBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ScreenHeaderBinding header,
            EditText answerInput,
            TextView charCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.answerInput = answerInput;
        this.charCount = charCount;
    }

    public static FreeTextQuestionBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FreeTextQuestionBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot, Object component) {
        // The result of inflateInternal is cast to this type. attachToRoot controls whether the
        // new view is added to root.
        return (FreeTextQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.visit_free_text_question, root, attachToRoot, component);
    }
}
