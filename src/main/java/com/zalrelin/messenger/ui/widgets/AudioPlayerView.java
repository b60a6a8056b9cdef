/*
 * Drives the controls of one audio attachment: a play/pause button, a seek bar, elapsed and
 * duration text and an optional favorite button, kept in step through a shared EventBus. bind
 * takes the views from the callback, claims their root with a tag and an attach listener, and
 * registers for events while the root is attached. It also restores the controls from the stored
 * MediaPlayerProgressEvent. After that, onMediaPlayerProgressEvent updates the controls for events
 * with this mediaId. User actions post events such as TokenHolder, LabelHolder, TitledCount,
 * FlaggedText, PlayAudioAttachmentEvent and AttachmentDeleteRequest.
 */
package com.zalrelin.messenger.ui.widgets;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.events.AttachmentDeleteRequest;
import app.events.FlaggedText;
import app.events.LabelHolder;
import app.events.MediaPlayerProgressEvent;
import app.events.PlayAudioAttachmentEvent;
import app.events.TitledCount;
import app.events.TokenHolder;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.fragments.MediaPlayerHeadlessFragment;
import com.zalrelin.messenger.utils.EventBus;

import org.greenrobot.eventbus.Subscribe;

public class AudioPlayerView {

    private Uri uri;
    private String mediaId;
    /**
     * True while the user drags the seek bar, so incoming progress events don't move the thumb
     * under the finger.
     */
    private boolean tracking;
    /**
     * Sent in PlayAudioAttachmentEvent. Times 1000, it is also formatted as the duration text when
     * no matching event is stored.
     */
    private float progress;

    private AudioPlayerViews views;
    /**
     * The listener this player put on views.root, kept so that the next bind on that root, by any
     * player, can remove it.
     */
    private View.OnAttachStateChangeListener attachListener;

    /**
     * Shows the play icon, posts TokenHolder with the mediaId and hands the button to
     * pauseClickListener, so the two listeners alternate on each click.
     */
    private final View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            views.playPauseButton.setImageResource(R.drawable.ic_play_media_2);
            EventBus.inject(new TokenHolder(mediaId));
            views.playPauseButton.setOnClickListener(pauseClickListener);
        }
    };

    /**
     * Mirror of playClickListener: shows the pause icon, posts LabelHolder and hands the button
     * back.
     */
    private final View.OnClickListener pauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            views.playPauseButton.setImageResource(R.drawable.ic_pause_media_2);
            EventBus.inject(new LabelHolder(mediaId));
            views.playPauseButton.setOnClickListener(playClickListener);
        }
    };

    /**
     * get supplies the views for bind. attachTo is called with the root and those views on each
     * attach, and at bind time if the root is already attached.
     */
    public interface AudioPlayerCallback {
        void attachTo(View v, AudioPlayerViews views);
        AudioPlayerViews get();
    }

    /**
     * Runs from bind and from every attach, so the contains check keeps the player from
     * registering twice.
     */
    private void bindViewsAndRegister(View root, AudioPlayerCallback callback) {
        callback.attachTo(root, views);
        if (!EventBus.contains(this)) {
            EventBus.register(this);
        }
    }

    public void bind(String mediaId, Uri uri, float progress, final AudioPlayerCallback callback) {
        // The id is kept from before the overwrite, to judge below whether the favorite tag
        // belongs to the same media.
        String previousMediaId = this.mediaId;
        this.uri = uri;
        this.mediaId = mediaId;
        this.progress = progress;
        this.views = callback.get();

        // A root keeps one attach listener, owned by the player bound to it last.
        Object previous = views.root.getTag(R.id.id);
        // Holds the mediaId last bound to this root: this player's old id if it owned the root,
        // otherwise null, replaced below by another owner's id.
        String boundMediaId = previous == this ? previousMediaId : null;
        if (previous instanceof AudioPlayerView) {
            AudioPlayerView previousPlayer = (AudioPlayerView) previous;
            // Any previous listener is removed, including this player's own, so the root never has
            // more than one.
            views.root.removeOnAttachStateChangeListener(previousPlayer.attachListener);
            if (previousPlayer != this) {
                boundMediaId = previousPlayer.mediaId;
                // The former owner stops receiving progress events so it no longer changes views
                // it has lost.
                if (EventBus.contains(previousPlayer)) {
                    EventBus.unregister(previousPlayer);
                }
            }
        }

        // No attach callback fires for an attachment that has already happened, so binding and
        // registering happen here.
        if (ViewCompat.isAttachedToWindow(views.root)) {
            bindViewsAndRegister(views.root, callback);
        }

        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                bindViewsAndRegister(v, callback);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.unregister(AudioPlayerView.this);
                views.clearViews();
            }
        };
        views.root.addOnAttachStateChangeListener(attachListener);
        views.root.setTag(R.id.id, this);

        // Defaults for when no matching event is stored: not playing, at zero, with the play
        // button shown.
        boolean state = false;
        long progressSec = 0;
        long durationSec = 0;
        boolean canPlay = false;

        boolean isFavorite = false;
        String formattedDuration;
        String formattedElapsed;

        // A stored MediaPlayerProgressEvent restores the controls only when its mediaId matches this
        // mediaId. Otherwise the seek bar and elapsed text start at zero.
        MediaPlayerProgressEvent e = EventBus.get(MediaPlayerProgressEvent.class);
        if (e != null && TextUtils.equals(mediaId, e.mediaId)) {
            state = e.playing;
            progressSec = e.position;
            durationSec = e.duration;
            canPlay = e.autoPlay;
            // The favorite flag starts from the event's speakerOn field.
            isFavorite = e.speakerOn;
            formattedDuration = MediaPlayerHeadlessFragment.formatTime(durationSec);
            formattedElapsed = MediaPlayerHeadlessFragment.formatTime(e.position);
            updateProgress(e);
        } else {
            updateProgress(null);
            formattedDuration = MediaPlayerHeadlessFragment.formatTime((int) (1000 * progress));
            formattedElapsed = MediaPlayerHeadlessFragment.formatTime(0);
        }

        // The event's autoPlay value, not playing, chooses whether playPauseButton or extraView is
        // visible.
        if (canPlay) {
            showPauseButton();
        } else {
            showPlayButton();
        }

        views.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags post TitledCount. The setProgress calls in updateProgress pass
                // false and are not sent back.
                if (!b) return;

                // The field is read, so the id sent is the one bound at drag time.
                EventBus.inject(new TitledCount(AudioPlayerView.this.mediaId, i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
            }
        });

        if (views.favoriteButton != null) {
            views.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final ImageView favoriteButton = (ImageView) view;
                    // The tag is always a Boolean here, because bind writes it before the listener
                    // can run.
                    final boolean newFavorite = !(Boolean) favoriteButton.getTag(R.id.id);
                    favoriteButton.setActivated(newFavorite);
                    EventBus.inject(new FlaggedText(mediaId, newFavorite));
                    favoriteButton.setTag(R.id.id, newFavorite);
                }
            });
            // An existing tag overrides the event's value, so a flag toggled on this button
            // survives a rebind for the same mediaId.
            Object tag = views.favoriteButton.getTag(R.id.id);
            if (tag != null && TextUtils.equals(boundMediaId, mediaId)) {
                isFavorite = (boolean) tag;
            }
            // The tag is written on every bind, so the click listener and startListener find a
            // value.
            views.favoriteButton.setTag(R.id.id, isFavorite);
            views.favoriteButton.setActivated(isFavorite);
        }

        views.durationText.setText(formattedDuration);
        views.elapsedText.setText(formattedElapsed);

        // Runs last, after the texts are set, to pick the click action from the restored state.
        updateControls(state, progressSec, durationSec);
    }

    /**
     * Chooses the click action. A true state gets playClickListener, a stop partway through gets
     * pauseClickListener, and a stop at the start or the end gets a listener that posts
     * PlayAudioAttachmentEvent.
     */
    private void updateControls(boolean state, long progressSec, long durationSec) {
        if (views == null) return;
        views.playPauseButton.setActivated(state);
        if (state) {
            views.playPauseButton.setImageResource(R.drawable.ic_pause_media_2);
        } else {
            views.playPauseButton.setImageResource(R.drawable.ic_play_media_2);
        }
        // While playing, a click goes through playClickListener.
        if (state) {
            views.playPauseButton.setOnClickListener(playClickListener);
        } else {
            // With 30 of 120, playback resumes through pauseClickListener. With 0 of 120 or 120 of
            // 120, it starts over through PlayAudioAttachmentEvent.
            if (progressSec > 0 && progressSec != durationSec) {
                views.playPauseButton.setOnClickListener(pauseClickListener);
            } else {
                // The favorite tag is read at click time, so a toggle made after bind is sent. A
                // null tag counts as false.
                final View.OnClickListener startListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a favorite button the flag defaults to true
                        boolean isFavorite = true;
                        if (views.favoriteButton != null) {
                            Object tag = views.favoriteButton.getTag(R.id.id);
                            isFavorite = tag != null && (boolean) tag;
                        }

                        // Sends the current seek bar position along with the bound values, then
                        // switches to the pause icon, playClickListener and the extraView layout.
                        EventBus.inject(new PlayAudioAttachmentEvent(mediaId, uri, progress, views.seekBar.getProgress(), isFavorite));
                        views.playPauseButton.setImageResource(R.drawable.ic_pause_media_2);
                        views.playPauseButton.setOnClickListener(playClickListener);
                        showPauseButton();
                    }
                };
                views.playPauseButton.setOnClickListener(startListener);
            }
        }
    }

    /**
     * A null event resets only the primary progress. The secondary progress is left as it was.
     */
    private void updateProgress(MediaPlayerProgressEvent e) {
        if (views == null) return;
        if (e == null) {
            views.seekBar.setProgress(0);
        } else {
            // Scales to thousandths: 30 and 120 give 250. A zero e.duration gives 0 instead of dividing
            // by zero. The secondary progress is e.bufferedPercent times 10, so 40 gives 400.
            long progress = (e.duration != 0) ? (1000 * e.position) / e.duration : 0L;
            views.seekBar.setProgress((int) progress);
            views.seekBar.setSecondaryProgress((int) (e.bufferedPercent / 100.f * 1000));
        }
    }

    /**
     * playPauseButton is shown and extraView is removed from layout.
     */
    protected void showPlayButton() {
        if (views == null) return;
        views.playPauseButton.setVisibility(View.VISIBLE);
        views.extraView.setVisibility(View.GONE);
    }

    /**
     * Runs whichever of the click listeners is set at the moment.
     */
    public void clickPlayButton() {
        if (views != null && views.playPauseButton != null) {
            views.playPauseButton.performClick();
        }
    }

    /**
     * playPauseButton goes INVISIBLE rather than GONE, so it keeps its space while extraView
     * shows.
     */
    protected void showPauseButton() {
        if (views == null) return;
        views.playPauseButton.setVisibility(View.INVISIBLE);
        views.extraView.setVisibility(View.VISIBLE);
    }

    /**
     * Every registered player gets each event, so the mediaId check keeps each one to its own
     * media. Events are also dropped while views is null or a drag is in progress.
     */
    @Subscribe
    public void onMediaPlayerProgressEvent(MediaPlayerProgressEvent event) {
        if (views == null || tracking) {
            return;
        }

        if (!TextUtils.equals(mediaId, event.mediaId)) {
            return;
        }

        final String formattedDuration = MediaPlayerHeadlessFragment.formatTime(event.duration);
        final String formattedElapsed = MediaPlayerHeadlessFragment.formatTime(event.position);
        views.durationText.setText(formattedDuration);
        views.elapsedText.setText(formattedElapsed);

        updateProgress(event);
        // The click action is chosen before visibility, from the event's playing flag and position
        // against duration.
        updateControls(event.playing, event.position, event.duration);

        // Change out the play and pause button
        if (event.autoPlay) {
            showPauseButton();
        } else {
            showPlayButton();
        }
    }

    /**
     * Only posts the request. Views and registration are left untouched.
     */
    public void stop() {
        EventBus.inject(new AttachmentDeleteRequest(mediaId));
    }

    /**
     * Holds the widgets of one player. favoriteButton may be null, and the outer class reads the
     * private fields directly.
     */
    public static class AudioPlayerViews {
        private View root;
        private ImageView playPauseButton;
        private ImageView favoriteButton;
        private SeekBar seekBar;
        private TextView elapsedText;
        private TextView durationText;
        private View extraView;

        public AudioPlayerViews(View root, ImageView playPauseButton, ImageView favoriteButton,
                                SeekBar seekBar, TextView elapsedText, TextView durationText, View extraView) {
            this.root = root;
            this.playPauseButton = playPauseButton;
            this.favoriteButton = favoriteButton;
            this.seekBar = seekBar;
            this.elapsedText = elapsedText;
            this.durationText = durationText;
            this.extraView = extraView;
        }

        /**
         * Called on detach, dropping every widget reference this holder has.
         */
        private void clearViews() {
            this.root = null;
            this.playPauseButton = null;
            this.favoriteButton = null;
            this.seekBar = null;
            this.elapsedText = null;
            this.durationText = null;
            this.extraView = null;
        }

        /**
         * Refills the holder with widgets, for example after clearViews has emptied it.
         */
        public void setViews(View root, ImageView playPauseButton, ImageView favoriteButton, SeekBar seekBar,
                             TextView elapsedText, TextView durationText, View extraView) {
            this.root = root;
            this.playPauseButton = playPauseButton;
            this.favoriteButton = favoriteButton;
            this.seekBar = seekBar;
            this.elapsedText = elapsedText;
            this.durationText = durationText;
            this.extraView = extraView;
        }
    }
}
