package overlay

/**
 * Options an [overlay.window.OverlayWindowManager] is created with; the manager takes null for
 * the defaults.
 */
class OverlayOptions
