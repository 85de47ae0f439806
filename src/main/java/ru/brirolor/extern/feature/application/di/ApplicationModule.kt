package ru.brirolor.extern.feature.application.di

import toothpick.config.Module

/**
 * Toothpick module with no bindings of its own.
 */
class ApplicationModule : Module()
