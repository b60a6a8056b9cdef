package conversation.messages.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment;

/**
 * Epoxy model for an audio transcription summary row with two separate tap actions.
 */
public class TranscriptionSummaryModel
    extends TranscriptionSummaryModel2
    implements c0_2<TranscriptionSummaryModel2.TranscriptionSummaryHolder> {
  private v0_2<TranscriptionSummaryModel, TranscriptionSummaryHolder> onBound_epoxyGeneratedModel;

  private z0_2<TranscriptionSummaryModel, TranscriptionSummaryHolder> onVisibilityChanged_epoxyGeneratedModel;

  @Override
  public TranscriptionSummaryModel Q1(long id) {
    super.Q1(id);
    return this;
  }

  /**
   * Does not call Y1() here, unlike the other setters.
   */
  public TranscriptionSummaryModel setText(CharSequence text) {
    super.R1(text);
    return this;
  }

  /**
   * Stores the single-transcript listener in its own field without wrapping it.
   */
  public TranscriptionSummaryModel setOnTapViewTranscriptListener(
      View.OnClickListener onTapViewTranscript) {
    Y1();
    this.onTapViewTranscript = onTapViewTranscript;
    return this;
  }

  /**
   * The plural listener goes through the base class click listener, so in equals and toString it
   * appears as getClickListener.
   */
  public TranscriptionSummaryModel setOnTapViewTranscriptsListener(
      View.OnClickListener onTapViewTranscripts) {
    Y1();

    super.setClickListener(onTapViewTranscripts);
    return this;
  }

  @Override
  protected int J1() {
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
    if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null) {
      return false;
    }
    if ((onTapViewTranscript == null) != (that.onTapViewTranscript == null)) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    // The label is compared by value, unlike the listeners, which are only checked for being set.
    if (getViewTranscriptLabel() != null ? !getViewTranscriptLabel().equals(that.getViewTranscriptLabel()) : that.getViewTranscriptLabel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each equals term has a matching term here, in the same order; keep the two lists aligned
    // when editing.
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
    return "TranscriptionSummaryHolder_{"
        + "attachment=" + attachment
        + ", onTapViewTranscript=" + onTapViewTranscript
        + ", onTapViewTranscripts=" + getClickListener()
        + ", actionText=" + getViewTranscriptLabel()
        + "}"
        + super.toString();
  }

  @Override
  public void e2(TranscriptionSummaryHolder holder) {
    super.e2(holder);
    if (onVisibilityChanged_epoxyGeneratedModel != null) {
      onVisibilityChanged_epoxyGeneratedModel.a(this, holder);
    }
  }

  public TranscriptionSummaryModel setAttachment(
      MessageAudioAttachment attachment) {
    Y1();
    this.attachment = attachment;
    return this;
  }

  @Override
  protected TranscriptionSummaryHolder j2(ViewParent parent) {
    return new TranscriptionSummaryHolder();
  }

  @Override
  public void S(TranscriptionSummaryHolder holder, int position) {
    if (onBound_epoxyGeneratedModel != null) {
      onBound_epoxyGeneratedModel.a(this, holder, position);
    }
  }

  /**
   * Left empty, so nothing runs at this step of binding.
   */
  @Override
  public void z1(b0_2 holder, TranscriptionSummaryHolder object, int position) {

  }
}
