/*
 * Listens to the core store for DSS effects and runs each requested crypto operation until it
 * finishes. Effects go through mapEffects into handleGetCryptoTask. That method sends document
 * decryption to the decrypt handler and signed replies to the sign handler. It then suspends until
 * the chosen handler's stream completes, discarding any items the stream emits.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.await

import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.entity.CryptoOperationType
import ru.brirolor.extern.feature.documentflow.domain.dss.DssCoreEffect
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore

internal class DefaultDssAsyncHandler(
    private val store: DocumentFlowCoreStore,
    private val dssSignAsyncHandler: DssSignAsyncHandler,
    private val dssDecryptAsyncHandler: DssDecryptAsyncHandler,
) : DssAsyncHandler {
    /**
     * Only DssCoreEffect instances are kept from the store's effect stream. The when is exhaustive
     * over the sealed class, so any new effect subtype needs a branch here.
     */
    override fun observeStoreEffects(): Flow<Unit> = store.observeCoreEffect().filterIsInstance<DssCoreEffect>().mapEffects { effect ->
        when (effect) {
            is DssCoreEffect.GetCryptoTask -> handleGetCryptoTask(
                documentFlowId = effect.documentFlowId,
                chosenCertificateInfo = effect.chosenCertificateInfo,
                cryptoOperationType = effect.cryptoOperationType
            )
        }
    }

    /**
     * Обрабатывает задачи по расшифровке и подписанию
     * @param documentFlowId ID документооборота с которого началось выполнение задач крипты
     * @param chosenCertificateInfo Информацию о выбранном пользователем сертификате
     * @param cryptoOperationType Тип крипто операции c необходимой для выполнения информацие
     * */
    private suspend fun handleGetCryptoTask(
        documentFlowId: String,
        chosenCertificateInfo: CertificateInfo,
        cryptoOperationType: CryptoOperationType
    ) {
        // Распределяем задачи в зависимости от типа операции
        when (cryptoOperationType) {
            // Расшифровка документов
            is CryptoOperationType.DecryptDocuments -> {
                // ignoreElements().await() drops emitted items and suspends until decryption
                // completes, and it rethrows the stream's error if decryption fails.
                dssDecryptAsyncHandler.decryptDocuments(
                    documentFlowId = documentFlowId,
                    certificateInfo = chosenCertificateInfo,
                    documentIds = cryptoOperationType.documentIds,
                    cryptoOperationType.localDecryptionTaskId
                ).ignoreElements().await()
            }

            // Отправка ответа с подписью
            is CryptoOperationType.SendResponse -> {
                // Sending waits the same way as decryption, so this effect counts as handled only
                // once the signed response stream finishes.
                dssSignAsyncHandler.sendDemand(
                    responseUrl = cryptoOperationType.requestUrl,
                    certificateInfo = chosenCertificateInfo,
                    cryptoOperationType.replyWithSignResult
                ).ignoreElements().await()
            }
        }
    }
}
