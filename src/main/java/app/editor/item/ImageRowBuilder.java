/*
 * Epoxy model for an editable image row that is also its own builder. Its fluent setters record
 * the image request, image size and tap listener, calling onMutation before each write, and return
 * this for chaining. Epoxy compares models with equals and hashCode to decide whether a row must
 * rebind, so both cover the same fields, and listeners count only by presence. The bind and unbind
 * hooks pass the model and holder to optional listeners once the base work is done.
 */
package app.editor.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

public class ImageRowBuilder extends EditImageModel implements GeneratedModel<EditImageModel.EditImageHolder>, EditImageModelBuilder {
    /**
     * Optional callback after binding; only whether it is null takes part in equals and hashCode.
     */
    private OnModelBoundListener<ImageRowBuilder, EditImageModel.EditImageHolder> bindListener;
    private OnModelUnboundListener<ImageRowBuilder, EditImageModel.EditImageHolder> unbindListener;

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder viewHolder, EditImageModel.EditImageHolder editImageHolder, int i) {
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_edit_image;
    }

    @Override // app.editor.item.EditImageModelBuilder
    public ImageRowBuilder id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public ImageRowBuilder id(long id) {
        super.id(id);
        return this;
    }

    @Override // app.editor.item.EditImageModelBuilder
    public ImageRowBuilder setImageRequest(ImageRequest imageRequest) {
        // onMutation comes before the write so Epoxy can check that the model is still allowed to
        // change.
        onMutation();
        this.imageRequest = imageRequest;
        return this;
    }

    @Override // app.editor.item.EditImageModelBuilder
    public ImageRowBuilder setOnTapListener(OnModelClickListener<ImageRowBuilder, EditImageModel.EditImageHolder> listener) {
        onMutation();
        // Null clears the listener; otherwise it goes into Epoxy's wrapper, which turns a view
        // click into a call carrying this model and its holder.
        if (listener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // 29791 is 31 cubed, so the running hash moves three places before the image request
        // joins. Example with a super hash of 1 and both listeners null: (1*31+0)*31+0 = 961, then
        // 961*29791 plus the request's hash, and so on.
        int hashCode = (((super.hashCode() * 31) + (this.bindListener != null ? 1 : 0)) * 31) + (this.unbindListener != null ? 1 : 0);
        ImageRequest imageRequest = this.imageRequest;
        return (((((hashCode * 29791) + (imageRequest != null ? imageRequest.hashCode() : 0)) * 31) + getImageSize()) * 31) + (getClickListener() != null ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageRowBuilder)) {
            return false;
        }
        ImageRowBuilder imageRowBuilder = (ImageRowBuilder) obj;
        if (!super.equals(obj)) {
            return false;
        }
        if ((this.bindListener == null) != (imageRowBuilder.bindListener == null)) {
            return false;
        }
        if ((this.unbindListener == null) != (imageRowBuilder.unbindListener == null)) {
            return false;
        }
        ImageRequest imageRequest = this.imageRequest;
        // Null-safe comparison: two null requests match, while a null against a non-null does not.
        if (imageRequest == null ? imageRowBuilder.imageRequest != null : !imageRequest.equals(imageRowBuilder.imageRequest)) {
            return false;
        }
        if (getImageSize() != imageRowBuilder.getImageSize()) {
            return false;
        }
        // Click listeners count only by presence, so models holding different listener instances
        // still compare equal.
        return (getClickListener() == null) == (imageRowBuilder.getClickListener() == null);
    }

    @Override
    public String toString() {
        return "EditImage_{imageRequest=" + this.imageRequest + ", currentProgress=" + getImageSize() + ", onTap=" + getClickListener() + "}" + super.toString();
    }

    @Override
    public void unbind(EditImageModel.EditImageHolder editImageHolder) {
        // Base unbind runs first, and only then is the optional listener given the holder.
        super.unbind(editImageHolder);
        OnModelUnboundListener<ImageRowBuilder, EditImageModel.EditImageHolder> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, editImageHolder);
        }
    }

    @Override
    protected EditImageModel.EditImageHolder createNewHolder(ViewParent viewParent) {
        return new EditImageModel.EditImageHolder();
    }

    @Override // app.editor.item.EditImageModelBuilder
    public ImageRowBuilder spanSize(int i) {
        // The value goes to setImageSize, so it feeds the image-size term of equals and hashCode.
        onMutation();
        super.setImageSize(i);
        return this;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(EditImageModel.EditImageHolder editImageHolder, int i) {
        OnModelBoundListener<ImageRowBuilder, EditImageModel.EditImageHolder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, editImageHolder, i);
        }
    }
}
