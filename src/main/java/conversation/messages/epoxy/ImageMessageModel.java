/*
 * Builds the list model for an image attachment. Setters store the attachment, the corner shape
 * and an optional tap handler, and the model inflates item_message_image into a fresh
 * ImageAttachmentModel.ViewHolder. Each setter calls onMutation before writing so Epoxy can catch
 * a change made after the model was added. equals and hashCode compare attachment, shape and
 * selection by value, and the tap handler and bind observers only by presence, which is what Epoxy
 * uses to decide whether a row needs rebinding.
 */
package conversation.messages.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.conversation.messages.repository.MessageImageAttachment;
import corners.ImageCorners;

public class ImageMessageModel extends ImageAttachmentModel
    implements GeneratedModel<ImageAttachmentModel.ViewHolder> {
  private OnModelBoundListener<ImageMessageModel, ImageAttachmentModel.ViewHolder> onBindListener;

  private OnModelUnboundListener<ImageMessageModel, ImageAttachmentModel.ViewHolder> onUnbindListener;

  public ImageMessageModel setAttachment(MessageImageAttachment attachment) {
    onMutation();
    this.attachment = attachment;
    return this;
  }

  public ImageMessageModel setCornerType(ImageCorners.CornerType cornerType) {
    onMutation();
    // The corner type is stored through the parent's image-shape setter, so getImageShape is what
    // equals, hashCode and toString read back.
    super.setImageShape(cornerType);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder veh, ImageAttachmentModel.ViewHolder object,
      int position) {
  }

  @Override
  public void handlePostBind(ImageAttachmentModel.ViewHolder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public ImageMessageModel id(long id) {
    super.id(id);
    return this;
  }

  public ImageMessageModel setText(CharSequence text) {
    // Hashes the sequence into the model id through id(CharSequence); nothing else changes.
    super.id(text);
    return this;
  }

  public ImageMessageModel setOnTap(
      OnModelClickListener<ImageMessageModel, ImageAttachmentModel.ViewHolder> onTap) {
    onMutation();
    // Null clears the click listener. Otherwise the model-level callback is wrapped into a
    // View.OnClickListener that, on a click, hands the callback this model, its holder, the view
    // and the adapter position.
    if (onTap == null) {
      super.setOnClickListener(null);
    } else {
      super.setOnClickListener(new WrappedEpoxyModelClickListener<>(onTap));
    }
    return this;
  }

  @Override
  public void unbind(ImageAttachmentModel.ViewHolder holder) {
    // Parent teardown first, then the optional unbound observer.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_message_image;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImageMessageModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageMessageModel that = (ImageMessageModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null) {
      return false;
    }
    if (getImageShape() != null ? !getImageShape().equals(that.getImageShape()) : that.getImageShape() != null) {
      return false;
    }
    if (getSelected() != null ? !getSelected().equals(that.getSelected()) : that.getSelected() != null) {
      return false;
    }
    // Only the presence of the tap handler matters, so swapping one handler for another leaves the
    // models equal.
    if ((getOnClickListener() == null) != (that.getOnClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // As in equals, listeners add 1 or 0 and never their own hash, so equal models keep equal
    // hashes.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    // two further slots that always hash to 0
    result = 31 * 31 * result;
    result = 31 * result + (attachment != null ? attachment.hashCode() : 0);
    result = 31 * result + (getImageShape() != null ? getImageShape().hashCode() : 0);
    result = 31 * result + (getSelected() != null ? getSelected().hashCode() : 0);
    result = 31 * result + (getOnClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImageHolder_{"
        + "attachment=" + attachment
        + ", cornerType=" + getImageShape()
        + ", flatBottomCorners=" + getSelected()
        + ", onTap=" + getOnClickListener()
        + "}"
        + super.toString();
  }

  @Override
  protected ImageAttachmentModel.ViewHolder createNewHolder(ViewParent parent) {
    return new ImageAttachmentModel.ViewHolder();
  }
}
