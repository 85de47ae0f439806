package ru.brirolor.extern.common.network.mappers

import ru.brirolor.extern.common.network.models.checkDemand.ApiCheckDemandResult
import ru.brirolor.extern.common.network.models.checkDemand.ApiCheckDemandResultErrorCode
import ru.brirolor.extern.common.network.models.link.ApiLinkRel
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResult
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResultType

class CheckDemandMapper {

    /**
     * No error code means the demand is accepted; the first code decides the type, and a code the
     * app does not know (read as null) is an UnknownError. The link is where the reply is sent.
     */
    fun mapCheckDemandResult(source: ApiCheckDemandResult): CheckDemandResult =
        CheckDemandResult(
            link = source.links?.firstOrNull { it.rel == ApiLinkRel.Reply }?.href.orEmpty(),
            type = if (source.errorCodes.isNullOrEmpty()) {
                CheckDemandResultType.Acceptance
            } else {
                when (source.errorCodes.first()) {
                    ApiCheckDemandResultErrorCode.WrongSign -> CheckDemandResultType.WrongSign
                    ApiCheckDemandResultErrorCode.ElementNotFound -> CheckDemandResultType.ElementNotFound
                    ApiCheckDemandResultErrorCode.WrongDocumentScheme -> CheckDemandResultType.WrongDocumentScheme
                    ApiCheckDemandResultErrorCode.OrganizationNotFound -> CheckDemandResultType.OrganizationNotFound
                    null -> CheckDemandResultType.UnknownError
                }
            }
        )
}
