package ru.brirolor.extern.common.network.models.dssCrypto

import com.google.gson.annotations.SerializedName

/**
 * Результат получения статуса пакета цифровых подписей (ЦП) и контрольных значений (КЗ)
 *
 */
class ApiDssCryptoBatchResult {

    /**
     * Текущий статус пакета цифровых подписей
     */
    @SerializedName("taskState")
    var taskState: ApiDssCryptoTaskState? = null
        private set

    /**
     * Уточненный статус выполнения операций
     */
    @SerializedName("detailedStatus")
    var detailedStatus: ApiDssCryptoTaskDetailedStatus? = null
        private set

    /**
     * Информация по каждой операции в рамках пакета, сгруппированная по идентификаторам.
     *
     * Структура представляет собой массив пар, каждая состоит из следующих полей:
     *
     * - taskId: идентификатор операции, полученный ранее при ее создании;
     * - taskState: текущий статус операции;
     * - detailedStatus: уточненный статус операции;
     * - result: объект с результатом;
     * - value: контрольное значение или сертификат (в зависимости от конкретной операции);
     * - links: дополнительные ссылки на явно запрошенный ранее сертификат.
     */
    @SerializedName("taskResults")
    lateinit var taskResults: Map<String, ApiCryptoTask>
        private set


    /**
     * Map equality compares ApiCryptoTask values by reference, because that class has no equals.
     * Reading taskResults here throws UninitializedPropertyAccessException if the JSON had no
     * taskResults.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiDssCryptoBatchResult) return false

        if (taskState != other.taskState) return false
        if (detailedStatus != other.detailedStatus) return false
        if (taskResults != other.taskResults) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so a missing taskState or
        // detailedStatus hashes without error.
        var result = taskState.hashCode()
        result = 31 * result + detailedStatus.hashCode()
        result = 31 * result + taskResults.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiDssCryptoBatchResult(taskState=$taskState, detailedStatus=$detailedStatus, taskResults=$taskResults)"
    }


}
