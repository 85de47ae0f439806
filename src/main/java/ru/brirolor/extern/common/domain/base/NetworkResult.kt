package ru.brirolor.extern.common.domain.base

/**
 * Sealed, so a when over Success and Error needs no else branch.
 */
sealed class NetworkResult<T> {

    data class Success<T>(val data: T) : NetworkResult<T>()

    data class Error<T>(val error: Throwable) : NetworkResult<T>()

    /**
     * Runs errorFun with the error of an Error; the result itself is returned either way.
     */
    fun onError(errorFun: (Throwable) -> Unit): NetworkResult<T> {
        if (this is Error) errorFun(error)
        return this
    }

    companion object {

        /**
         * Success with what block returns, or Error with what it throws.
         */
        inline fun <T> runCatching(block: () -> T): NetworkResult<T> =
            try {
                Success(block())
            } catch (error: Throwable) {
                Error(error)
            }
    }
}
