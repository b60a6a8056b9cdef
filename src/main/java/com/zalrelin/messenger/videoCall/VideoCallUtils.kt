/*
 * Declares an empty class with no members or state.
 */
package com.zalrelin.messenger.videoCall

class VideoCallUtils {
}
