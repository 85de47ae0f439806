/*
 * A reducer class that only holds a public Analytics dependency.
 */
package ru.brirolor.extern.store.dss.reducer

import ru.brirolor.extern.analytics.Analytics

class DssReducer(
    val analytics: Analytics
)
