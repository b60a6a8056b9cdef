/*
 * Audio attachment data. onBind inflates a card into the holder's audio container, reuses or
 * creates an AudioPlayerView kept in the root view's tag, and binds it with a media player id that
 * stays fixed for this instance. The player gets its views through a callback: get builds them
 * from the card just inflated, and attachTo rebinds them to another view. toCopyString writes a
 * label and the formatted duration. toLocalAttachment copies the fields into a
 * LocalAudioAttachment.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalrelin.messenger.R;
import app.binding.AttachmentViewHolder;
import app.binding.CardBinding;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.ui.fragments.MediaPlayerHeadlessFragment;
import com.zalrelin.messenger.ui.widgets.AudioPlayerView;
import com.zalrelin.messenger.ui.widgets.AudioPlayerView.AudioPlayerViews;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.FieldTarget;

/**
 * The type Audio attachment.
 */
public class AudioAttachment extends AttachmentData {
    /**
     * Used in seconds by the player and converted to milliseconds for the copy text.
     */
    public float durationInSeconds;
    public String mimetype;
    public String url;
    @FieldTarget
    private transient String mediaPlayerId;

    /**
     * Generated lazily on first use and then kept, so every bind of this instance gives the player
     * the same id. The field is transient, so a serialized copy gets a new id.
     */
    private String getMediaPlayerId() {
        if (mediaPlayerId == null) {
            mediaPlayerId = BaymaxUtils.generateId();
        }
        return mediaPlayerId;
    }

    @Override
    public void onBind(AttachmentViewHolder holder, ThreadItem item, final Attachment attachment, ViewBindingFactory factory, LayoutInflater inflater) {
        final CardBinding binding = ViewBindingFactory.Companion.inflate(inflater, R.layout.audio_attachment, holder.audioAttachments, false, factory, CardBinding.class);
        final View view = binding.getRoot();
        // The tag is null on a view that has never had a player attached. A new AudioPlayerView is
        // then created and stored, so later binds of the same view reuse it.
        AudioPlayerView audioplayerView = (AudioPlayerView) view.getTag(R.id.id);

        if (audioplayerView == null) {
            audioplayerView = new AudioPlayerView();
            view.setTag(R.id.id, audioplayerView);
        }

        audioplayerView.bind(getMediaPlayerId(), Uri.parse(url), durationInSeconds, new AudioPlayerView.AudioPlayerCallback() {
            @Override
            public AudioPlayerViews get() {
                return new AudioPlayerViews(binding.getRoot(), binding.image, binding.thumbnail, binding.seekBar, binding.subtitle, binding.titleText, binding.progress);
            }

            @Override
            public void attachTo(View view, AudioPlayerViews playerControls) {
                // Rebinds the view given to it rather than the captured binding, so the view must
                // come from a layout whose binding class is CardBinding, or the cast fails.
                CardBinding binding = (CardBinding) DataBindingUtil.bind(view);
                playerControls.setViews(binding.getRoot(), binding.image, binding.thumbnail, binding.seekBar, binding.subtitle, binding.titleText, binding.progress);
            }
        });
        holder.audioAttachments.addView(view);
    }

    @Override
    public void toCopyString(StringBuilder builder) {
        builder.append("Audio Attachment");
        builder.append(",");
        // A duration of 2.5 s becomes 2500 ms. The int cast drops any fraction of a millisecond.
        builder.append(MediaPlayerHeadlessFragment.formatTime((int) (durationInSeconds * 1000)));
    }

    @Override
    public LocalAttachment toLocalAttachment(String localId, Attachment attachment) {
        // The local copy gets a freshly generated id rather than mediaPlayerId, and it uses this
        // data's url, not the attachment's.
        LocalAudioAttachment localdata = new LocalAudioAttachment(
                attachment.dataID,
                url,
                durationInSeconds,
                BaymaxUtils.generateId(),
                mimetype
        );
        return new LocalAttachment(
                localId,
                attachment.title,
                url,
                attachment.type,
                localdata
        );
    }
}
