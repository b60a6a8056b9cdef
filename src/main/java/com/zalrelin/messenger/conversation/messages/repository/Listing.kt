package com.zalrelin.messenger.conversation.messages.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * Data class that is necessary for a UI to show a listing and interact with the rest of the system
 */
data class Listing<T : Any>(
  // the LiveData of paged lists for the UI to observe
  val pagedList: LiveData<PagedList<T>>,
  // represents the network request status to show to the user
  val networkState: LiveData<NetworkState>,
  // represents the refresh status to show to the user
  val refreshState: LiveData<NetworkState>,
  // refreshes the whole data
  val refresh: () -> Unit,
  // retries any failed requests.
  val retry: () -> Unit
)
