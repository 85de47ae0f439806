/*
 * Builds a scope on Dispatchers.Main.immediate with a SupervisorJob, so one failing child does not
 * cancel its siblings.
 */
@file:JvmName("CoroutineFeatureKt")

package ru.brirolor.extern.common.shared.store.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun mainCoroutineScope(): CoroutineScope =
    CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
