/*
 * Binds a single-answer question screen: an answer input, an answer label and an included
 * question_subtitle header binding inside a LinearLayout root. Its own work is applying fonts on a
 * full pass (bit 0x4), regular on the input and medium on the label. The included header binding,
 * stored as questionInput, is invalidated with this one, counted in hasPendingBindings and
 * executed at the end of every executeBindings, and it is observed as local field 0. setVariable
 * accepts id 35 for the subtitle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class QuestionFormBinding extends SingleEntryQuestionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The header include lives in root slot 0, and its binding fills slot 3 of 4; no views are
        // located by id, so sViewsWithIds is null.
        sIncludes.setIncludes(0, new String[] {"question_subtitle"}, new int[] {3}, new int[] {R.layout.question_subtitle});
        sViewsWithIds = null;
    }
    private final LinearLayout container;

    // Bit flags marking which bindings still have to be applied.
    private long dirtyFlags = -1;

    public QuestionFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the header binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (ScreenHeaderBinding) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // questionInput holds the included ScreenHeaderBinding; marking it contained routes its
        // rebinds through this binding.
        this.setContainedBinding(this.questionInput);
        this.answerInput.setTag(null);
        this.answerLabel.setTag(null);
        setRootTag(root);
        this.invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        // Invalidating the include too keeps a full pass complete for the header.
        this.questionInput.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (questionInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0 :
                return onChangeHeader((ScreenHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ScreenHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (35 == variableId) {
                setSubtitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-pass bit applies fonts, so they are set after invalidateAll rather than on
        // every rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.answerInput, "roboto-regular");
            FontUtils2.setFont(this.answerLabel, "roboto-medium");
        }
        // The header's bindings run after the fonts, whether or not any local bit was set.
        ViewDataBinding.executeBindingsOn(questionInput);
    }
}
