package app.composer.attachments;

import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g1_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.models.realm.ImageAttachment;

/**
 * A model to render image attachments in the Composer
 * @see ImageAttachmentModel
 */
public class ImageAttachmentModel2 extends ImageAttachmentModel implements c0_2<ImageAttachmentModel.ImageAttachmentHolder>, ImageAttachmentBuilder {
    /**
     * Only their presence feeds equals and hashCode.
     */
    private v0_2<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> onBoundListener;
    private z0_2<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> onUnboundListener;

    @Override
    public ImageAttachmentModel2 setImageAttachment(ImageAttachment imageAttachment) {
        // Called before the image is replaced.
        this.Y1();
        super.setImageAttachment2(imageAttachment);
        return this;
    }

    @Override
    public ImageAttachmentModel2 setOnRemoveListener(x0_2<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> listener) {
        // Called before the field changes.
        Y1();
        // Null clears; any other value is wrapped in g1_2.
        if (listener == null) {
            this.removeListener = null;
        } else {
            this.removeListener = new g1_2(listener);
        }
        return this;
    }

    @Override
    public ImageAttachmentModel2 setOnTapListener(x0_2<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> listener) {
        Y1();
        if (listener == null) {
            this.tapListener = null;
        } else {
            this.tapListener = new g1_2(listener);
        }
        return this;
    }

    @Override
    protected int J1() {
        // Image rows use their own layout, not the generic one.
        return R.layout.composer_attachment_image;
    }


    /**
     * Handlers count by presence only, so swapping one non-null handler keeps equality.
     */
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
        if ((this.onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // Null-safe: both null compare equal.
        if (getImageAttachment() != null ? !getImageAttachment().equals(that.getImageAttachment()) : that.getImageAttachment() != null) {
            return false;
        }
        if ((this.tapListener == null) != (that.tapListener == null)) {
            return false;
        }
        if ((this.removeListener == null) != (that.removeListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: presence bits plus the image hash.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        // 29791 == 31 * 31 * 31
        result = 29791 * result + (getImageAttachment() != null ? getImageAttachment().hashCode() : 0);
        result = 31 * result + (tapListener != null ? 1 : 0);
        result = 31 * result + (removeListener != null ? 1 : 0);
        return result;
    }

    public String toString() {
        return "ImageAttachment_{"
                + "image=" + getImageAttachment()
                + ", onTap=" + tapListener
                + ", onRemove=" + removeListener
                + "}"
                + super.toString();
    }

    @Override
    public void e2(ImageAttachmentModel.ImageAttachmentHolder holder) {
        // The parent runs before the listener.
        super.e2(holder);
        if (onUnboundListener != null) {
            onUnboundListener.a(this, holder);
        }
    }

    @Override
    protected ImageAttachmentModel.ImageAttachmentHolder j2(ViewParent parent) {
        // Fresh holder; the parent is not used.
        return new ImageAttachmentModel.ImageAttachmentHolder();
    }

    @Override
    public ImageAttachmentModel2 Q1(long id) {
        // Narrows the return type for chaining.
        super.Q1(id);
        return this;
    }

    @Override
    public ImageAttachmentModel2 setId(CharSequence id) {
        // The CharSequence id goes to R1.
        super.R1(id);
        return this;
    }

    public ImageAttachment getImageAttachment2() {
        // Pass-through to the parent getter.
        return super.getImageAttachment();
    }

    @Override
    public void z1(b0_2 modelBuilder, ImageAttachmentModel.ImageAttachmentHolder held, int position) {
    }

    @Override
    public void S(ImageAttachmentModel.ImageAttachmentHolder held, int position) {
        // Only when a bound listener is set.
        if (onBoundListener != null) {
            onBoundListener.a(this, held, position);
        }
    }
}
