/*
 * Holds an audio clip that starts as a local Uri and switches to a server URL once an attachment
 * id is assigned. The same AudioPlayerView wiring appears twice: onBind adds a player card to a
 * thread item's audio container, while the nested ViewHolder shows the clip in the composer with a
 * remove button. Both cache the player on the card root's view tag and key it by getMediaPlayerId.
 * For that reason setAttachmentId posts a delete request for the old key before switching the
 * source.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.events.attachment.AttachmentCancelEvent;
import app.events.AttachmentDeleteRequest;
import com.zalrelin.messenger.communication.network.jobs.ForceCancelCallback;
import com.zalrelin.messenger.communication.network.requests.AttachmentInput;
import com.zalrelin.messenger.composer.ComposerAttachmentItem;
import app.binding.AttachmentViewHolder;
import app.binding.CardBinding;
import app.binding.ThumbnailBinding;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.ui.helper.AttachmentRetryListener;
import com.zalrelin.messenger.ui.helper.BaseViewHolder;
import com.zalrelin.messenger.ui.widgets.AudioPlayerView;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.RealmProvider;

import io.realm.Realm;

public class LocalAudioAttachment extends UploadableLocalAttachmentData {
    /**
     * Local content string; cleared once a non-null attachment id is set.
     */
    private String uri;

    public String url;
    /**
     * Playback length handed to the player; it stays 0 for clips built from a local Uri, because
     * that constructor doesn't set it.
     */
    public float durationInSeconds;

    public LocalAudioAttachment(Uri audioUri, String attachmentLocalId, String mimeType) {
        super(attachmentLocalId, mimeType);
        this.uri = audioUri.toString();
        this.url = null;
    }

    /**
     * Rebuilds an already uploaded clip. It calls the base setAttachmentId rather than the
     * override, so the given url is kept and no delete request is posted; uri stays null.
     */
    public LocalAudioAttachment(String attachmentId, String url, float durationInSeconds, String attachmentLocalId, String mimeType) {
        super(attachmentLocalId, mimeType);
        super.setAttachmentId(attachmentId);
        this.url = url;
        this.durationInSeconds = durationInSeconds;
    }

    @Override
    public void cleanUp() {
        // do nothing
    }

    /**
     * Player key: the remote url when present, else the local uri, so the key changes when
     * setAttachmentId swaps the source.
     */
    private String getMediaPlayerId() {
        String mediaUrl = url != null ? url : uri;
        return mediaUrl;
    }

    @Override
    public Uri getUri() {
        return Uri.parse(uri);
    }

    @Override
    public void onBind(ViewDataBinding viewDataBinding, ThreadItem threadItem, final LocalAttachment attachment, ViewBindingFactory viewBindingFactory, LayoutInflater layoutInflater) {
        AttachmentViewHolder audioContainerBinding = (AttachmentViewHolder) viewDataBinding;
        // Inflated without attaching to the container; it is added at the end of onBind, after the
        // player is bound.
        final CardBinding audioBinding = ViewBindingFactory.Companion.inflate(layoutInflater, R.layout.audio_attachment, audioContainerBinding.audioAttachments, false, viewBindingFactory, CardBinding.class);

        View componentLayout = audioBinding.getRoot();
        // The player lives in the card root's tag, so a card that already carries one reuses it
        // instead of creating another.
        AudioPlayerView player = (AudioPlayerView) componentLayout.getTag(R.id.id);
        if (player == null) {
            player = new AudioPlayerView();
            componentLayout.setTag(R.id.id, player);
        }

        String mediaUrl = url != null ? url : uri;

        player.bind(getMediaPlayerId(),
                Uri.parse(mediaUrl),
                durationInSeconds,
                new AudioPlayerView.AudioPlayerCallback() {
                    // Lets the player bind the controls of any card view it is given, not just the
                    // one inflated here.
                    @Override
                    public void attachTo(View view, AudioPlayerView.AudioPlayerViews controls) {
                        CardBinding viewBinding = DataBindingUtil.bind(view);
                        controls.setViews(viewBinding.getRoot(), viewBinding.image, viewBinding.thumbnail, viewBinding.seekBar, viewBinding.subtitle, viewBinding.titleText, viewBinding.progress);
                    }

                    // Returns the controls of the card inflated in this onBind call.
                    @Override
                    public AudioPlayerView.AudioPlayerViews get() {
                        return new AudioPlayerView.AudioPlayerViews(audioBinding.getRoot(), audioBinding.image, audioBinding.thumbnail, audioBinding.seekBar, audioBinding.subtitle, audioBinding.titleText, audioBinding.progress);
                    }
                });

        audioContainerBinding.audioAttachments.addView(componentLayout);
    }

    @Override
    public void retryUploadIfFailed(AttachmentRetryListener attachmentRetryListener) {
        // do nothing
    }

    @Override
    public void setAttachmentId(String attachmentId) {
        super.setAttachmentId(attachmentId);

        // A null id is stored but changes no source, so the local uri stays in use.
        if (attachmentId == null)
            return;

        // Posted while getMediaPlayerId still returns the old key, so the request names the player
        // entry for the pre-upload source.
        EventBus.post(new AttachmentDeleteRequest(getMediaPlayerId()));
        url = BaymaxUtils.getAttachmentUrl(attachmentId);
        uri = null;
    }

    @Override
    public AttachmentInput toAttachmentInput(LocalAttachment localAttachment) {
        // Clears the error and retry flags before building the request.
        setError(false);
        setRetrying(false);
        // Uses the wrapper's title and type; the attachment id is copied even when it is null or
        // empty, unlike the image and document variants.
        AttachmentInput attachmentInput = new AttachmentInput(localAttachment.title, localAttachment.type, localAttachment);
        attachmentInput.setAttachmentId(getAttachmentId());

        return attachmentInput;
    }

    /**
     * Creates the composer row from the compose_attachment_audio layout.
     */
    public static BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        return new ViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.compose_attachment_audio, parent, false));
    }

    static public class ViewHolder extends BaseViewHolder<ComposerAttachmentItem> {
        final ThumbnailBinding binding;
        public ViewHolder(ThumbnailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onBind(ComposerAttachmentItem composerAttachmentItem) {
            final ThumbnailBinding viewBinding = DataBindingUtil.bind(this.itemView);
            final LocalAttachment attachment = composerAttachmentItem.getAttachment();
            // Only audio items may be bound here; any other data type makes this cast throw
            // ClassCastException.
            final LocalAudioAttachment audioAttachment = (LocalAudioAttachment) attachment.data;
            final String attachmentLocalId = audioAttachment.attachmentLocalId;

            // TODO: duplicated code
            final CardBinding bind = viewBinding.playerView;
            final View componentLayout = bind.getRoot();
            // Same tag-cached player lookup as onBind, keyed by this card's root.
            AudioPlayerView p = (AudioPlayerView) componentLayout.getTag(R.id.id);
            if (p == null) {
                p = new AudioPlayerView();
                componentLayout.setTag(R.id.id, p);
            }

            String mediaUrl = audioAttachment.url != null ? audioAttachment.url : audioAttachment.uri;

            p.bind(audioAttachment.getMediaPlayerId(),
                    Uri.parse(mediaUrl),
                    audioAttachment.durationInSeconds,
                    new AudioPlayerView.AudioPlayerCallback() {
                        @Override
                        public void attachTo(View view, AudioPlayerView.AudioPlayerViews controls) {
                            CardBinding viewBinding = DataBindingUtil.bind(view);
                            controls.setViews(viewBinding.getRoot(), viewBinding.image, viewBinding.thumbnail, viewBinding.seekBar, viewBinding.subtitle, viewBinding.titleText, viewBinding.progress);
                        }

                        @Override
                        public AudioPlayerView.AudioPlayerViews get() {
                            return new AudioPlayerView.AudioPlayerViews(bind.getRoot(), bind.image, bind.thumbnail, bind.seekBar, bind.subtitle, bind.titleText, bind.progress);
                        }
                    });

            // Effectively final copy so the click listener can stop this player.
            final AudioPlayerView playerView = p;
            viewBinding.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Playback stops before the draft entry is removed.
                    playerView.stop();
                    RealmProvider.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The draft may already be deleted or sent, so removal only happens
                            // when it still exists.
                            Draft tmpDraft = realm.where(Draft.class).equalTo("id", attachment.draftId).findFirst();
                            if (tmpDraft != null)
                                tmpDraft.removeAttachmentById(attachmentLocalId);
                            // The cancel event and the cancellation of every job tagged with the
                            // local id run inside the transaction body, after the draft update,
                            // and even when no draft was found.
                            EventBus.post(new AttachmentCancelEvent(attachmentLocalId));
                            MessengerApplication.getJobManager().cancelJobsInBackground(new ForceCancelCallback(), com.birbit.android.jobqueue.TagConstraint.ALL, attachmentLocalId);

                        }
                    });
                }
            });
        }
    }

}
