/*
 * Wraps a MutableLiveData that starts with the given value.
 */
package ru.brirolor.extern.presentation.base

import androidx.lifecycle.MutableLiveData

class NoDuplicateLiveData<T>(initialValue: T) {

    private val mutableLiveData = MutableLiveData(initialValue)

}
