package ru.brirolor.extern.feature.documentflow.data.entity

/**
 * Тип справочной ссылки
 */
enum class DssCryptoReferenceType {
    /**
     * Справочная ссылка на статью "Восстановить пароль"
     */
    ForgotPassword,

    /**
     * Справочная ссылка на статью по оператору неприема операции
     */
    NotAcceptOperation,

    /**
     * Справочная ссылка на статью по ошибке "Для операции требуется DSS приложение"
     */
    NotDssApplication,
}
