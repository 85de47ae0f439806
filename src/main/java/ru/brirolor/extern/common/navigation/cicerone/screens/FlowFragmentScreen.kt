/*
 * Marker type that separates flow container screens from other fragment screens.
 */
package ru.brirolor.extern.common.navigation.cicerone.screens

interface FlowFragmentScreen : ExternFragmentScreen
