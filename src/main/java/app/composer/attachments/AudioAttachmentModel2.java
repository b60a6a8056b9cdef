/*
 * Adds Epoxy plumbing on top of AudioAttachmentModel so that a composer audio attachment can be
 * built with chained setters, then compared, hashed and bound. Each setter calls onMutation()
 * before it writes any state, which lets Epoxy catch a change made after the model was handed to a
 * controller. Tap and remove listeners are stored wrapped. Bound and unbound listeners, when
 * present, run after Epoxy binds or unbinds the holder.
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
import com.zalrelin.messenger.composer.models.realm.AudioAttachment;

/**
 * A model to render audio attachments in the Composer
 * @see AudioAttachmentModel
 */
public class AudioAttachmentModel2 extends AudioAttachmentModel implements GeneratedModel<AudioAttachmentModel.AudioAttachmentHolder>, AudioAttachmentBuilder {
    /**
     * Invoked from handlePostBind after each bind. A null value means no callback, and equals
     * looks only at whether it is set.
     */
    private OnModelBoundListener<AudioAttachmentModel2, AudioAttachmentModel.AudioAttachmentHolder> onBoundListener;
    /**
     * Invoked from unbind, after super.unbind has returned.
     */
    private OnModelUnboundListener<AudioAttachmentModel2, AudioAttachmentModel.AudioAttachmentHolder> onUnboundListener;

    @Override
    protected int getDefaultLayout() {
        // Audio uses its own compose_attachment_audio layout, while several other attachment kinds
        // share composer_attachment_generic.
        return R.layout.compose_attachment_audio;
    }

    @Override
    public AudioAttachmentModel2 setOnRemoveListener(OnModelClickListener<AudioAttachmentModel2, AudioAttachmentModel.AudioAttachmentHolder> listener) {
        // Runs before the field changes, so a late mutation is reported before any state is
        // altered.
        onMutation();
        if (listener == null) {
            this.onRemove = null;
        } else {
            // The wrapper turns the typed listener into the plain click listener the field holds,
            // and passes this model and its holder through on a click. A null argument clears the
            // listener instead.
            this.onRemove = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    @Override
    public AudioAttachmentModel2 setOnTapListener(OnModelClickListener<AudioAttachmentModel2, AudioAttachmentModel.AudioAttachmentHolder> listener) {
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
        if (!(o instanceof AudioAttachmentModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AudioAttachmentModel2 that = (AudioAttachmentModel2) o;
        // Listeners count only by presence, so swapping one non-null listener for another leaves
        // two models equal and Epoxy's diff sees no change.
        if ((this.onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // The attachment is compared with its own equals, and two nulls count as equal.
        if (getAudioAttachment() != null ? !getAudioAttachment().equals(that.getAudioAttachment()) : that.getAudioAttachment() != null) {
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
        // Each listener adds 1 or 0, matching the presence-only equals. For example, an inherited
        // hash of 1 with no bound or unbound listener gives 961, and a null attachment then gives
        // 28629151. onTap adds up to 887503682, and onRemove pushes it to 27512614143, which wraps
        // in int to 1742810367.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        // 29791 == 31 * 31 * 31
        result = 29791 * result + (getAudioAttachment() != null ? getAudioAttachment().hashCode() : 0);
        result = 31 * result + (onTap != null ? 1 : 0);
        result = 31 * result + (onRemove != null ? 1 : 0);
        return result;
    }

    public String toString() {
        // The model's own fields come first, followed by the inherited string.
        return "AudioAttachment_{"
                + "audio=" + getAudioAttachment()
                + ", onTap=" + onTap
                + ", onRemove=" + onRemove
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(AudioAttachmentModel.AudioAttachmentHolder holder) {
        // The base unbind runs first, so the listener receives the holder after the inherited
        // cleanup.
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected AudioAttachmentModel.AudioAttachmentHolder createNewHolder(ViewParent parent) {
        // A fresh, empty holder; the parent argument is not used.
        return new AudioAttachmentModel.AudioAttachmentHolder();
    }

    @Override
    public AudioAttachmentModel2 id(long id) {
        // Overridden only to return the concrete type, so chained calls keep access to the setters
        // of this class.
        super.id(id);
        return this;
    }

    @Override
    public AudioAttachmentModel2 setId(CharSequence id) {
        // Epoxy derives a numeric id from the text.
        super.id(id);
        return this;
    }

    public AudioAttachment getAudioAttachment2() {
        // Reads the value straight from the superclass getter, with no extra logic.
        return super.getAudioAttachment();
    }

    @Override
    public AudioAttachmentModel2 audioAttachment(AudioAttachment audioAttachment) {
        // The mutation check comes before the attachment is replaced.
        this.onMutation();
        super.setAudioAttachment(audioAttachment);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder, AudioAttachmentModel.AudioAttachmentHolder held, int position) {
    }

    @Override
    public void handlePostBind(AudioAttachmentModel.AudioAttachmentHolder held, int position) {
        // Epoxy supplies the adapter position, which is forwarded unchanged to the listener.
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, held, position);
        }
    }
}
