/*
 * Toothpick module object with no bindings of its own.
 */
package ru.brirolor.extern.common.network.di

import toothpick.config.Module

object NetworkModule : Module()
