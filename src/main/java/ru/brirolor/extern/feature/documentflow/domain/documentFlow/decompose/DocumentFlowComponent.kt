package ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose

import android.os.Parcelable

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.DocumentFlowScreenState

/**
 * Компонент экрана документооборота.
 */
interface DocumentFlowComponent : BaseScreenComponent {

    /** Наблюдаемое состояние экрана. */
    val state: StateFlow<DocumentFlowScreenState>

    /** Источник состояния [ChildSlot] для диалога выбора зашифрованного документа. */
    val childSlot: Value<ChildSlot<*, SlotChild>>

    /** Цепочки дочерних компонентов диалогов. */
    sealed interface SlotChild {
        /** Дочерний компонент диалога выбора и экрана отображения зашифрованного документа. */
        data object DocumentSelectEncryptedDialog : SlotChild
    }

    /**
     * Цепочки конфигураций диалогов.
     */
    @Parcelize
    sealed class SlotConfig : Parcelable {

        /** Конфигурация диалога выбора и экрана отображения зашифрованного документа. */
        @Parcelize
        data object DocumentSelectEncryptedDialog : SlotConfig()
    }

    /** Обработать нажатие на кнопку назад. */
    fun onBackClick()

    /** Обработать нажатие кнопки снизу экрана. */
    fun onBottomButtonClick()

    /** Обработать нажатие на документ.
     *
     * @param id Идентификатор документа.
     */
    fun onDocumentClick(id: String)

    /** Обработать закрытие окна выбора документов. */
    fun onDocumentPickerDismiss()

    /** Обработать обновление экрана свайпом сверху вниз. */
    fun onRefresh()

    /** Обработка нажатия на кнопку повторной загрузки документа. */
    fun retryLoadDocument()

    /** Отказ в диалоге подтверждения включения просмотра расшифрованных данных документов.
     *
     * Закрыть диалог и оставить опцию просмотра документов выключенной.
     */
    fun skipToggleDocumentsDecryptedContentsEnabled()

    /** Подтверждение в диалоге включения просмотра расшифрованных данных документов.
     *
     * Закрыть диалог и включить опцию просмотра расшифрованных данных документов.
     */
    fun toggleDocumentsDecryptedContentsEnabled()
}
