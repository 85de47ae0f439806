/*
 * Declares a class with no members, constructor parameters or state.
 */
package ru.brirolor.extern.common.shared.base.analytics

class DefaultAnalyticsSender
