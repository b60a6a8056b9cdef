package com.zalrelin.messenger

import com.zalrelin.messenger.login.LoginFragment
import app.binding.LoginFragmentBinding

object ServerUrls {
    /**
     * The system property "messenger.server.url", when set, points the API, web and media hosts
     * at one server (a stand-in server, for instance); without it the fixed hosts below apply.
     */
    private fun serverUrl(): String? =
        System.getProperty("messenger.server.url")?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /**
     * Fixed hosts with no trailing slash; callers append paths starting with "/".
     */
    fun getApiBaseUrl(): String {
        return serverUrl() ?: "https://msg-api.messenger.example"
    }

    fun getWebBaseUrl(): String {
        return serverUrl() ?: "https://app.messenger.example"
    }

    fun getMediaBaseUrl(): String {
        return serverUrl() ?: "https://msg-media.messenger.example"
    }

    /**
     * Returns the binding unchanged; it is an extension so it can be called from LoginFragment
     * code.
     */
    fun LoginFragment.customizeBinding(binding: LoginFragmentBinding): LoginFragmentBinding {
        return binding
    }
}
