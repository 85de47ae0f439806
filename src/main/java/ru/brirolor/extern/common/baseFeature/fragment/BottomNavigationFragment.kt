/*
 * Marks fragments shown with bottom navigation; menuItemId is their menu item.
 */
package ru.brirolor.extern.common.baseFeature.fragment

interface BottomNavigationFragment {

    val menuItemId: Int

}
