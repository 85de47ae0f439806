/*
 * An empty class. Each base reducer holds one as a run receiver.
 */
package ru.brirolor.extern.common.shared.base.navigation

class DefaultNavigationSender
