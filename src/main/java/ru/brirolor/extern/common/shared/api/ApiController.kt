/*
 * Navigation control hooks with do-nothing defaults, so an implementer may override any subset.
 */
package ru.brirolor.extern.common.shared.api

interface ApiController {
    fun setNavigationEnabled(isEnabled: Boolean) = Unit
    fun setNavigationActiveItem(navigationTabType: Int) = Unit
    fun setNavigationVisible(isVisible: Boolean) = Unit
}
