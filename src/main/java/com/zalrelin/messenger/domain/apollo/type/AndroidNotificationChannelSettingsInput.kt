package com.zalrelin.messenger.domain.apollo.type

/**
 * Every field is non-null, so callers must supply all ten values. Any change to a channel setting
 * has to resend the complete settings, including unchanged ones.
 */
data class AndroidNotificationChannelSettingsInput(
    /**
     * Whether or not notifications can display as floating windows (to a user
     * this looks like a "pop over" on the display.)
     */
    val canBubble: Boolean,
    /**
     * Whether or not notifications should break through "Do Not Disturb" mode for
     * the user.
     */
    val canBypassDnd: Boolean,
    /**
     * Whether or not this channel's notifications can appear as a "badge" on the
     * app launcher icon.
     */
    val canShowBadge: Boolean,
    /**
     * The group that these notifications belong in.
     */
    val group: String,
    /**
     * The ID of this channel on the user's device.
     */
    val id: String,
    /**
     * The importance level that determines how obtrusive notifications from this
     * channel are when they are active. (i.e. does the phone alert and make a sound,
     * or not).
     */
    val importance: AndroidNotificationImportance,
    /**
     * How notifications should show on the lockscreen (or if they should not appear
     * at all).
     */
    val lockscreenVisibility: AndroidNotificationChannelLockscreenVisibility,
    /**
     * Whether or not this channels notifications should "flash" lights on
     * devices that support it.
     */
    val shouldShowLights: Boolean,
    /**
     * Whether or not this channels notifications should cause the user's
     * phone to vibrate.
     */
    val shouldVibrate: Boolean,
    /**
     * The name of the audio file for this channel's notifications.
     */
    val sound: String,
)
