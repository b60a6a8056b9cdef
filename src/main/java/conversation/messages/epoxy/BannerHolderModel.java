/*
 * Describes one banner row for an Epoxy list: chainable setters for the row's data and tap
 * handler, a fixed layout, a new holder per view, and hooks that run after bind and unbind. Each
 * setter calls onMutation before it writes, which lets Epoxy reject changes made after the model
 * has been given to the controller. equals and hashCode drive Epoxy's diffing. Value fields such
 * as the attachment, corner flags, shape and type are compared by content. Each listener counts
 * only as present or absent, so a new lambda on every rebuild does not by itself mark the row as
 * changed.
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
import com.zalrelin.messenger.conversation.messages.repository.BannerAttachment;

public class BannerHolderModel extends MessageBannerModel
    implements GeneratedModel<MessageBannerModel.BannerHolder> {
  /**
   * Optional callback that runs after each bind and receives this model, the holder and the
   * adapter position; when it is null, no call is made.
   */
  private OnModelBoundListener<BannerHolderModel, MessageBannerModel.BannerHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback that runs after each unbind; when it is null, no call is made.
   */
  private OnModelUnboundListener<BannerHolderModel, MessageBannerModel.BannerHolder> onModelUnboundListener_epoxyGeneratedModel;

  public BannerAttachment getAttachment() {
    return attachment;
  }

  /**
   * Set this before the model is added to the controller, because onMutation runs first and
   * rejects later changes.
   */
  public BannerHolderModel setAttachment(BannerAttachment attachment) {
    onMutation();
    this.attachment = attachment;
    return this;
  }

  @Override
  protected MessageBannerModel.BannerHolder createNewHolder(ViewParent parent) {
    // The parent is not read; each new view gets its own empty holder, and Epoxy attaches the view
    // to it afterwards.
    return new MessageBannerModel.BannerHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_message_banner;
  }

  @Override
  public void unbind(MessageBannerModel.BannerHolder holder) {
    // The superclass unbinds first, so the listener runs only after that cleanup has finished.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eph,
      MessageBannerModel.BannerHolder viewBinding, int position) {

  }

  @Override
  public void handlePostBind(MessageBannerModel.BannerHolder object, int position) {
    // Epoxy calls this after the holder has been bound, so the listener sees the view with this
    // model's data in it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public BannerHolderModel id(long id) {
    super.id(id);
    return this;
  }

  public BannerHolderModel setContentDescription(CharSequence contentDescription) {
    // Despite its name, this method hashes the character sequence into the model's id. Two banners
    // given the same text therefore get the same id, and Epoxy uses that id to match items across
    // rebuilds.
    super.id(contentDescription);
    return this;
  }

  public BannerHolderModel setOnTap(
      OnModelClickListener<BannerHolderModel, MessageBannerModel.BannerHolder> listener) {
    onMutation();
    // A null listener clears the click handler. Any other listener is wrapped so that a click
    // reports this model, its holder, the clicked view and the position.
    if (listener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BannerHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BannerHolderModel that = (BannerHolderModel) o;
    // Listeners are compared only by whether they are set, which matches the 1-or-0 terms that
    // hashCode adds for them.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null) {
      return false;
    }
    if (getFlatBottomCorners() != null ? !getFlatBottomCorners().equals(that.getFlatBottomCorners()) : that.getFlatBottomCorners() != null) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    if (getShapeAppearanceModel() != null ? !getShapeAppearanceModel().equals(that.getShapeAppearanceModel()) : that.getShapeAppearanceModel() != null) {
      return false;
    }
    // Null-safe equality on the type: the check passes when both types are null or when they are
    // equal.
    return !(getType() != null ? !getType().equals(that.getType()) : that.getType() != null);
  }

  @Override
  public int hashCode() {
    // Mixes in the same fields as equals, in the same order, so equal models always hash alike.
    // For example, with a superclass hash h, a bound listener and no unbound listener, the first
    // two steps give 31h+1 and then 961h+31. The shift then gives 923521h+29791 before the
    // attachment is added. Int overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // two further listener slots of the hash layout, always 0
    result = 31 * 31 * result;
    result = 31 * result + (attachment != null ? attachment.hashCode() : 0);
    result = 31 * result + (getFlatBottomCorners() != null ? getFlatBottomCorners().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    result = 31 * result + (getShapeAppearanceModel() != null ? getShapeAppearanceModel().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Puts this model's own fields in front of the superclass's text; listeners print through
    // their own toString.
    return "BannerHolder_{"
        + "attachment=" + attachment
        + ", flatBottomCorners=" + getFlatBottomCorners()
        + ", onTap=" + getClickListener()
        + ", shapeAppearanceModel=" + getShapeAppearanceModel()
        + ", type=" + getType()
        + "}"
        + super.toString();
  }
}
