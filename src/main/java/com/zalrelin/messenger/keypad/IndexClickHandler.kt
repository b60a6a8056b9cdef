/*
 * Calls the dispatcher with b_2.a.f() before passing the clicked index to onIndexClick, so the
 * dispatcher is always called first.
 */
package com.zalrelin.messenger.keypad

import d1.a_2
import d1.b_2

internal class IndexClickHandler(
    private val dispatcher: a_2,
    private val onIndexClick: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        dispatcher.a(b_2.a.f())
        onIndexClick.invoke(p1)
    }
}
