/*
 * Adds Epoxy plumbing on top of CarePlanAttachmentModel so that a composer care plan attachment
 * can be built with chained setters, then compared, hashed and bound through a
 * GenericAttachmentHolder. Every setter calls onMutation() first, so Epoxy can flag a change made
 * after the model was added to a controller. equals and hashCode compare the attachment by value
 * but the listeners by presence only. Bound and unbound callbacks fire after the holder is bound
 * or unbound.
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
import com.zalrelin.messenger.composer.models.realm.CarePlanAttachment;

/**
 * A model to render Care Plan attachments in the Composer
 * @see CarePlanAttachmentModel
 */
public class CarePlanAttachmentModel2 extends CarePlanAttachmentModel implements GeneratedModel<GenericAttachmentHolder>, CarePlanAttachmentBuilder {
    /**
     * Invoked from handlePostBind when non-null. Only its presence affects equals and hashCode.
     */
    private OnModelBoundListener<CarePlanAttachmentModel2, GenericAttachmentHolder> onBoundListener;
    /**
     * Invoked from unbind once the base unbind has finished.
     */
    private OnModelUnboundListener<CarePlanAttachmentModel2, GenericAttachmentHolder> onUnboundListener;

    @Override
    protected int getDefaultLayout() {
        // Shares the generic attachment layout with the document, payment and profile models.
        return R.layout.composer_attachment_generic;
    }

    @Override
    public CarePlanAttachmentModel2 setOnRemoveListener(OnModelClickListener<CarePlanAttachmentModel2, GenericAttachmentHolder> listener) {
        // The mutation check must come before the write, or a forbidden late change would already
        // be applied when it is reported.
        onMutation();
        if (listener == null) {
            this.onRemove = null;
        } else {
            // The wrapper adapts the typed listener into the click listener the field stores. When
            // clicked, it hands this model and its holder to the listener. Passing null removes
            // the listener.
            this.onRemove = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    @Override
    public CarePlanAttachmentModel2 setOnTapListener(OnModelClickListener<CarePlanAttachmentModel2, GenericAttachmentHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onTap = null;
        } else {
            this.onTap = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }


    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CarePlanAttachmentModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CarePlanAttachmentModel2 that = (CarePlanAttachmentModel2) o;
        // Only whether a listener is set matters here, so replacing one listener with another does
        // not make the models differ.
        if ((this.onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // This is a null-safe value comparison of the care plan attachment.
        if (getCarePlanAttachment() != null ? !getCarePlanAttachment().equals(that.getCarePlanAttachment()) : that.getCarePlanAttachment() != null) {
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
        // hashCode follows equals field by field, and presence flags stand in for the listeners.
        // For example, an inherited hash h with no listeners and a null plan gives 29791 * 961 *
        // h, and each later flag multiplies by 31 and adds 0 or 1, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        // 29791 == 31 * 31 * 31
        result = 29791 * result + (getCarePlanAttachment() != null ? getCarePlanAttachment().hashCode() : 0);
        result = 31 * result + (onTap != null ? 1 : 0);
        result = 31 * result + (onRemove != null ? 1 : 0);
        return result;
    }

    public String toString() {
        // The fields of this class are printed first, and the inherited description is appended.
        return "CarePlanAttachment_{"
                + "carePlan=" + getCarePlanAttachment()
                + ", onTap=" + onTap
                + ", onRemove=" + onRemove
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(GenericAttachmentHolder holder) {
        // The inherited unbind finishes before the listener is told.
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected GenericAttachmentHolder createNewHolder(ViewParent parent) {
        // Returns a new, empty holder; the parent view is ignored.
        return new GenericAttachmentHolder();
    }

    @Override
    public CarePlanAttachmentModel2 id(long id) {
        // Overridden only to keep the concrete return type for chaining.
        super.id(id);
        return this;
    }

    @Override
    public CarePlanAttachmentModel2 setId(CharSequence id) {
        // Epoxy turns the text into the numeric model id.
        super.id(id);
        return this;
    }

    public CarePlanAttachment getCarePlanAttachment2() {
        // A plain pass-through to the superclass getter.
        return super.getCarePlanAttachment();
    }

    @Override
    public CarePlanAttachmentModel2 carePlanAttachment(CarePlanAttachment carePlanAttachment) {
        // The mutation check runs before the superclass setter stores the plan.
        this.onMutation();
        super.setCarePlanAttachment(carePlanAttachment);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder, GenericAttachmentHolder held, int position) {
    }

    @Override
    public void handlePostBind(GenericAttachmentHolder held, int position) {
        if (onBoundListener != null) {
            // The position comes from Epoxy and is forwarded as is.
            onBoundListener.onModelBound(this, held, position);
        }
    }
}
