/*
 * Concrete ThemedContext for DarkModeManager, whose getColor only forwards to
 * DarkModeContextHolder.
 */
package darkmode

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

class ThemedContext(context: Context) : DarkModeContextHolder(context) {

    @ColorInt
    override fun getColor(@ColorRes id: Int): Int {
        return super.getColor(id)
    }
}
