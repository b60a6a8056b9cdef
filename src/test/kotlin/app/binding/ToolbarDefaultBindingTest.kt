package app.binding

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolbarDefaultBindingTest {
    /** The toolbar the sign-up screens include shows the title bound into it. */
    @Test fun bindsTheTitleIntoTheToolbar() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val root = LayoutInflater.from(context).inflate(R.layout.toolbar_default, null)
        val binding = ToolbarBinding3(null, root)

        binding.setTitle("Create your account")
        binding.executePendingBindings()

        assertTrue(binding.root is Toolbar)
        assertEquals("Create your account", binding.titleView.text.toString())
    }
}
