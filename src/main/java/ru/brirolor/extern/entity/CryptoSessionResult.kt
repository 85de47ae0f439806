package ru.brirolor.extern.entity

/**
 * Результат выполнения сессии шифрования. Несет информацию о созданных ссылках на шифрованные документы для отрпавки на сторону Сервиса
 * @param resultLinks - ссылки на зашфированные (или расшифрованные) документы по данным из сессии.
 * по индексам соотвтетсвует индексам References в сессии
 * @param sessionId - идентификатор сессии
 * */
data class CryptoSessionResult(

    override val taskState: DssCryptoTaskState,

    val resultLinks: List<String>,

    val sessionId: String?,

    ) : DssTask
