package app.conversation.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Holds the [FormState] in a [MediatorLiveData] and binds [LiveData] sources to it.
 *
 * After every change of a bound source the target's value is set again, so that its observers
 * are updated.
 */
open class FormStateBinder {
    val state = MediatorLiveData<FormState>()

    /**
     * Each bound source runs onChanged and then republishes target, so one target can collect
     * several sources.
     */
    open fun <S, T> bindSource(target: MediatorLiveData<T>, source: LiveData<S>,
                          onChanged: (S) -> Unit) {
        val applyChange = { value: S -> applyChange(onChanged, target, value) }
        target.addSource(source, Observer(applyChange))
    }

    private fun <T, S> applyChange(onChanged: (S) -> Unit, target: MediatorLiveData<T>, value: S) {
        onChanged.invoke(value)
        // Setting the same instance again is what notifies observers after an in-place change.
        target.value = target.value
    }
}
