/*
 * Document reducer class whose only member is the Analytics dependency.
 */
package ru.brirolor.extern.store.document

import ru.brirolor.extern.analytics.Analytics

class DocumentReducer(
    val analytics: Analytics
)
