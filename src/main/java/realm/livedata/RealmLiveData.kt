/*
 * Extension functions that wrap a Realm object or query results in the matching LiveData adapter.
 */
package realm.livedata

import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmResults

fun <T: RealmObject> T.toRealmObjectLiveData(): RealmObjectLiveData<T> {
    return RealmObjectLiveData(this)
}

fun <T: RealmModel> RealmResults<T>.toRealmResultsLiveData(): RealmResultsLiveData<T> {
    return RealmResultsLiveData(this)
}
