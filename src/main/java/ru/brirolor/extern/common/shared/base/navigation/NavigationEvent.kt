/*
 * Marker interface: any implementing type counts as a navigation event.
 */
package ru.brirolor.extern.common.shared.base.navigation

interface NavigationEvent
