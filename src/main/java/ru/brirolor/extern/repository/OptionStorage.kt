package ru.brirolor.extern.repository

import io.reactivex.subjects.PublishSubject

class OptionStorage(
    val persistentPreferences: PersistentPreferences
) {

    /**
     * A PublishSubject keeps no last value, so late subscribers see only later writes.
     */
    val optionEnableDecryptedContentsSubject = PublishSubject.create<Boolean>()
}
