/*
 * Container contract with an optional initLazy hook and a required startNavigation.
 */
package ru.brirolor.extern.common.baseFeature.decompose

interface FlowContainerComponent {
    fun initLazy() = Unit

    fun startNavigation()
}
