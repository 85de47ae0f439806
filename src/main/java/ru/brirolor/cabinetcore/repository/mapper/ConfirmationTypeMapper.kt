/*
 * Converts the server's ownership verification modes into a list of confirmation types the app can
 * offer. The list keeps the server's priority order.
 */
package ru.brirolor.cabinetcore.repository.mapper

import ru.brirolor.cabinetcore.entity.ConfirmationType
import ru.brirolor.cabinetcore.network.model.ApiOwnershipVerificationModes
import ru.brirolor.cabinetcore.network.model.enums.ApiModeType

class ConfirmationTypeMapper {
    companion object {
        @JvmStatic
        fun map(modes: ApiOwnershipVerificationModes): ArrayList<ConfirmationType> {
            val listModes = arrayListOf<ConfirmationType>()
            // A null modesPriority returns an empty list. Example: [Phone(a, b), Certificate,
            // Password] gives [Phone(a), Password].
            modes.modesPriority?.forEach { apiModesPriority ->
                when (apiModesPriority.type) {
                    ApiModeType.Password -> listModes.add(ConfirmationType.Password)
                    ApiModeType.Email -> {
                        // Only the first allowed credential is used
                        listModes.add(
                            ConfirmationType.Email(
                                apiModesPriority.allowedCredentials?.firstOrNull()
                            )
                        )
                    }
                    // As with Email, a null or empty allowedCredentials gives a Phone entry with a
                    // null credential, not a skipped entry.
                    ApiModeType.Phone -> {
                        listModes.add(
                            ConfirmationType.Phone(
                                apiModesPriority.allowedCredentials?.firstOrNull()
                            )
                        )
                    }
                    // Certificate, Session and null types add no entry, so the result can be shorter
                    // than modesPriority.
                    ApiModeType.Certificate -> {}
                    ApiModeType.Session -> {}
                    null -> {}
                }
            }
            return listModes
        }
    }
}
