package app.composer.attachments;

import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g1_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.models.realm.CarePlanAttachment;

/**
 * A model to render Care Plan attachments in the Composer
 * @see CarePlanAttachmentModel
 */
public class CarePlanAttachmentModel2 extends CarePlanAttachmentModel implements c0_2<GenericAttachmentHolder>, CarePlanAttachmentBuilder {
    /**
     * Only the presence of these listeners affects equals and hashCode.
     */
    private v0_2<CarePlanAttachmentModel2, GenericAttachmentHolder> onBoundListener;
    private z0_2<CarePlanAttachmentModel2, GenericAttachmentHolder> onUnboundListener;

    @Override
    protected int J1() {
        // Shares the generic attachment layout with the document, payment and profile rows.
        return R.layout.composer_attachment_generic;
    }

    @Override
    public CarePlanAttachmentModel2 setOnRemoveListener(x0_2<CarePlanAttachmentModel2, GenericAttachmentHolder> listener) {
        // Called before the field changes, like every setter here.
        Y1();
        // Null clears the handler; otherwise it is wrapped in g1_2 before storing.
        if (listener == null) {
            this.removeListener = null;
        } else {
            this.removeListener = new g1_2(listener);
        }
        return this;
    }

    @Override
    public CarePlanAttachmentModel2 setOnTapListener(x0_2<CarePlanAttachmentModel2, GenericAttachmentHolder> listener) {
        Y1();
        if (listener == null) {
            this.tapListener = null;
        } else {
            this.tapListener = new g1_2(listener);
        }
        return this;
    }


    /**
     * Listeners compare by presence only, so replacing a non-null handler with another leaves
     * models equal.
     */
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
        if ((this.onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // Null-safe: both null is equal, and one null against one non-null is not.
        if (getCarePlanAttachment() != null ? !getCarePlanAttachment().equals(that.getCarePlanAttachment()) : that.getCarePlanAttachment() != null) {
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
     * Kept consistent with equals: presence bits plus the attachment hash.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        // 29791 == 31 * 31 * 31
        result = 29791 * result + (getCarePlanAttachment() != null ? getCarePlanAttachment().hashCode() : 0);
        result = 31 * result + (tapListener != null ? 1 : 0);
        result = 31 * result + (removeListener != null ? 1 : 0);
        return result;
    }

    public String toString() {
        return "CarePlanAttachment_{"
                + "carePlan=" + getCarePlanAttachment()
                + ", onTap=" + tapListener
                + ", onRemove=" + removeListener
                + "}"
                + super.toString();
    }

    @Override
    public void e2(GenericAttachmentHolder holder) {
        // The parent's handling runs before the listener is told.
        super.e2(holder);
        if (onUnboundListener != null) {
            onUnboundListener.a(this, holder);
        }
    }

    @Override
    protected GenericAttachmentHolder j2(ViewParent parent) {
        // A new holder each time; the parent view is ignored.
        return new GenericAttachmentHolder();
    }

    @Override
    public CarePlanAttachmentModel2 Q1(long id) {
        // Narrows the return type for chaining.
        super.Q1(id);
        return this;
    }

    @Override
    public CarePlanAttachmentModel2 setId(CharSequence id) {
        // The CharSequence form goes to R1.
        super.R1(id);
        return this;
    }

    public CarePlanAttachment getCarePlanAttachment2() {
        return super.getCarePlanAttachment();
    }

    @Override
    public CarePlanAttachmentModel2 setCarePlanAttachment(CarePlanAttachment carePlanAttachment) {
        // Called before the change, as in the other setters.
        this.Y1();
        super.setCarePlanAttachment2(carePlanAttachment);
        return this;
    }

    @Override
    public void z1(b0_2 modelBuilder, GenericAttachmentHolder held, int position) {
    }

    @Override
    public void S(GenericAttachmentHolder held, int position) {
        // Skipped when no bound listener is set.
        if (onBoundListener != null) {
            onBoundListener.a(this, held, position);
        }
    }
}
