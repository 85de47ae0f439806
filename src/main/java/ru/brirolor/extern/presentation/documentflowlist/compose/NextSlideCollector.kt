package ru.brirolor.extern.presentation.documentflowlist.compose

import kotlinx.coroutines.flow.FlowCollector

/**
 * Переключает баннер на следующий слайд на каждое полученное значение
 */
internal class NextSlideCollector<T>(private val onBannerNextSlide: () -> Unit) : FlowCollector<T> {

    /**
     * A value that is not a Boolean throws ClassCastException. true and false both advance the
     * slide.
     */
    override suspend fun emit(value: T) {
        value as Boolean
        onBannerNextSlide()
    }

}
