/*
 * Router for a nested flow that keeps a reference to the app-level router.
 */
package ru.brirolor.extern.common.navigation.cicerone.router

import com.github.terrakok.cicerone.Router

class FlowRouter(val mainAppRouter: MainAppRouter) : Router()
