/*
 * Epoxy model for a transcription summary row, built on TranscriptionSummaryModel2 with chainable
 * setters, value equality and bind callbacks. It carries two separate tap handlers. The
 * single-transcript handler is a plain field, while the handler for all transcripts goes into the
 * base click slot unwrapped, as a View.OnClickListener. equals and hashCode compare the attachment
 * and the label by value, and both handlers only as set or unset.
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

public class TranscriptionSummaryModel
    extends TranscriptionSummaryModel2
    implements GeneratedModel<TranscriptionSummaryModel2.TranscriptionSummaryHolder> {
  private OnModelBoundListener<TranscriptionSummaryModel, TranscriptionSummaryHolder> onBound_epoxyGeneratedModel;

  private OnModelUnboundListener<TranscriptionSummaryModel, TranscriptionSummaryHolder> onVisibilityChanged_epoxyGeneratedModel;

  @Override
  public TranscriptionSummaryModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the view-transcript label; null keeps the default text.
   */
  public TranscriptionSummaryModel setText(CharSequence text) {
    onMutation();
    // Converting any CharSequence to a String drops styling spans, so comparing labels is plain
    // string equality.
    super.setViewTranscriptLabel(text != null ? text.toString() : null);
    return this;
  }

  public TranscriptionSummaryModel setOnTapViewTranscriptListener(
      View.OnClickListener onTapViewTranscript) {
    onMutation();
    // Written to the field directly, unlike the plural setter, which goes through the base.
    this.onTapViewTranscript = onTapViewTranscript;
    return this;
  }

  public TranscriptionSummaryModel setOnTapViewTranscriptsListener(
      View.OnClickListener onTapViewTranscripts) {
    onMutation();

    // Passed through as given, with no wrapper, since it is already a view listener.
    super.setClickListener(onTapViewTranscripts);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_transcription_summary;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TranscriptionSummaryModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TranscriptionSummaryModel that = (TranscriptionSummaryModel) o;
    if ((onBound_epoxyGeneratedModel == null) != (that.onBound_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChanged_epoxyGeneratedModel == null) != (that.onVisibilityChanged_epoxyGeneratedModel == null)) {
      return false;
    }
    // The attachment is compared by value, and null equals only null.
    if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null) {
      return false;
    }
    if ((onTapViewTranscript == null) != (that.onTapViewTranscript == null)) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    // The label is read through its getter and compared by value, so a change in label text makes
    // the models unequal and Epoxy rebinds the row.
    if (getViewTranscriptLabel() != null ? !getViewTranscriptLabel().equals(that.getViewTranscriptLabel()) : that.getViewTranscriptLabel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the equals order, r = 31 * r + part. Example: with nothing set beyond the base, all
    // eight steps only multiply by 31, giving super.hashCode() * 31^8, with int wraparound.
    int result = super.hashCode();
    result = 31 * result + (onBound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    // two further slots that always hash to 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (attachment != null ? attachment.hashCode() : 0);
    result = 31 * result + (onTapViewTranscript != null ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    result = 31 * result + (getViewTranscriptLabel() != null ? getViewTranscriptLabel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // actionText in the output is the view-transcript label, and onTapViewTranscripts shows the
    // base click listener.
    return "TranscriptionSummaryHolder_{"
        + "attachment=" + attachment
        + ", onTapViewTranscript=" + onTapViewTranscript
        + ", onTapViewTranscripts=" + getClickListener()
        + ", actionText=" + getViewTranscriptLabel()
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(TranscriptionSummaryHolder holder) {
    // Base unbind runs first, then the unbound listener runs if one is set.
    super.unbind(holder);
    if (onVisibilityChanged_epoxyGeneratedModel != null) {
      onVisibilityChanged_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public TranscriptionSummaryModel setAttachment(
      MessageAudioAttachment attachment) {
    // onMutation comes before the write so Epoxy can flag a change to a model that has already
    // been added.
    onMutation();
    this.attachment = attachment;
    return this;
  }

  @Override
  protected TranscriptionSummaryHolder createNewHolder(ViewParent parent) {
    return new TranscriptionSummaryHolder();
  }

  @Override
  public void handlePostBind(TranscriptionSummaryHolder holder, int position) {
    // Called after binding, with the holder and the adapter position.
    if (onBound_epoxyGeneratedModel != null) {
      onBound_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TranscriptionSummaryHolder object, int position) {

  }
}
