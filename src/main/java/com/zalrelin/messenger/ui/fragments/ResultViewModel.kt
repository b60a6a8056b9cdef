/*
 * Holds a nullable ResultEvent in LiveData for observers of this view model.
 */
package com.zalrelin.messenger.ui.fragments

import androidx.lifecycle.MutableLiveData
import app.events.ResultEvent
import com.zalrelin.messenger.base.BaseViewModel

class ResultViewModel : BaseViewModel() {

    val results = MutableLiveData<ResultEvent?>()
}
