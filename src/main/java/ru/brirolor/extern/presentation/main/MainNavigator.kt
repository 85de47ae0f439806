/*
 * Makes the Cicerone AppNavigator switch screens inside the activity's flContent container.
 */
package ru.brirolor.extern.presentation.main

import androidx.fragment.app.FragmentActivity
import ru.brirolor.extern.R
import com.github.terrakok.cicerone.androidx.AppNavigator

class MainNavigator(val activity: FragmentActivity) : AppNavigator(activity, R.id.flContent)
