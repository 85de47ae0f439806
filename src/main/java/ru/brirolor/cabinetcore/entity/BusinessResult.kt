package ru.brirolor.cabinetcore.entity

/**
 * Результат выполнения запроса.
 */
sealed class BusinessResult<SuccessValue : Any, ErrorValue : Any> {

    /**
     * Успех!
     */
    class Success<SuccessValue : Any, ErrorValue : Any>(val value: SuccessValue) :
        BusinessResult<SuccessValue, ErrorValue>()

    /**
     * Ошибка.
     */
    class Error<SuccessValue : Any, ErrorValue : Any>(val value: ErrorValue) :
        BusinessResult<SuccessValue, ErrorValue>()

    /**
     * Преобразователь. Позволяет преобразовывать значение в один из вариантов [BusinessResult].
     * С сохранением прежнего состояния.
     *
     * @param transformSuccess Преобразователь для значения [SuccessValue].
     * @param transformError Преобразователь для значения [ErrorValue].
     *
     * @return Новый [BusinessResult].
     */
    fun <S2 : Any, E2 : Any> transform(
        transformSuccess: (value: SuccessValue) -> S2,
        transformError: (value: ErrorValue) -> E2
    ): BusinessResult<S2, E2> {
        /**
         * Only the matching transformer runs and the variant is kept: Error(404) with
         * transformError = { it.toString() } gives Error("404"), and transformSuccess is never
         * called.
         */
        return when (this) {
            is Error -> Error(value = transformError(value))
            is Success -> Success(value = transformSuccess(value))
        }
    }
}
