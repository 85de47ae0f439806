/*
 * Gives access to the subject that carries core navigation effects, and subscribers receive only
 * effects emitted after they subscribe.
 */
package ru.brirolor.extern.common.navigation.domain.store

import io.reactivex.subjects.PublishSubject
import ru.brirolor.extern.common.shared.base.navigation.NavigationCoreEffect

interface NavigationCoreStore {

    /**
     * Subscribe to navigation effect
     */
    fun observeCoreEffect(): PublishSubject<NavigationCoreEffect>
}
