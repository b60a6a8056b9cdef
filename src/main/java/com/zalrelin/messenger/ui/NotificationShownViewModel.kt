/*
 * ViewModel-held flag, surviving configuration changes, marking whether a notification was already
 * shown.
 */
package com.zalrelin.messenger.ui

import androidx.lifecycle.ViewModel

class NotificationShownViewModel : ViewModel() {
    var notificationShown = false
}
