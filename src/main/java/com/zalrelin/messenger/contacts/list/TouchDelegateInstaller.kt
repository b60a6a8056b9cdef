/*
 * Widens the drop-down's touch area to cover the secondary target too, by installing on view a
 * TouchDelegate over the union of both hit rectangles.
 */
package com.zalrelin.messenger.contacts.list

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class TouchDelegateInstaller(
    private val view: View,
    private val list: ContactsList
) : Runnable {
    override fun run() {
        val delegateArea = Rect()
        val delegateArea2 = Rect()
        list.readBinding().dropDown.getHitRect(delegateArea)
        list.readBinding().secondaryTarget.getHitRect(delegateArea2)
        delegateArea.union(delegateArea2)
        view.touchDelegate = TouchDelegate(delegateArea, list.readBinding().dropDown)
    }
}
