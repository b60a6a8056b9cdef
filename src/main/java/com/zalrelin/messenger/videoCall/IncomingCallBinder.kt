package com.zalrelin.messenger.videoCall

import android.os.Binder

/**
 * Hands the bound incoming call screen the running service.
 */
class IncomingCallBinder(val service: IncomingCallService) : Binder()
