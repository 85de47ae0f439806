/*
 * Turns an API check-demand response into a CheckDemandResult. The reply URL is the first link's
 * href, and the result type comes from the first error code, if there is one.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.network.model.ApiCheckDemandResult
import ru.brirolor.extern.network.model.ApiCheckDemandResultErrorCode
import ru.brirolor.extern.repository.model.CheckDemandResult
import ru.brirolor.extern.repository.model.CheckDemandResultType

class CheckDemandResultFunction(
    private val repository: DocumentFlowRepository
) : Function<ApiCheckDemandResult, CheckDemandResult> {
    override fun apply(checkDemandResult: ApiCheckDemandResult) = run {
            // Only the first link is read, whatever its rel. A null links list and an empty one
            // both leave replyLink null.
            val replyLink = checkDemandResult.links?.firstOrNull()
            val replyUrl = replyLink?.href.orEmpty()

            CheckDemandResult(
                replyUrl = replyUrl,
                resultType = when (checkDemandResult.errorCodes?.firstOrNull()) {
                    // With no error code, the response counts as Acceptance only when a reply link
                    // exists. For example, errorCodes null and links empty gives UnknownError.
                    null -> when (replyLink == null) {
                        true -> CheckDemandResultType.UnknownError
                        else -> CheckDemandResultType.Acceptance
                    }
                    // Only the first error code decides, so errorCodes [WrongSign,
                    // ElementNotFound] gives WrongSign. This when has no else branch, so it must
                    // cover every error code, and a new code needs a branch here.
                    ApiCheckDemandResultErrorCode.WrongSign -> CheckDemandResultType.WrongSign
                    ApiCheckDemandResultErrorCode.ElementNotFound -> CheckDemandResultType.ElementNotFound
                    ApiCheckDemandResultErrorCode.WrongDocumentScheme -> CheckDemandResultType.WrongDocumentScheme
                    ApiCheckDemandResultErrorCode.OrganizationNotFound -> CheckDemandResultType.OrganizationNotFound
                }
            )
        }

}
