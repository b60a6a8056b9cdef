/*
 * Builds the list model for an audio attachment row. Fluent setters store the attachment and the
 * download click handler, and the model inflates item_audio_attachment into a fresh
 * AudioAttachmentModel.ViewHolder. equals and hashCode tell Epoxy whether the row must rebind:
 * data fields are compared by value, while click handlers and bind observers count only by whether
 * they are set.
 */
package conversation.messages.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment;

public class AudioAttachmentModel2 extends AudioAttachmentModel
    implements GeneratedModel<AudioAttachmentModel.ViewHolder> {
  /**
   * Observer told after each bind; equals and hashCode look only at whether it is set, never at
   * which instance it is.
   */
  private OnModelBoundListener<AudioAttachmentModel2, AudioAttachmentModel.ViewHolder> onBindListener;

  private OnModelUnboundListener<AudioAttachmentModel2, AudioAttachmentModel.ViewHolder> onUnbindListener;

  @Override
  public AudioAttachmentModel2 id(long id) {
    super.id(id);
    return this;
  }

  public AudioAttachmentModel2 setText(CharSequence text) {
    // Routes to id(CharSequence), so the text is hashed into the model id rather than stored; two
    // models given equal text get the same id.
    super.id(text);
    return this;
  }

  public AudioAttachmentModel2 setAttachment(MessageAudioAttachment attachment) {
    // onMutation runs before the field is written so Epoxy can reject a change to a model already
    // added to a controller.
    onMutation();
    this.attachment = attachment;
    return this;
  }

  public AudioAttachmentModel2 setOnDownload(View.OnClickListener onDownload) {
    onMutation();
    this.onDownload = onDownload;
    return this;
  }

  /**
   * Nothing is prepared before binding here.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder veh, AudioAttachmentModel.ViewHolder object,
      int position) {
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_audio_attachment;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AudioAttachmentModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AudioAttachmentModel2 that = (AudioAttachmentModel2) o;
    // Listeners count only as present or absent, so two models with different non-null handlers
    // are equal and replacing a handler alone causes no rebind.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null) {
      return false;
    }
    if (getHighlighted() != null ? !getHighlighted().equals(that.getHighlighted()) : that.getHighlighted() != null) {
      return false;
    }
    if (getShapeAppearance() != null ? !getShapeAppearance().equals(that.getShapeAppearance()) : that.getShapeAppearance() != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((onDownload == null) != (that.onDownload == null)) {
      return false;
    }
    if (getHideDownloadButton() != that.getHideDownloadButton()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example: with parent hash h and both observers null, these two lines give 961h. The
    // 31*31 step makes that 923521h, and each later field multiplies by 31 again; int overflow
    // simply wraps.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    // two further slots that always hash to 0
    result = 31 * 31 * result;
    result = 31 * result + (attachment != null ? attachment.hashCode() : 0);
    result = 31 * result + (getHighlighted() != null ? getHighlighted().hashCode() : 0);
    result = 31 * result + (getShapeAppearance() != null ? getShapeAppearance().hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onDownload != null ? 1 : 0);
    result = 31 * result + (getHideDownloadButton() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AudioHolder_{"
        + "attachment=" + attachment
        + ", standAlone=" + getHighlighted()
        + ", shapeAppearanceModel=" + getShapeAppearance()
        + ", onTap=" + onClickListener
        + ", onDownload=" + onDownload
        + ", downloading=" + getHideDownloadButton()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(AudioAttachmentModel.ViewHolder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(AudioAttachmentModel.ViewHolder holder) {
    // The parent's teardown runs before the observer is notified.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected AudioAttachmentModel.ViewHolder createNewHolder(ViewParent parent) {
    // parent is ignored; each call returns a new, empty holder.
    return new AudioAttachmentModel.ViewHolder();
  }
}
