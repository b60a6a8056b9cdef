/*
 * Binding base for the visit_question_section layout that exposes its question text view and keeps
 * a title string for subclasses. The three-argument inflate passes the library's default binding
 * component to the four-argument one, which inflates the layout resource through inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class VisitQuestionSectionBinding extends ViewDataBinding {
    public final TextView questionText;

    protected String title;

    protected VisitQuestionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            TextView questionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionText = questionText;
    }

    public static VisitQuestionSectionBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VisitQuestionSectionBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflateInternal(inflater, R.layout.visit_question_section, root, attachToRoot, component);
    }
}
