package com.zalrelin.messenger

import com.zalrelin.messenger.login.LoginFragment
import app.binding.LoginFragmentBinding

object ServerUrls {
    /**
     * Fixed hosts with no trailing slash; callers append paths starting with "/".
     */
    fun getApiBaseUrl(): String {
        return "https://msg-api.messenger.example"
    }

    fun getWebBaseUrl(): String {
        return "https://app.messenger.example"
    }

    fun getMediaBaseUrl(): String {
        return "https://msg-media.messenger.example"
    }

    /**
     * Returns the binding unchanged; it is an extension so it can be called from LoginFragment
     * code.
     */
    fun LoginFragment.customizeBinding(binding: LoginFragmentBinding): LoginFragmentBinding {
        return binding
    }
}
