/*
 * Holds an Analytics instance passed through the constructor; the class body is empty.
 */
package ru.brirolor.extern.network.mapper

import ru.brirolor.extern.analytics.Analytics

class DocumentMapper(
    private val analytics: Analytics
) {
}
