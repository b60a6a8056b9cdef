package com.zalrelin.messenger.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.AutoFillSession
import darkmode.DarkModeManager

/**
 * Activity that hosts the login navigation graph.
 *
 * The shared [ViewModel] is taken from the login_graph back-stack entry, so every fragment
 * of the graph works with the same instance.
 */
class LoginActivity : FrameActivity() {

    /**
     * Auto-fill session of this activity; committed or discarded when the activity finishes.
     */
    private val autoFill = AutoFillSession.of(this)

    // Scoped to the login_graph back-stack entry of the nav host, not to the activity.
    private val viewModel by lazy {
        // The nav host must already be attached, so the first access must come after
        // setContentView; reading viewModel before onCreate's layout step finds no fragment and
        // the cast fails.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModelStore =
            navHostFragment.navController.getBackStackEntry(R.id.login_graph).viewModelStore
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ViewModelProvider(viewModelStore, factory).get(ViewModel::class.java)
    }

    /**
     * Always true for this activity.
     */
    override fun shouldSkipBackHandling() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the layout inflates with the synced mode.
        DarkModeManager.syncWithSystem(this)
        setContentView(R.layout.activity_login)
        setupWindowInsets()
    }

    override fun onNewIntent(intent: Intent) {
        // Store the new intent so getIntent() returns the latest delivered intent
        super.onNewIntent(intent)
        // Without this, getIntent() would still return the intent that first started the activity.
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Only a finishing activity settles the auto-fill session; a pause for rotation or another
        // app leaves it open.
        if (isFinishing) {
            // Commit the auto-fill data only when the view model asks for it, discard it otherwise
            if (viewModel.commitAutoFillOnExit) autoFill.commit() else autoFill.cancel()
        }
    }

    private fun setupWindowInsets() {
        val root = findViewById<View>(R.id.root)
        ViewCompat.setOnApplyWindowInsetsListener(root) { viewCompat, windowInsetsCompat ->
            applySystemBarPadding(root, viewCompat, windowInsetsCompat)
        }
    }

    private fun applySystemBarPadding(
        root: View,
        @Suppress("UNUSED_PARAMETER") view: View,
        windowInsetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {

        // The insets of these three types are combined, and their union is applied as padding to
        // the root view.
        val systemBarsInsets = windowInsetsCompat.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime()
        )

        root.setPadding(
            systemBarsInsets.left,
            systemBarsInsets.top,
            systemBarsInsets.right,
            systemBarsInsets.bottom
        )
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat
    }
}
