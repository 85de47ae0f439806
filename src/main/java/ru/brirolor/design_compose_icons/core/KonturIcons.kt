/*
 * An empty singleton object with no members of its own.
 */
package ru.brirolor.design_compose_icons.core

object KonturIcons
