/*
 * Boolean one-shot event: each set value reaches its single observer once.
 */
package ru.brirolor.livedata

class DialogLiveEvent : SingleLiveData<Boolean>()
