/*
 * Serializable choice between a new form carrying URL request queries and an old form with no
 * fields.
 */
package ru.brirolor.extern.store.dssRequest

import ru.brirolor.extern.entity.UrlCertificateRequestQueries
import java.io.Serializable

internal sealed class DssQueries : Serializable {
    data class NewForm(
        val queries: UrlCertificateRequestQueries
    ) : DssQueries()

    internal class OldForm : DssQueries() {
        /**
         * The identity hash matches the reference-only equals below, so the equals/hashCode
         * contract holds and separate OldForm instances are never equal.
         */
        override fun hashCode(): Int = System.identityHashCode(this)

        /**
         * Экземпляры [OldForm] сравниваются только по ссылке.
         */
        override fun equals(other: Any?): Boolean = this === other
    }
}
