/*
 * Adds Epoxy plumbing on top of DocumentAttachmentModel so that a composer document attachment can
 * be set up with chained calls, then compared, hashed and bound through a GenericAttachmentHolder.
 * State-changing setters call onMutation() first, so Epoxy can detect a change made after the
 * model was given to a controller. Tap and remove listeners are stored wrapped. Bound and unbound
 * listeners run, when set, after binding and unbinding.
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
import com.zalrelin.messenger.composer.models.realm.DocumentAttachment;

/**
 * A model to render document attachments in the Composer
 * @see DocumentAttachmentModel
 */
public class DocumentAttachmentModel2 extends DocumentAttachmentModel implements GeneratedModel<GenericAttachmentHolder>, DocumentAttachmentBuilder {
    /**
     * Fired from handlePostBind. equals and hashCode only check whether it is null.
     */
    private OnModelBoundListener<DocumentAttachmentModel2, GenericAttachmentHolder> onBoundListener;
    /**
     * Fired from unbind after super.unbind.
     */
    private OnModelUnboundListener<DocumentAttachmentModel2, GenericAttachmentHolder> onUnboundListener;

    @Override
    protected int getDefaultLayout() {
        // Uses the same generic layout as the care plan, payment and profile models.
        return R.layout.composer_attachment_generic;
    }

    @Override
    public DocumentAttachmentModel2 setOnRemoveListener(OnModelClickListener<DocumentAttachmentModel2, GenericAttachmentHolder> listener) {
        // The check happens before the field is touched, so a late mutation is reported with the
        // old state intact.
        onMutation();
        if (listener == null) {
            this.onRemove = null;
        } else {
            // Wrapping adapts the typed model listener to the stored click listener, which
            // supplies this model and holder on a click. A null argument clears the field instead.
            this.onRemove = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    @Override
    public DocumentAttachmentModel2 setOnTapListener(OnModelClickListener<DocumentAttachmentModel2, GenericAttachmentHolder> listener) {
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
        if (!(o instanceof DocumentAttachmentModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DocumentAttachmentModel2 that = (DocumentAttachmentModel2) o;
        // Listener presence, not identity, is compared, so a new lambda on every rebuild does not
        // make the model look changed.
        if ((this.onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // The document is compared with equals, and two nulls count as equal.
        if (getDocumentAttachment() != null ? !getDocumentAttachment().equals(that.getDocumentAttachment()) : that.getDocumentAttachment() != null) {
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
        // Mirrors equals, so that equal models hash alike. With no listeners set, result becomes
        // 961 times the inherited hash before the document hash is mixed in by 29791. The later
        // flags each multiply by 31 and add 0 or 1, and int overflow simply wraps.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        // 29791 == 31 * 31 * 31
        result = 29791 * result + (getDocumentAttachment() != null ? getDocumentAttachment().hashCode() : 0);
        result = 31 * result + (onTap != null ? 1 : 0);
        result = 31 * result + (onRemove != null ? 1 : 0);
        return result;
    }

    public String toString() {
        // Prints the fields of this class ahead of the inherited string.
        return "DocumentAttachment_{"
                + "document=" + getDocumentAttachment()
                + ", onTap=" + onTap
                + ", onRemove=" + onRemove
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(GenericAttachmentHolder holder) {
        // The base unbind completes before the listener is notified.
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected GenericAttachmentHolder createNewHolder(ViewParent parent) {
        // A fresh, empty holder; the parent is not consulted.
        return new GenericAttachmentHolder();
    }

    @Override
    public DocumentAttachmentModel2 id(long id) {
        // Overridden only so the return type stays DocumentAttachmentModel2 for chaining.
        super.id(id);
        return this;
    }

    @Override
    public DocumentAttachmentModel2 setId(CharSequence id) {
        // Epoxy derives a numeric id from the text.
        super.id(id);
        return this;
    }

    public DocumentAttachment getDocumentAttachment2() {
        // Returns the superclass value directly.
        return super.getDocumentAttachment();
    }

    @Override
    public DocumentAttachmentModel2 documentAttachment(DocumentAttachment documentAttachment) {
        // Mutation is checked before the document is stored.
        this.onMutation();
        super.setDocumentAttachment(documentAttachment);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder, GenericAttachmentHolder held, int position) {
    }

    @Override
    public void handlePostBind(GenericAttachmentHolder held, int position) {
        if (onBoundListener != null) {
            // Forwards Epoxy's adapter position unchanged.
            onBoundListener.onModelBound(this, held, position);
        }
    }
}
