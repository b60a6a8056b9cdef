/*
 * Invokes the given callback on every thread update, including null ones, without passing the
 * thread along.
 */
package com.zalrelin.messenger.composer

import androidx.lifecycle.Observer
import com.zalrelin.messenger.communication.network.responses.Thread

internal class ThreadUpdateObserver(private val onUpdate: () -> Unit) : Observer<Thread?> {
    override fun onChanged(thread: Thread?) {
        onUpdate()
    }
}
