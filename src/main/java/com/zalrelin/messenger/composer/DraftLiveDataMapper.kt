package com.zalrelin.messenger.composer

import androidx.lifecycle.LiveData
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import realm.livedata.toRealmObjectLiveData

/**
 * Maps a draft to a LiveData that tracks that Realm object; a null draft gives a null LiveData.
 */
internal object DraftLiveDataMapper: Function1<MessageDraft?, LiveData<MessageDraft>?> {
    override fun invoke(draft: MessageDraft?): LiveData<MessageDraft>? = draft?.toRealmObjectLiveData()
}
