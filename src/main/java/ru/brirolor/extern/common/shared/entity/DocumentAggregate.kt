/*
 * Models a document as a closed Parcelable hierarchy of four variants: Demand, Chain, Letter and
 * Sedo. A `when` over DocumentAggregate can therefore cover every variant without an else branch.
 * Each variant exposes id and fileData and adds its own fields. Chain is a plain class with
 * hand-written equals, hashCode and toString over all eight constructor properties, so it compares
 * by value like the data classes but has no copy or componentN functions.
 */
package ru.brirolor.extern.common.shared.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.repository.model.DocumentType

sealed class DocumentAggregate: Parcelable {

    abstract val id: String
    abstract val fileData: FileData

    @Parcelize
    data class Demand(override val id: String,
        override val fileData: FileData,
        val documentDecryptedState: DocumentDecryptedState,
        val contentId: String?,
        val isMainDocument: Boolean): DocumentAggregate()

    @Parcelize
    class Chain(
        override val id: String,
        override val fileData: FileData,
        val clickType: ClickType,
        val isDecrypted: Boolean,
        val sendDate: OffsetDateTime?,
        val title: String?,
        val documentType: DocumentType?,
        val chainLinkType: ChainLinkType
    ): DocumentAggregate() {
        /**
         * This nested sealed type must be Parcelable because Chain stores it as a field. File and
         * NotClickable carry no data, while Text compares by its title and text.
         */
        sealed class ClickType : Parcelable {
            @Parcelize
            object File: ClickType()

            @Parcelize
            data class Text(val title: String, val text: String) : ClickType()

            @Parcelize
            object NotClickable: ClickType()
        }

        enum class ChainLinkType {
            Error,
            Attachment,
            Common;

            val isAttachment: Boolean
                get() = this == Attachment
        }

        /**
         * Checks the same eight properties that hashCode folds in, so equal chains always hash
         * alike. sendDate, title and documentType match when both sides are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Chain) return false

            if (id != other.id) return false
            if (fileData != other.fileData) return false
            if (clickType != other.clickType) return false
            if (isDecrypted != other.isDecrypted) return false
            if (sendDate != other.sendDate) return false
            if (title != other.title) return false
            if (documentType != other.documentType) return false
            if (chainLinkType != other.chainLinkType) return false

            return true
        }

        /**
         * Uses the usual multiply-by-31 fold, where a null adds 0 and isDecrypted adds 1 or 0.
         * Four more multiplications follow that term, so two chains that differ only in
         * isDecrypted hash 31^4 apart, modulo Int overflow.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + fileData.hashCode()
            result = 31 * result + clickType.hashCode()
            result = 31 * result + (if (isDecrypted) 1 else 0)
            result = 31 * result + (sendDate?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (documentType?.hashCode() ?: 0)
            result = 31 * result + chainLinkType.hashCode()
            return result
        }

        override fun toString(): String {
            return "Chain(id=$id, fileData=$fileData, clickType=$clickType, isDecrypted=$isDecrypted, sendDate=$sendDate, title=$title, documentType=$documentType, chainLinkType=$chainLinkType)"
        }
    }

    @Parcelize
    data class Letter(override val id: String,
                 override val fileData: FileData,
                 val isDecrypted: Boolean) : DocumentAggregate()

    @Parcelize
    data class Sedo(override val id: String,
                 override val fileData: FileData) : DocumentAggregate()
}
