/*
 * Epoxy model for a QR code image row, laid out with item_qr_code. Its one content value is an
 * ImageRequest set through image and held by the base class. equals and hashCode compare that
 * image together with the presence of the bound and unbound listeners. handlePostBind and unbind
 * call those listeners when they are set.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

public class QRCodeModel extends QrCodeModel implements GeneratedModel<QrCodeModel.Holder>, QRCodeModelBuilder {
    /**
     * Optional OnModelBoundListener that handlePostBind calls with the holder and index.
     */
    private com.airbnb.epoxy.OnModelBoundListener<QRCodeModel, QrCodeModel.Holder> visibilityChangedListener_epoxyGeneratedModel;
    /**
     * Optional OnModelUnboundListener that unbind calls after the base unbind.
     */
    private com.airbnb.epoxy.OnModelUnboundListener<QRCodeModel, QrCodeModel.Holder> boundListener_epoxyGeneratedModel;

    /**
     * Epoxy inflates this layout unless another one is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_qr_code;
    }

    /**
     * Apart from base fields and listener presence, the image is the only value compared. It is
     * judged by ImageRequest.equals, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QRCodeModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        QRCodeModel that = (QRCodeModel)o;
        if ((this.visibilityChangedListener_epoxyGeneratedModel == null)
                != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.boundListener_epoxyGeneratedModel == null)
                != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.getImage() != null ? !this.getImage().equals(that.getImage())
                : that.getImage() != null) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals term by term. A null image adds 0 as the final term.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.boundListener_epoxyGeneratedModel != null ? 1 : 0);
        // two further listener slots that always contribute 0
        result = 961 * result;
        result = 31 * result + (this.getImage() != null ? this.getImage().hashCode() : 0);
        return result;
    }

    /**
     * The base unbind runs first, then the unbound listener if one is present.
     */
    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Returns an empty holder. Epoxy attaches it to the inflated view before the first bind.
     */
    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    /**
     * Runs after bind and passes this model, the holder and the index to the bound listener, if
     * there is one.
     */
    @Override
    public void handlePostBind(Holder object, int index) {
        com.airbnb.epoxy.OnModelBoundListener<QRCodeModel, Holder> listener =
                this.visibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, index);
        }
    }

    /**
     * Prints the image under the name qrCodeImage, which matches the image setter's parameter,
     * then appends the base string.
     */
    @Override
    public String toString() {
        return "QRCodeHolder_{"
                + "qrCodeImage=" + this.getImage() + "}"
                + super.toString();
    }

    /**
     * No work runs before bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder objects, Holder object, int index) {
    }

    /**
     * Returns this class so the chain can go on to image.
     */
    @Override
    public QRCodeModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The key is hashed into the long id by the base id(CharSequence).
     */
    @Override
    public QRCodeModel setKey(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * onMutation comes before the image is stored through setImage.
     */
    @Override
    public QRCodeModel image(ImageRequest qrCodeImage) {
        this.onMutation();
        super.setImage(qrCodeImage);
        return this;
    }
}
