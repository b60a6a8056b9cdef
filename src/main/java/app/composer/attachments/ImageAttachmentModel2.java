/*
 * Adds Epoxy plumbing on top of ImageAttachmentModel so that a composer image attachment can be
 * built with chained setters, then compared, hashed and bound through an ImageAttachmentHolder.
 * Every setter calls onMutation() before writing, which lets Epoxy report a change made after the
 * model was handed to a controller. equals and hashCode use the image by value and the listeners
 * by presence only. Bound and unbound callbacks fire after the holder is bound or unbound.
 */
package app.composer.attachments;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.models.realm.ImageAttachment;

/**
 * A model to render image attachments in the Composer
 * @see ImageAttachmentModel
 */
public class ImageAttachmentModel2 extends ImageAttachmentModel implements GeneratedModel<ImageAttachmentModel.ImageAttachmentHolder>, ImageAttachmentBuilder {
    /**
     * Called from handlePostBind when set. Only whether it is null feeds equals and hashCode.
     */
    private OnModelBoundListener<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> onBoundListener;
    /**
     * Called from unbind after the inherited unbind.
     */
    private OnModelUnboundListener<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> onUnboundListener;

    @Override
    public ImageAttachmentModel2 imageAttachment(ImageAttachment imageAttachment) {
        // onMutation must precede the write, so a late change is reported before the image is
        // replaced.
        this.onMutation();
        super.setImageAttachment(imageAttachment);
        return this;
    }

    @Override
    public ImageAttachmentModel2 setOnRemoveListener(OnModelClickListener<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onRemove = null;
        } else {
            // Adapts the typed listener to the stored click listener, which passes this model and
            // its holder on a click. A null argument clears it.
            this.onRemove = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    @Override
    public ImageAttachmentModel2 setOnTapListener(OnModelClickListener<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onTap = null;
        } else {
            this.onTap = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Images get their own composer_attachment_image layout rather than the shared generic
        // one.
        return R.layout.composer_attachment_image;
    }


    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImageAttachmentModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ImageAttachmentModel2 that = (ImageAttachmentModel2) o;
        // Presence-only comparison means that replacing a listener with another non-null one
        // leaves the models equal, so Epoxy's diff does not treat it as a change.
        if ((this.onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // The image is compared null-safely by equals.
        if (getImageAttachment() != null ? !getImageAttachment().equals(that.getImageAttachment()) : that.getImageAttachment() != null) {
            return false;
        }
        if ((this.onTap == null) != (that.onTap == null)) {
            return false;
        }
        if ((this.onRemove == null) != (that.onRemove == null)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Kept in step with equals, with listeners contributing 1 or 0. For example, an inherited
        // hash of 2 with no bound or unbound listener gives 1922, and a null image then gives 1922
        // * 29791 before the tap and remove flags are folded in. Overflow wraps around.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        // 29791 == 31 * 31 * 31
        result = 29791 * result + (getImageAttachment() != null ? getImageAttachment().hashCode() : 0);
        result = 31 * result + (onTap != null ? 1 : 0);
        result = 31 * result + (onRemove != null ? 1 : 0);
        return result;
    }

    public String toString() {
        // This class's fields come first, followed by the inherited text.
        return "ImageAttachment_{"
                + "image=" + getImageAttachment()
                + ", onTap=" + onTap
                + ", onRemove=" + onRemove
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(ImageAttachmentModel.ImageAttachmentHolder holder) {
        // The listener runs only after the base unbind has returned.
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected ImageAttachmentModel.ImageAttachmentHolder createNewHolder(ViewParent parent) {
        // Creates an empty holder; the parent is unused.
        return new ImageAttachmentModel.ImageAttachmentHolder();
    }

    @Override
    public ImageAttachmentModel2 id(long id) {
        // Overridden only to return the concrete type for chaining.
        super.id(id);
        return this;
    }

    @Override
    public ImageAttachmentModel2 setId(CharSequence id) {
        // Epoxy derives the numeric id from this text.
        super.id(id);
        return this;
    }

    public ImageAttachment getImageAttachment2() {
        // Returns the superclass value directly.
        return super.getImageAttachment();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder, ImageAttachmentModel.ImageAttachmentHolder held, int position) {
    }

    @Override
    public void handlePostBind(ImageAttachmentModel.ImageAttachmentHolder held, int position) {
        if (onBoundListener != null) {
            // The position from Epoxy is passed through as is.
            onBoundListener.onModelBound(this, held, position);
        }
    }
}
