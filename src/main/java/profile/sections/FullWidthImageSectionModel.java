/*
 * Extends FullWidthImageModel with the Epoxy generated-model plumbing for a full-width image row.
 * Epoxy calls handlePreBind and handlePostBind around binding and calls unbind on release, and the
 * optional bound and unbound listeners are invoked from those hooks when present. equals and
 * hashCode combine the base model's result with listener presence, the image request and whether a
 * click handler exists, so model diffing sees a change when any of these differs. The setter calls
 * onMutation before writing state and returns this for chaining.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

public class FullWidthImageSectionModel extends FullWidthImageModel
        implements com.airbnb.epoxy.GeneratedModel<FullWidthImageModel.FullWidthImageHolder> {
    private OnModelBoundListener<FullWidthImageSectionModel, FullWidthImageModel.FullWidthImageHolder> onBindListener_Epoxy_Controller;
    private OnModelUnboundListener<FullWidthImageSectionModel, FullWidthImageModel.FullWidthImageHolder> onUnbindListener_Epoxy_Controller;

    @Override
    public void handlePostBind(FullWidthImageModel.FullWidthImageHolder target, int position) {
        // Reads the field once into a local so the null check and the call use the same listener.
        OnModelBoundListener<FullWidthImageSectionModel, FullWidthImageModel.FullWidthImageHolder> listener = onBindListener_Epoxy_Controller;
        if (listener != null) {
            listener.onModelBound(this, target, position);
        }
    }

    @Override
    public void unbind(FullWidthImageModel.FullWidthImageHolder target) {
        // The base class's own unbind work runs first, and only then is the unbound listener told.
        super.unbind(target);
        OnModelUnboundListener<FullWidthImageSectionModel, FullWidthImageModel.FullWidthImageHolder> listener = onUnbindListener_Epoxy_Controller;
        if (listener != null) {
            listener.onModelUnbound(this, target);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, FullWidthImageModel.FullWidthImageHolder target, int position) {
    }

    @Override
    public FullWidthImageSectionModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Takes a string key instead of a number and leaves the resulting id to the base
     * id(CharSequence).
     */
    public FullWidthImageSectionModel setId(CharSequence key) {
        super.id(key);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FullWidthImageSectionModel)) return false;
        if (!super.equals(o)) return false;
        FullWidthImageSectionModel that = (FullWidthImageSectionModel) o;
        // Listeners and onClick count only by whether they are set, so swapping one handler for
        // another does not make two models unequal.
        if ((onBindListener_Epoxy_Controller == null) != (that.onBindListener_Epoxy_Controller == null))
            return false;
        if ((onUnbindListener_Epoxy_Controller == null) != (that.onUnbindListener_Epoxy_Controller == null))
            return false;
        if (imageRequest != null ? !imageRequest.equals(that.imageRequest) : that.imageRequest != null)
            return false;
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
        // The 31*31 step above equals folding in two zero terms: with a running result of 2 it
        // gives 31*(31*2+0)+0 = 1922.
        result = 31 * result + (imageRequest != null ? imageRequest.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SectionFullWidthImage_{" +
                "imageRequest=" + imageRequest +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_full_width_image;
    }

    @Override
    protected FullWidthImageModel.FullWidthImageHolder createNewHolder(ViewParent parent) {
        return new FullWidthImageModel.FullWidthImageHolder();
    }

    public FullWidthImageSectionModel setImageRequest(ImageRequest imageRequest) {
        this.onMutation();
        this.imageRequest = imageRequest;
        return this;
    }
}
