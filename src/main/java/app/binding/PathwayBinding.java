/*
 * Binds a ScreenPage view model and an optional click listener onto a screen with a header label,
 * a body label, a bottom button and an action button, and hosts an included toolbar binding. The
 * view model is read through getBottomButtonTitle, getBody and getContentHeaderTitle, and the body
 * through getButton and getText, each step guarded for null. Setters and the toolbar raise bits in
 * mDirtyFlags. executeBindings reads and clears them, computes only the groups whose bits are set,
 * writes the views, then runs the toolbar's pending bindings. The action button is hidden when the
 * body has no tappable text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;

import app.questionnaire.ScreenBody;
import app.questionnaire.ScreenPage;
import app.questionnaire.TappableText;

@SuppressWarnings("unchecked")
public class PathwayBinding extends VisitTriageScreenBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. Slot 5 is the included toolbar_pathway layout under the root at
        // index 0, and its binding object fills that slot in place of a view.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_pathway"},
            new int[] {5},
            new int[] {com.zalrelin.messenger.R.layout.toolbar_pathway});
        sViewsWithIds = new SparseIntArray();
        // The content layout has an id but no expression, so it is mapped by id to slot 6.
        sViewsWithIds.put(com.zalrelin.messenger.R.id.content, 6);

    }
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    private final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    private final android.widget.TextView primaryLabel;
    @NonNull
    private final android.widget.TextView secondaryLabel;
    // listeners
    private OnClickListenerWrapper clickListenerWrapper;
    private long mDirtyFlags = -1L;
    public PathwayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PathwayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, used by the included toolbar binding,
        // whose changes reach onFieldChange with id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (ToolbarBinding7) bindings[5]
            );
        this.button.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.primaryLabel = (android.widget.TextView) bindings[1];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (android.widget.TextView) bindings[2];
        this.secondaryLabel.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // One id selects the view model and the other the click listener; any other id returns
        // false.
        if (119 == variableId) {
            setViewModel((ScreenPage) variable);
        }
        else if (120 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScreenPage ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model and lies in the 0xa mask, which recomputes all text and
            // the action button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.onClickListener = OnClick;
        synchronized(this) {
            // Bit 0x4 marks the listener and lies in the 0xc mask, which rewires the action
            // button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies in both the 0xa and 0xc masks, and on its
                // own it triggers the font setup.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, because this binding's own refresh writes none of the
        // toolbar's views.
        includedBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((ToolbarBinding7) object, fieldId);
        }
        return false;
    }

    private boolean onChildChanged(ToolbarBinding7 childBinding, int childBindingId) {
        // Only childBindingId 0 sets bit 0x1 and returns true; any other id marks nothing and
        // returns false.
        if (childBindingId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ScreenPage viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.bottomButtonTitle
        java.lang.String viewModelBottomButtonTitle = null;
        // viewModel.body.tappableText.text
        java.lang.String viewModelBodyTappableTextText = null;
        // viewModel.body
        ScreenBody viewModelBody = null;
        // viewModel.body.tappableText
        TappableText viewModelBodyTappableText = null;
        // viewModelBody != null
        boolean viewModelBodyJavaLangObjectNull = false;
        // viewModel.body.tappableText == null ? View.GONE : View.VISIBLE
        int integerTrueViewModelBodyTappableTextInteger2C10 = 0;
        // viewModel.contentHeaderTitle
        java.lang.String viewModelContentHeaderTitle = null;
        // viewModel.body.tappableText == null
        boolean viewModelBodyTappableTextJavaLangObjectNull1 = false;
        // viewModel.body.title
        java.lang.String viewModelBodyTitle = null;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        android.view.View.OnClickListener onClickListener = null;
        OnClickListenerWrapper onClickBoundListenerWrapper = null;

        // Example: setOnClick alone leaves the flags at 0x4, and 0x4 & 0xc is nonzero, so only
        // this listener block runs and the view model block below is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

                // read onClick
                onClickListener = this.onClickListener;


                // read onClick != null
                onClickJavaLangObjectNull = (onClickListener) != (null);


                if (onClickJavaLangObjectNull) {


                    // A null listener skips wrapping, which leaves onClickBoundListenerWrapper
                    // null, so the button's listener is cleared further down.
                    if (clickListenerWrapper == null) { clickListenerWrapper = new OnClickListenerWrapper(); }
                    // setValue returns the wrapper itself when the listener is non-null.
                    onClickBoundListenerWrapper = clickListenerWrapper.setValue(onClickListener);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read viewModel
                viewModel = this.viewModel;


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                // With a null view model the title, body and header stay null, and the labels are
                // written with null.
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.bottomButtonTitle
                    viewModelBottomButtonTitle = viewModel.getBottomButtonTitle();
                    // read viewModel.body
                    viewModelBody = viewModel.getBody();
                    // read viewModel.contentHeaderTitle
                    viewModelContentHeaderTitle = viewModel.getContentHeaderTitle();
                }


                // read viewModel.body != null
                viewModelBodyJavaLangObjectNull = (viewModelBody) != (null);


                // Body fields are read only when a body exists, so a view model without a body
                // yields a null tappable text and a hidden action button.
                if (viewModelBodyJavaLangObjectNull) {




                    // read viewModel.body.tappableText
                    viewModelBodyTappableText = viewModelBody.getButton();
                    // read viewModel.body.title
                    viewModelBodyTitle = viewModelBody.getText();
                }


                // read viewModel.body.tappableText == null
                viewModelBodyTappableTextJavaLangObjectNull1 = (viewModelBodyTappableText) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    // Example: when getButton() returns null, bit 0x20 is set in the local copy
                    // and the button becomes GONE; a non-null TappableText sets bit 0x10 and gives
                    // VISIBLE.
                    if(viewModelBodyTappableTextJavaLangObjectNull1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.body.tappableText == null ? View.GONE : View.VISIBLE
                integerTrueViewModelBodyTappableTextInteger2C10 = ((viewModelBodyTappableTextJavaLangObjectNull1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // The tappable text's string is read only when it exists; otherwise the action
                // button gets null text while it is hidden.
                if (viewModelBodyTappableText != null) {
                    // read viewModel.body.tappableText.text
                    viewModelBodyTappableTextText = viewModelBodyTappableText.getText();
                }
        }

            if ((dirtyFlags & 0xcL) != 0) {
                // Runs on a listener change or a full refresh; a null wrapper removes any earlier
                // listener.
                actionButton.setOnClickListener(onClickBoundListenerWrapper);
            }
        // The bottom button title goes to the parent's button, the content header to primaryLabel,
        // the body text to secondaryLabel, and the tappable text to actionButton together with its
        // visibility.
        if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelBottomButtonTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, viewModelContentHeaderTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, viewModelBodyTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelBodyTappableTextText);
            this.actionButton.setVisibility(integerTrueViewModelBodyTappableTextInteger2C10);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Fonts are set only on a full refresh, not on every data change.
            FontUtils2.setFont(this.button, "roboto-medium");
            FontUtils2.setFont(this.primaryLabel, "roboto-medium");
            FontUtils2.setFont(this.secondaryLabel, "roboto-regular");
            FontUtils2.setFont(this.actionButton, "roboto-medium");
        }
        // Runs the included toolbar's pending bindings after this binding's own views, on every
        // pass.
        executeBindingsOn(includedBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerWrapper implements android.view.View.OnClickListener {
        /**
         * Holds the listener that the wrapper forwards clicks to.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerWrapper setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller clear the button's listener
            // instead of installing a wrapper with no target.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener most recently set, so a later pass can swap listeners
            // without installing a new object on the button.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): includedBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.body.tappableText == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.body.tappableText == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
