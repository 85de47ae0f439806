/*
 * Application-wide Cicerone router type, kept separate from the per-flow FlowRouter.
 */
package ru.brirolor.extern.common.navigation.cicerone.router

import com.github.terrakok.cicerone.Router

class MainAppRouter : Router()
