/*
 * Returns the value held by a Complete state; Init, Loading and Error each give null.
 */
@file:JvmName("ILCEKt")

package ru.brirolor.extern.common.shared.store.base

fun <T> ILCE<T>.saveStateOrNull(): T? {
  return when (this) {
    is ILCE.Complete -> this.value
    is ILCE.Error -> null
    is ILCE.Init -> null
    is ILCE.Loading -> null
  }
}
