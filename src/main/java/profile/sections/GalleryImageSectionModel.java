/*
 * Extends GalleryImageModel with the Epoxy generated-model plumbing for a gallery image row that
 * carries an image request, a caption and alt text. Bound and unbound listeners, when present, are
 * invoked from handlePostBind and unbind. equals and hashCode cover the base model, listener
 * presence, the image request, the caption, the alt text and whether a click handler exists, so a
 * change in any of them shows up in diffing. Setters call onMutation before writing and return
 * this for chaining.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

public class GalleryImageSectionModel extends GalleryImageModel
        implements com.airbnb.epoxy.GeneratedModel<GalleryImageModel.GalleryImageHolder> {
    private OnModelBoundListener<GalleryImageSectionModel, GalleryImageModel.GalleryImageHolder> onBindListener_Epoxy_Controller;
    private OnModelUnboundListener<GalleryImageSectionModel, GalleryImageModel.GalleryImageHolder> onUnbindListener_Epoxy_Controller;

    @Override
    public void handlePostBind(GalleryImageModel.GalleryImageHolder target, int position) {
        // A single read keeps the null check and the call on the same listener.
        OnModelBoundListener<GalleryImageSectionModel, GalleryImageModel.GalleryImageHolder> listener = onBindListener_Epoxy_Controller;
        if (listener != null) {
            listener.onModelBound(this, target, position);
        }
    }

    @Override
    public void unbind(GalleryImageModel.GalleryImageHolder target) {
        // The base class's unbind work happens before the unbound listener is told.
        super.unbind(target);
        OnModelUnboundListener<GalleryImageSectionModel, GalleryImageModel.GalleryImageHolder> listener = onUnbindListener_Epoxy_Controller;
        if (listener != null) {
            listener.onModelUnbound(this, target);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, GalleryImageModel.GalleryImageHolder target, int position) {
    }

    @Override
    public GalleryImageSectionModel id(long id) {
        super.id(id);
        return this;
    }

    public GalleryImageSectionModel setId(CharSequence key) {
        super.id(key);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GalleryImageSectionModel)) return false;
        if (!super.equals(o)) return false;
        GalleryImageSectionModel that = (GalleryImageSectionModel) o;
        if ((onBindListener_Epoxy_Controller == null) != (that.onBindListener_Epoxy_Controller == null))
            return false;
        if ((onUnbindListener_Epoxy_Controller == null) != (that.onUnbindListener_Epoxy_Controller == null))
            return false;
        if (imageRequest != null ? !imageRequest.equals(that.imageRequest) : that.imageRequest != null)
            return false;
        // Caption and alt text are read through getters and compared with equals, so two nulls
        // match and a null never equals a string.
        if (this.getCaption() != null ? !this.getCaption()
                .equals(that.getCaption()) : that.getCaption() != null) return false;
        if (this.getAltText() != null ? !this.getAltText()
                .equals(that.getAltText()) : that.getAltText() != null) return false;
        // onClick counts only by presence, so two different handlers still compare equal.
        if ((onClick == null) != (that.onClick == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_Epoxy_Controller != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Epoxy_Controller != null ? 1 : 0);
        // two slots that are always empty in this model
        result = 31 * 31 * result;
        // Follows the 31*31 step, which stands for two zero terms: a running result of 3 becomes
        // 31*(31*3+0)+0 = 2883.
        result = 31 * result + (imageRequest != null ? imageRequest.hashCode() : 0);
        result = 31 * result + (getCaption() != null ? getCaption().hashCode() : 0);
        result = 31 * result + (getAltText() != null ? getAltText().hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Alt text is printed under the label subCaption, matching the setter name rather than the
        // getter.
        return "SectionGalleryImage_{" +
                "imageRequest=" + imageRequest +
                ", caption=" + getCaption() +
                ", subCaption=" + getAltText() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_gallery_image;
    }

    @Override
    protected GalleryImageModel.GalleryImageHolder createNewHolder(ViewParent parent) {
        return new GalleryImageModel.GalleryImageHolder();
    }

    public GalleryImageSectionModel setImageRequest(ImageRequest imageRequest) {
        this.onMutation();
        this.imageRequest = imageRequest;
        return this;
    }

    /**
     * Stores the value through the base setCaption after onMutation; the caption is read back
     * through the base getCaption.
     */
    public GalleryImageSectionModel setCaption2(String caption) {
        this.onMutation();
        super.setCaption(caption);
        return this;
    }

    /**
     * Writes through the base setAltText, so subCaption and altText name the same value.
     */
    public GalleryImageSectionModel setSubCaption(String subCaption) {
        this.onMutation();
        super.setAltText(subCaption);
        return this;
    }
}
