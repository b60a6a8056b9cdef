package com.zalrelin.messenger.utils

/**
 * Mutable holder for a gate prompt's title, message, optional markup, and button title and URL.
 */
data class FeatureGate(
    var title: String?,
    var message: String,
    var messageMarkup: String?,
    var buttonTitle: String,
    var buttonURL: String?
)
