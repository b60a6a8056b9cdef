/*
 * Starts VideoCallService in the foreground, then binds to it with the same intent. Once bound, it
 * registers itself as the service's call listener and hands over its layout binding. Button taps
 * act on the bound service. A declined, completed or failed call closes the screen, and the other
 * call events are ignored.
 */
package com.zalrelin.messenger.videoCall

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.VideoCallBinding
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.Call
import com.zalrelin.messenger.ui.NetworkActivity

/**
 * The active video call's screen: starts VideoCallService with the call under "call", binds to it, shows its
 * room in the binding, and runs mute, switch camera and hang up on the service. The service ends the call.
 */
class VideoCallActivity : NetworkActivity(), VideoCallService.VideoCallListener {

    private lateinit var binding: VideoCallBinding
    private var service: VideoCallService? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // The cast works only with VideoCallService's own LocalBinder, so the service must run
            // in this process.
            service = (iBinder as VideoCallService.LocalBinder).service.also {
                it.setCallListener(this@VideoCallActivity)
                it.initVideoVisit(binding)
            }
        }

        // Runs when the service's process is lost. With service null, the buttons do nothing until
        // a new connection arrives.
        override fun onServiceDisconnected(arg0: ComponentName) {
            service = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_call_new)
        // The activity's own extras travel as one nested bundle under "extras". The same intent
        // both starts and binds, so the bound service is the one just started.
        val serviceIntent = Intent(this, VideoCallService::class.java).putExtra("extras", intent.extras)
        // Started, not only bound, so the service keeps running after onDestroy unbinds.
        ContextCompat.startForegroundService(this, serviceIntent)
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)

        // Until onServiceConnected runs, service is null and every tap here is a no-op. This
        // button flips the mute state read from isLocalAudioMuted.
        binding.chatIcon.setOnClickListener { service?.run { setAudioMuted(!isLocalAudioMuted) } }
        binding.cameraIcon.setOnClickListener { service?.releaseVideoListener() }
        binding.muteIcon.setOnClickListener { service?.completeCall() }
    }

    override fun onDestroy() {
        // The listener is cleared first, so the service no longer calls finish or other callbacks
        // on this destroyed activity.
        service?.setCallListener(null)
        unbindService(serviceConnection)
        super.onDestroy()
    }

    override fun onReconnecting(call: Call) {}

    override fun onReconnected(call: Call) {}

    override fun onCallStarted(call: Call) {}

    override fun onCallDeclined(call: Call) = finish()

    override fun onCallCompleted(call: Call) = finish()

    override fun onCallFailed(call: Call) = finish()

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {}
}
