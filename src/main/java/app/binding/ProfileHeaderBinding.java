/*
 * Shows a screen model as an image with a minimum size, a title and a body text inside a scroll
 * view. setViewModel stores the model, sets bit 0x2 and requests a rebind. On bit 0x2 or the
 * full-rebind bit 0x4, executeBindings reads the title, width, height, shape type and body from
 * the model and pushes them to the three child views. Fonts are set only on the 0x4 pass.
 * setImageShape stores a value in photo but sets no bit, so on its own it does not cause a pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.questionnaire.ScreenBody;
import app.questionnaire.ScreenModel;
import com.zalrelin.messenger.utils.FontUtils2;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileHeaderBinding extends FragmentVisitImagePopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1L;
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public ProfileHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 goes to setImageShape and id 96 to setViewModel, and any other id returns false.
        // Each value is cast, so a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setImageShape((ImageRequest) variable);
        }
        else if (96 == variableId) {
            setViewModel((ScreenModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScreenModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    public void setImageShape(@Nullable ImageRequest ImageShape) {
        this.photo = ImageShape;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScreenModel viewModel = this.mViewModel;
        // Mask 0x6 is nonzero after setViewModel (0x2) or invalidateAll (0x4), so the views are
        // refreshed in both cases.
        final long viewModelJavadoc = 0x6L & dirtyFlags;
        java.lang.String desc = null;
        ImageRequest shape = null;
        java.lang.String title;
        int width;
        int height;
        java.lang.String body;
        if (viewModelJavadoc != 0) {
            float w;
            float h;
            java.lang.String shapeType;
            ScreenBody content;
            // A null model gives zero sizes, null texts and a null shape type, and so no image.
            if (viewModel != null) {
                title = viewModel.getTitle();
                w = viewModel.getWidth();
                h = viewModel.getHeight();
                shapeType = viewModel.getShapeType();
                content = viewModel.getBody();
            } else {
                w = 0;
                content = null;
                title = null;
                shapeType = null;
                h = 0;
            }
            // The casts truncate toward zero: for example, a model width of 120.7f becomes a
            // minimum width of 120.
            width = (int) w;
            height = (int) h;
            // A null shape type yields a null request without calling fromUrlPlain. Otherwise that
            // factory turns the shape type string into an ImageRequest.
            shape = shapeType != null ? ImageRequest.Companion.fromUrlPlain(shapeType) : null;
            // Without body content the subtitle gets desc, which is null at this point, so the
            // text is cleared.
            body = content != null ? content.getText() : desc;
        } else {
            // With neither bit set, these defaults are never pushed to the views, because the
            // block below checks the same mask.
            width = 0;
            body = null;
            title = null;
            height = 0;
        }
        if (viewModelJavadoc != 0) {
            FontUtils2.setMinWidth(this.imageView, width);
            FontUtils2.setMinHeight(this.imageView, height);
            ImageBindingAdapter.clearImage(this.imageView, shape);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, body);
        }
        // fonts are applied only on a full rebind
        if ((dirtyFlags & 0x4) != 0) {
            FontUtils2.setFont(this.titleView, "roboto-medium");
            FontUtils2.setFont(this.subtitleView, "roboto-regular");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 makes the next pass set the fonts and also refresh the model-driven views
            // through mask 0x6.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the superclass. All four views, at slots 0 to 3, are held and
        // cleared of their tags here.
        super(bindingComponent, root, 0
        );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
