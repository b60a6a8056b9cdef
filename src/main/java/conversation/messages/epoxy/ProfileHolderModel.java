/*
 * Describes a profile row for an Epoxy list. It reuses the banner's holder type and layout
 * resource but carries a profile attachment instead of a banner attachment. Setters call
 * onMutation first and return this, so the model is built by chaining before it is given to the
 * controller. equals and hashCode compare the attachment, corner flags, shape and type by value
 * and every listener only by presence. As a result, Epoxy rebinds the row when content changes but
 * not when only a handler is re-created.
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
import com.zalrelin.messenger.conversation.messages.repository.MessageProfileAttachment;

public class ProfileHolderModel extends MessageProfileModel
    implements GeneratedModel<MessageBannerModel.BannerHolder> {
  /**
   * Runs after each bind with this model, the holder and the position, when not null.
   */
  private OnModelBoundListener<ProfileHolderModel, MessageBannerModel.BannerHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Runs after each unbind, when not null.
   */
  private OnModelUnboundListener<ProfileHolderModel, MessageBannerModel.BannerHolder> onModelUnboundListener_epoxyGeneratedModel;

  public MessageProfileAttachment getAttachment() {
    return attachment;
  }

  /**
   * Replaces the profile attachment. It must happen before the model is handed over, because
   * onMutation checks for late changes.
   */
  public ProfileHolderModel setAttachment(MessageProfileAttachment attachment) {
    onMutation();
    this.attachment = attachment;
    return this;
  }

  @Override
  protected MessageBannerModel.BannerHolder createNewHolder(ViewParent parent) {
    // Uses the same holder class as the banner row, so both row kinds bind into the same view
    // structure.
    return new MessageBannerModel.BannerHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Shares the banner's layout resource, so a change to that layout affects both row kinds.
    return R.layout.item_message_banner;
  }

  @Override
  public void unbind(MessageBannerModel.BannerHolder holder) {
    // The superclass releases the holder before the listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eph, MessageBannerModel.BannerHolder viewBinding,
      int position) {

  }

  @Override
  public void handlePostBind(MessageBannerModel.BannerHolder object, int position) {
    // Called by the library after binding, so the listener sees filled-in views.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public ProfileHolderModel id(long id) {
    super.id(id);
    return this;
  }

  public ProfileHolderModel setContentDescription(CharSequence contentDescription) {
    // Hashes the text into the model id. It does not set any description, so equal texts give
    // equal ids.
    super.id(contentDescription);
    return this;
  }

  public ProfileHolderModel setOnTap(
      OnModelClickListener<ProfileHolderModel, MessageBannerModel.BannerHolder> listener) {
    onMutation();
    // A null listener removes the click handler; otherwise a click reports the model, holder, view
    // and position.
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
    if (!(o instanceof ProfileHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProfileHolderModel that = (ProfileHolderModel) o;
    // Listeners are compared only as present or absent, in step with the 1-or-0 terms that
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
    // Passes when both types are null or when they are equal.
    return !(getType() != null ? !getType().equals(that.getType()) : that.getType() != null);
  }

  @Override
  public int hashCode() {
    // Mixes in the same fields as equals, in the same order. For example, a superclass hash h with
    // no listeners becomes 31·31h = 961h after the first two steps, and then 923521h after the
    // shift.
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
    // Lists this model's fields and then adds the superclass's text.
    return "ProfileHolder_{"
        + "attachment=" + attachment
        + ", flatBottomCorners=" + getFlatBottomCorners()
        + ", onTap=" + getClickListener()
        + ", shapeAppearanceModel=" + getShapeAppearanceModel()
        + ", type=" + getType()
        + "}"
        + super.toString();
  }
}
