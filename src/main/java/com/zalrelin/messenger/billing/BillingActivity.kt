/*
 * Shows the billing layout, activity_billing, as this activity's content, and tells BaseActivity
 * to show its toolbar.
 */
package com.zalrelin.messenger.billing

import android.os.Bundle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.BaseActivity

class BillingActivity : BaseActivity() {
    override fun shouldShowToolbar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing)
    }
}
