/*
 * Hosts the Composer fragment inside Compose, passing its setup as fragment arguments, and calls
 * onComposerDestroy when the surrounding lifecycle owner reaches onDestroy. The observer is
 * registered through a DisposableEffect, so it lives only while this composable is in composition
 * for that owner.
 */
package com.zalrelin.messenger.composer

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zalrelin.messenger.utils.BaseLifecycleObserver

@Composable
fun StandaloneComposerItem(
    threadId: String,
    fakeThreadId: String,
    singleUse: Boolean,
    shouldShowContactPickerOnFABClick: Boolean,
    @LayoutRes composerLayout: Int,
    onComposerDestroy: () -> Unit
) {
    // stand_alone_composer and scrolling_container are always true here, and the other entries
    // come straight from the parameters.
    val requiredArguments = Bundle().apply {
        putBoolean("stand_alone_composer", true)
        putBoolean("scrolling_container", true)
        putInt("stand_alone_composer_layout", composerLayout)
        putString("thread_id", threadId)
        putString("fake_thread_id", fakeThreadId)
        putBoolean("singleUse", singleUse)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner disposes the old observer and registers a new
    // one. onDispose removal stops a composable that has left composition from getting later
    // destroy callbacks.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = object : BaseLifecycleObserver() {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                onComposerDestroy()
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    // onUpdate is empty, so recomposition applies no further setup to the fragment after it is
    // created.
    AndroidFragment<Composer>(
        modifier = Modifier
            .fillMaxWidth(),
        arguments = requiredArguments,
        onUpdate = {}
    )
}
