/*
 * Exposes a managed RealmObject as LiveData. When the LiveData becomes active it registers a
 * change listener and posts the current state once, and after that it posts each update that is
 * still valid and loaded. Objects that are invalid or unmanaged never register and never emit.
 */
package realm.livedata

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmObject

class RealmObjectLiveData<T : RealmObject>(private val realmObject: T) : LiveData<T>() {

    private val changeListener = RealmChangeListener<T> { newData ->
        postIfLoaded(newData)
    }

    private fun postIfLoaded(data: T) {
        if (data.isValid && data.isLoaded) {
            postValue(data)
        }
    }

    override fun onActive() {
        if (realmObject.isValid() && realmObject.isManaged()) {
            realmObject.addChangeListener(changeListener)
            // The direct call gives new observers the current object without waiting for a change.
            changeListener.onChange(realmObject)
        }
    }

    override fun onInactive() {
        if (realmObject.isValid() && realmObject.isManaged()) {
            realmObject.removeChangeListener(changeListener)
        }
    }
}
