/*
 * Concrete binding for a free-text question layout: a root LinearLayout, a character count, an
 * answer input and an included header. mapBindings fills a four-slot array, which the private
 * constructor splits into the superclass's views. The dirtyFlags mask records pending work:
 * invalidateAll and header changes set bits, and executeBindings consumes them. On a full rebind
 * it applies fonts, then it runs the header's own bindings.
 */
package app.binding;

import android.view.View;
import com.zalrelin.messenger.utils.FontUtils2;

public class QuestionBinding2  extends FreeTextQuestionBinding {

    private  static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private  static final  android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots match the count given to mapBindings; view 0 includes question_subtitle, and
        // that binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"question_subtitle"}
            , new int[] {3}
            , new int[] { com.zalrelin.messenger.R.layout.question_subtitle});
        // Null here means no view is looked up by id; every view comes from the binding tags.
        sViewsWithIds = null;
    }




    private final  android.widget.LinearLayout rootLayout;

        public QuestionBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the header, which onFieldChange routes to
        // onChangeIncludedBinding.
        super(bindingComponent, root, 1
            , (ScreenHeaderBinding) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included header binding to this one as its container.
        setContainedBinding(this.header);
        this.answerInput.setTag(null);
        this.charCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public  boolean hasPendingBindings() {
            synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
            // A clean parent still reports pending work while the header has unapplied changes.
            if (this.header.hasPendingBindings()) {
                return true;
            }
        return false;
    }


    @Override
    public void invalidateAll() {

        synchronized(this) {
            // Replaces the mask with the full-rebind bit instead of ORing it in, and then
            // invalidates the header as well.
            dirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ScreenHeaderBinding) object, fieldId);

        }
        return false;
    }
    private boolean onChangeIncludedBinding(ScreenHeaderBinding includedBinding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public  boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setSubtitle((java.lang.String) variable);
            return true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(@androidx.annotation.Nullable java.lang.String Subtitle) {
        this.question = Subtitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits for the next one. Example: 0x4 from invalidateAll plus 0x1 from a
            // header change gives 0x5; the 0x4 test passes and the fonts are applied.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            FontUtils2.setFont(this.answerInput, "roboto-regular");
            FontUtils2.setFont(this.charCount, "roboto-medium");
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
    }
    // 0x1: included header changed, 0x4: full rebind requested
    private  long dirtyFlags = 0xffffffffffffffffL;
}
