package overlay

/**
 * Marks the service that runs an ongoing call and owns its floating call window. When the window
 * cannot be shown for want of the overlay permission, [CallNotificationData] names this service's
 * class to the permission screen, which binds to it and, once the permission is granted, asks it
 * through its binder's ActionCallback to show the window again.
 */
interface OngoingCallNotifier
