/*
 * Exposes managed RealmResults as LiveData. When the LiveData becomes active it registers a change
 * listener and posts the current results once, and after that it posts each update that is still
 * valid and loaded. When it becomes inactive it removes the listener, and results that are invalid
 * or unmanaged never register or emit.
 */
package realm.livedata

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

class RealmResultsLiveData<T : RealmModel>(private val results: RealmResults<T>) : LiveData<RealmResults<T>>() {

    private val changeListener = RealmChangeListener<RealmResults<T>> { newData ->
        postIfLoaded(newData)
    }

    private fun postIfLoaded(data: RealmResults<T>) {
        if (data.isValid() && data.isLoaded) {
            postValue(data)
        }
    }

    override fun onActive() {
        if (results.isValid() && results.isManaged()) {
            results.addChangeListener(changeListener)
            // The direct call gives new observers the current results without waiting for a
            // change.
            changeListener.onChange(results)
        }
    }

    override fun onInactive() {
        if (results.isValid() && results.isManaged()) {
            results.removeChangeListener(changeListener)
        }
    }
}
