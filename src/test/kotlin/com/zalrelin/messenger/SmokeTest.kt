package com.zalrelin.messenger

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test fun resources() {
        val c = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Messenger", c.getString(R.string.app_name))
    }
}
