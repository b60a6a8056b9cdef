package views

import android.view.View

/**
 * A row's holder that names the views of the row which take part in a shared-element transition
 * (the image or video a tap opens full screen).
 */
interface ViewsProvider {
    fun views(): List<View>
}
