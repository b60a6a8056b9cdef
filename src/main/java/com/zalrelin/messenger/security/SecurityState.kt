package com.zalrelin.messenger.security

/**
 * Process-wide app-lock state, held in memory only.
 */
object SecurityState {
    var enabled = false

    var verified = false

    var biometricPrompted = false

    @JvmStatic
    fun reset() {
        biometricPrompted = false
        verified = false
    }

    /**
     * Either a verified credential or a biometric prompt is enough to unlock.
     */
    fun isUnlocked(): Boolean = verified || biometricPrompted
}
