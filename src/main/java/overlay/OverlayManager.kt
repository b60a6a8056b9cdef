package overlay

/** Shows or hides the overlays it manages as a group. */
interface OverlayManager {
    fun updateVisibility(visible: Boolean)
}
