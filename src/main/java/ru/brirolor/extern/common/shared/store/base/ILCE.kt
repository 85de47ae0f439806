/*
 * Sealed four-state load result, so a when over it is exhaustive; Complete and Error carry data,
 * while Init and Loading carry none.
 */
package ru.brirolor.extern.common.shared.store.base

/**
 * [I]nit [L]oading [C]omplete [E]rror
 */
sealed class ILCE<out T> {
  class Init<out T : Any> : ILCE<T>() {

    /**
     * Any two Init instances are equal whatever their T, because only the runtime class is
     * compared.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other?.javaClass == Init::class.java
    }

    override fun hashCode(): Int {
      return Init::class.java.hashCode()
    }
  }

  class Loading<out T : Any> : ILCE<T>() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other?.javaClass == Loading::class.java
    }

    override fun hashCode(): Int {
      return Loading::class.java.hashCode()
    }
  }

  data class Complete<out T>(
    val value: T,
  ) : ILCE<T>()

  data class Error<out T : Any>(val error: Throwable) : ILCE<T>()
}
