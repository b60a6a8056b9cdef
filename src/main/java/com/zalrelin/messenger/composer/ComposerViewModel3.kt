/*
 * ViewModel keeping a mutable item count and active flag across configuration changes.
 */
package com.zalrelin.messenger.composer

import androidx.lifecycle.ViewModel

class ComposerViewModel3 : ViewModel() {
    var itemCount = 0
    var isActive = false
}
