/*
 * Hosts the provision-number screens by setting activity_provision_number as content after
 * FrameActivity's own onCreate setup.
 */
package com.zalrelin.messenger.provisionNumber

import android.os.Bundle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.FrameActivity

class ProvisionNumberActivity : FrameActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_provision_number)
    }

    companion object
}
