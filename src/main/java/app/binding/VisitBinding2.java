/*
 * Frames a questionnaire screen: a title and a divider driven by a QuestionScreen view model, a
 * content area found by id, and two included layouts, toolbar_light and visit_next. setViewModel
 * stores the page, sets bit 0x4 and requests a rebind. executeBindings then reads the page's
 * content header title, hiding both the title and the divider when the title is empty and showing
 * them otherwise. Each pass ends by running the two included bindings, whose own changes set bits
 * 0x1 and 0x2.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.questionnaire.QuestionScreen;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VisitBinding2 extends FrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Bits: 0x1 and 0x2 are the included bindings, 0x4 is the view model and 0x8 is the full
     * rebind.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout3;

    static {
        // Root slot 0 holds both includes, at slots 3 and 4. Slot 5 is found by id, and slots 1
        // and 2 are the title and the divider.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"toolbar_light", "visit_next"}, new int[]{3, 4}, new int[]{R.layout.toolbar_light, R.layout.visit_next});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.frameContent, 5);
    }

    public VisitBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private boolean onToolbarLightChanged(BaseTitleBinding2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onVisitNextChanged(ToolbarBinding4 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 96 is accepted; its value is cast to QuestionScreen. Other ids return false.
        if (96 == variableId) {
            setViewModel((QuestionScreen) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable QuestionScreen QuestionScreen) {
        this.mListItem = QuestionScreen;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuestionScreen page = this.mListItem;
        int titleViewVisibility = 0;
        java.lang.String title = null;
        // Mask 0xc is nonzero after setViewModel (0x4) or invalidateAll (0x8), so a full rebind
        // also recomputes the title and its visibility.
        final long viewModelTitleJavadoc = 0xcL & dirtyFlags;
        boolean titleEmpty = false;
        if (viewModelTitleJavadoc != 0) {
            // A null page leaves the title null, and TextUtils.isEmpty treats null as empty, so
            // the title is hidden just as it is for an empty string.
            if (page != null) {
                title = page.getContentHeaderTitle();
            }
            titleEmpty = TextUtils.isEmpty(title);
            if (viewModelTitleJavadoc != 0) {
                if (titleEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // hide the title and its divider when there is no title
            if (titleEmpty) {
                // The default is View.VISIBLE, so a non-empty title shows again.
                titleViewVisibility = View.GONE;
            }
        }
        // For example, the title "Intro" gives titleEmpty false and visibility 0 (View.VISIBLE)
        // for both views. A title of "" sets empty text and View.GONE on both.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleViewVisibility);
            this.divider.setVisibility(titleViewVisibility);
        }
        // fonts are applied only on a full rebind
        if ((dirtyFlags & 0x8) != 0) {
            FontUtils2.setFont(this.titleView, "roboto-medium");
        }
        // Both included bindings are run on every pass, after this layout's own views.
        ViewDataBinding.executeBindingsOn(this.footerView);
        ViewDataBinding.executeBindingsOn(this.contentView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then footerView and contentView; any one with pending work
        // keeps the whole screen pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        if (this.contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with the full-rebind bit and invalidates both included bindings,
            // so all three layouts rebind together.
            dirtyFlags = 0x8;
        }
        this.footerView.invalidateAll();
        this.contentView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled by onToolbarLightChanged (bit 0x1) and local field 1 by
        // onVisitNextChanged (bit 0x2). In each, only field id 0 counts.
        switch (localFieldId) {
            case 0:
                return onToolbarLightChanged((BaseTitleBinding2) object, fieldId);
            case 1:
                return onVisitNextChanged((ToolbarBinding4) object, fieldId);
        }
        return false;
    }

    private VisitBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed bindings are registered, matching the two cases in onFieldChange. The
        // arguments follow the superclass's parameter order rather than slot order.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[5]
                , (BaseTitleBinding2) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (ToolbarBinding4) bindings[3]
        );
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // Both included bindings are attached with setContainedBinding, so their rebind requests
        // pass through this binding.
        setContainedBinding(this.contentView);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        setContainedBinding(this.footerView);
        setRootTag(root);
        invalidateAll();
    }

}
