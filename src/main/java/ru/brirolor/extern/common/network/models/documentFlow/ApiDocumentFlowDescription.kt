/*
 * Holds a docflow's detailed description as read from JSON. It covers sender and recipient
 * contractors, snils, fio, registrationNumber, form names, organization, period and correction,
 * and extended, receipt and sick-list statuses. It also carries SFR section infos and a group of
 * dates: expiry, receipt, receiptDeadline, replyDeadline, reply, cuReplyTillDate and
 * replyTillDate.
 */
package ru.brirolor.extern.common.network.models.documentFlow

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.network.models.ApiContractor
import ru.brirolor.extern.common.network.models.ApiFio
import ru.brirolor.extern.common.network.models.ApiSfrSectionInfo
import ru.brirolor.extern.common.network.models.organization.ApiOrganization
import ru.brirolor.extern.common.shared.entity.ReceiptStatus
import ru.brirolor.extern.common.shared.entity.SickListStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowExtendedStatus

/**
 * Each field is nullable with a null default, so one class can serve docflows that fill only some
 * of these fields. The dates are OffsetDateTime values, so each keeps its own offset.
 */
class ApiDocumentFlowDescription(
        @SerializedName("sender")
        val sender: ApiContractor? = null,

        @SerializedName("recipient")
        val recipient: ApiContractor? = null,

        @SerializedName("snils")
        val snils: String? = null,

        @SerializedName("fio")
        val fio: ApiFio? = null,

        @SerializedName("registrationNumber")
        val registrationNumber: String? = null,

        @SerializedName("formShortName")
        val formShortName: String? = null,

        @SerializedName("formName")
        val formName: String? = null,

        @SerializedName("organization")
        val organization: ApiOrganization? = null,

        @SerializedName("expiryDate")
        val expiryDate: OffsetDateTime? = null,

        @SerializedName("period")
        val period: String? = null,

        @SerializedName("correction")
        val correction: String? = null,

        @SerializedName("extendedStatus")
        val extendedStatus: DocumentFlowExtendedStatus? = null,

        @SerializedName("receiptStatus")
        val receiptStatus: ReceiptStatus? = null,

        @SerializedName("receiptDate")
        val receiptDate: OffsetDateTime? = null,

        @SerializedName("sickListNumber")
        val sickListNumber: String? = null,

        @SerializedName("sickListStatus")
        val sickListStatus: SickListStatus? = null,

        @SerializedName("sfrSectionInfos")
        val sfrSectionInfos: List<ApiSfrSectionInfo>? = null,

        @SerializedName("receiptDeadlineDate")
        val receiptDeadlineDate: OffsetDateTime? = null,

        @SerializedName("replyDeadlineDate")
        val replyDeadlineDate: OffsetDateTime? = null,

        @SerializedName("replyDate")
        val replyDate: OffsetDateTime? = null,

        @SerializedName("cuReplyTillDate")
        val cuReplyTillDate: OffsetDateTime? = null,

        @SerializedName("replyTillDate")
        val replyTillDate: OffsetDateTime? = null
)
