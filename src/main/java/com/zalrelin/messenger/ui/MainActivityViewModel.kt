package com.zalrelin.messenger.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.EndpointUtils
import kotlinx.coroutines.launch

/**
 * The main activity's view model: once the home is up, it loads the organization's endpoints into
 * EndpointUtils' cache, so screens that pick a number or channel find them there.
 */
class MainActivityViewModel : ViewModel() {
    fun initializeEndpoints() {
        viewModelScope.launch { EndpointUtils.refreshEndpointsSilent() }
    }
}
