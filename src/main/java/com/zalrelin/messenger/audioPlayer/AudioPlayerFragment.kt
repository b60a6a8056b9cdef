/*
 * Shows an audio attachment player in a fragment and routes play requests to a headless media
 * fragment. When the arguments carry "audio_url", onViewCreated sets up a tap-to-close container
 * and a slide-and-fade entrance on the first pre-draw. It also binds an AudioPlayerView to the
 * parsed URI, giving it a SharedElementProvider that reaches this fragment's child views. The
 * fragment registers on the EventBus in that path and unregisters in onDestroyView. In between,
 * each unhandled PlayAudioAttachmentEvent swaps in a new MediaPlayerHeadlessFragment.
 */
package com.zalrelin.messenger.audioPlayer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.view.animation.PathInterpolatorCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform

import app.events.PlayAudioAttachmentEvent

import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.AudioPlayerBinding as FragmentAudioPlayerBinding
import com.zalrelin.messenger.ui.fragments.MediaPlayerHeadlessFragment
import com.zalrelin.messenger.ui.widgets.AudioPlayerView
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DimensionUtils
import com.zalrelin.messenger.utils.EventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioPlayerFragment : BaseFragment() {
    private val binding by viewBinding { bindView(it) }
    /**
     * Generated once per fragment instance and passed to AudioPlayerView.bind as its instance key.
     */
    private val instanceId = ContactUtils.newUuid()

    companion object {
        private fun bindView(view: View) = DataBindingUtil.bind<FragmentAudioPlayerBinding>(view)!!
    }

    private fun runViewAnimation(view: View) {
        val dp = DimensionUtils.dpToPx(64)
        // Cubic Bezier from (0,0) to (1,1) with control points (0, 0.4) and (0.2, 1), shared by
        // all three transitions.
        val interpolator = PathInterpolatorCompat.create(0F, 0.4F, 0.2F, 1F)

        val fade = Fade(Fade.IN).apply {
            duration = 400L
            this.interpolator = interpolator
        }
        val changeBounds = ChangeBounds().apply {
            duration = 350L
            setResizeClip(false)
            this.interpolator = interpolator
        }
        val changeTransform = ChangeTransform().apply {
            duration = 350L
            this.interpolator = interpolator
        }
        val transitionSet = TransitionSet().apply {
            addTransition(fade)
            addTransition(changeBounds)
            addTransition(changeTransform)
            addTarget(view)
        }

        // beginDelayedTransition captures this as the start state: hidden and shifted down 64 dp.
        view.setVisibility(View.INVISIBLE)
        view.setTranslationY(dp.toFloat())

        TransitionManager.beginDelayedTransition(binding.container, transitionSet)

        // Changes made after beginDelayedTransition become the end state, so the view fades in
        // over 400 ms while ChangeTransform slides it back up over 350 ms.
        view.setVisibility(View.VISIBLE)
        view.setTranslationY(0f)
    }

    /**
     * Both methods expose the same six contentInclude views; attachTo passes the fragment's
     * current root view, while get passes the view given to the constructor.
     */
    class SharedElementProvider(private val view: View, private val fragment: AudioPlayerFragment) : AudioPlayerView.AudioPlayerCallback {
        override fun attachTo(root: View, views: AudioPlayerView.AudioPlayerViews) {
            views.setViews(fragment.view, fragment.binding.contentInclude.image, fragment.binding.contentInclude.thumbnail, fragment.binding.contentInclude.seekBar, fragment.binding.contentInclude.subtitle, fragment.binding.contentInclude.titleText, fragment.binding.contentInclude.progress)
        }

        override fun get(): AudioPlayerView.AudioPlayerViews {
            return AudioPlayerView.AudioPlayerViews(view, fragment.binding.contentInclude.image, fragment.binding.contentInclude.thumbnail, fragment.binding.contentInclude.seekBar, fragment.binding.contentInclude.subtitle, fragment.binding.contentInclude.titleText, fragment.binding.contentInclude.progress)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val audioPlayerBinding = FragmentAudioPlayerBinding.inflate(inflater, container, false)
        return audioPlayerBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayAudioAttachment(attachment: PlayAudioAttachmentEvent) {
        // The flag keeps an already consumed event from starting a second player; it is set only
        // after the transaction is committed.
        if (attachment.handled) {
            return
        }
        val childFragmentManager = getChildFragmentManager()
        val tag = MediaPlayerHeadlessFragment.TAG
        val oldFrag = childFragmentManager.findFragmentByTag(tag)
        val transaction = childFragmentManager.beginTransaction()
        // Removing and adding in one transaction leaves at most one MediaPlayerHeadlessFragment
        // under this tag, so a new request replaces the previous player.
        if (oldFrag != null) {
            transaction.remove(oldFrag)
        }
        transaction.add(
            MediaPlayerHeadlessFragment.newInstance(
                attachment.uri,
                attachment.duration,
                attachment.id,
                attachment.seekTo,
                attachment.speakerOn
            ),
            tag
        )
        transaction.commit()
        attachment.handled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an "audio_url" argument there is no click handler, animation, player or EventBus
        // registration.
        arguments?.getString("audio_url")?.let {
            binding.container.setOnClickListener {
                this.activity?.finish()
            }

            val observer = view.viewTreeObserver
            observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    runViewAnimation(binding.contentInclude.root)

                    // Removing a listener from a ViewTreeObserver that is no longer alive throws,
                    // so the fallback removes it from the view's current observer.
                    if (observer.isAlive) {
                        observer.removeOnPreDrawListener(this)
                    } else {
                        view.viewTreeObserver.removeOnPreDrawListener(this)
                    }

                    // Returning false cancels this first draw, so the view never appears at its
                    // final place before the transition; with the listener removed, later frames
                    // draw normally.
                    return false
                }
            })

            AudioPlayerView().apply {
                val uri = Uri.parse(it)
                // A missing or non-numeric duration falls back to 0: "?duration=12.5" gives 12.5f,
                // "?duration=abc" gives 0f.
                val duration = uri.getQueryParameter("duration") ?: "0"
                val duration2 = duration.toFloatOrNull() ?: 0f
                this.bind(instanceId, uri, duration2, SharedElementProvider(view, this@AudioPlayerFragment))
                // Registration comes before clickPlayButton, so the fragment is subscribed before
                // playback is requested.
                EventBus.register(this@AudioPlayerFragment)
                clickPlayButton()
            }
        }
    }
}
