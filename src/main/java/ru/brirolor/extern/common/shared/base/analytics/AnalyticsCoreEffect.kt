/*
 * Marker type placing analytics effects in the CoreEffect hierarchy.
 */
package ru.brirolor.extern.common.shared.base.analytics

import ru.brirolor.extern.common.shared.store.CoreEffect

interface AnalyticsCoreEffect: CoreEffect
