/*
 * Adds Epoxy plumbing on top of PaymentRequestAttachmentModel so that a composer payment request
 * attachment can be built with chained setters, then compared, hashed and bound through a
 * GenericAttachmentHolder. Each setter runs onMutation() before it changes state, so Epoxy can
 * flag a change made after the model reached a controller. equals and hashCode compare the request
 * by value and the listeners by presence only. Bound and unbound listeners run after the
 * corresponding lifecycle step.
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
import com.zalrelin.messenger.composer.models.realm.PaymentRequestAttachment;

/**
 * A model to render payment attachments in the Composer
 * @see PaymentRequestAttachmentModel
 */
public class PaymentAttachmentModel extends PaymentRequestAttachmentModel implements GeneratedModel<GenericAttachmentHolder>, PaymentAttachmentBuilder {
    /**
     * Invoked from handlePostBind when non-null. Only its presence affects equality.
     */
    private OnModelBoundListener<PaymentAttachmentModel, GenericAttachmentHolder> onBoundListener;
    /**
     * Invoked from unbind after the superclass unbind.
     */
    private OnModelUnboundListener<PaymentAttachmentModel, GenericAttachmentHolder> onUnboundListener;

    @Override
    protected int getDefaultLayout() {
        // Shares the generic attachment layout with the care plan, document and profile models.
        return R.layout.composer_attachment_generic;
    }

    @Override
    public PaymentAttachmentModel setOnRemoveListener(OnModelClickListener<PaymentAttachmentModel, GenericAttachmentHolder> listener) {
        // Checked first, so a late mutation is reported before the field changes.
        onMutation();
        if (listener == null) {
            this.onRemove = null;
        } else {
            // The wrapper converts the typed listener into the click listener the field holds, and
            // forwards this model and its holder on a click. A null argument removes the listener.
            this.onRemove = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    @Override
    public PaymentAttachmentModel setOnTapListener(OnModelClickListener<PaymentAttachmentModel, GenericAttachmentHolder> listener) {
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
        if (!(o instanceof PaymentAttachmentModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PaymentAttachmentModel that = (PaymentAttachmentModel) o;
        // Listeners compare by presence, so a freshly created listener does not by itself make two
        // otherwise equal models differ.
        if ((this.onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // The payment request is compared with equals, and two nulls are equal.
        if (getPaymentRequestAttachment() != null ? !getPaymentRequestAttachment().equals(that.getPaymentRequestAttachment()) : that.getPaymentRequestAttachment() != null) {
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
        // Matches equals, so equal models give equal hashes. For example, an inherited hash of 1,
        // no bound or unbound listener and a null request give 28629151. A set onTap then makes
        // 887503682, and a set onRemove makes 27512614143, which wraps in int to 1742810367.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        // 29791 == 31 * 31 * 31
        result = 29791 * result + (getPaymentRequestAttachment() != null ? getPaymentRequestAttachment().hashCode() : 0);
        result = 31 * result + (onTap != null ? 1 : 0);
        result = 31 * result + (onRemove != null ? 1 : 0);
        return result;
    }

    public String toString() {
        // Puts this class's fields before the inherited string.
        return "PaymentAttachment_{"
                + "payment=" + getPaymentRequestAttachment()
                + ", onTap=" + onTap
                + ", onRemove=" + onRemove
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(GenericAttachmentHolder holder) {
        // Base cleanup runs before the listener sees the holder.
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected GenericAttachmentHolder createNewHolder(ViewParent parent) {
        // A new, empty holder; the parent argument is not used.
        return new GenericAttachmentHolder();
    }

    public PaymentRequestAttachment getPaymentAttachment() {
        // Returns the superclass value unchanged.
        return super.getPaymentRequestAttachment();
    }

    @Override
    public PaymentAttachmentModel setPaymentAttachment(PaymentRequestAttachment paymentRequestAttachment) {
        // Mutation is checked before the request is stored through the superclass setter.
        this.onMutation();
        super.setPaymentRequestAttachment(paymentRequestAttachment);
        return this;
    }

    @Override
    public PaymentAttachmentModel id(long id) {
        // Overridden only so chained calls keep the PaymentAttachmentModel type.
        super.id(id);
        return this;
    }

    @Override
    public PaymentAttachmentModel setId(CharSequence id) {
        // Epoxy derives a numeric id from the text.
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder, GenericAttachmentHolder held, int position) {
    }

    @Override
    public void handlePostBind(GenericAttachmentHolder held, int position) {
        if (onBoundListener != null) {
            // Epoxy's adapter position is forwarded unchanged.
            onBoundListener.onModelBound(this, held, position);
        }
    }
}
