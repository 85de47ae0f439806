package ru.brirolor.extern.common.network.models.dssCrypto

import com.google.gson.annotations.SerializedName

import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType

/**
 * Мета-информация по операции создания цифровой подписи (ЦП)
 *
 *
 *  @param taskId идентификатор созданной операции
 *
 *  @param confirmType способ подтверждения операции
 *
 *
 */
class ApiDssCryptoResponse {

    @SerializedName("taskId")
    var taskId: String? = null
        private set

    /**
     * Gson maps this straight onto DssApplicationType from the shared model. It is null when the
     * key is absent.
     */
    @SerializedName("confirmType")
    var confirmType: DssApplicationType? = null
        private set
}
