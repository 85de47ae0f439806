package ru.brirolor.cabinet

import android.view.View
import okhttp3.Interceptor
import ru.brirolor.cabinetcore.CabinetCoreConfig

/**
 * Настройки для работы модуля кабинета
 *
 * @property networkInterceptors кастомные перехватчики для хттп стека
 * @property cabinetCoreConfig настройки сдк
 * @property onUnauthorizedListener коллбэк на ошибочную авторизацию. Сигнализирует что надо ещё раз
 * провести авторизацию. Вызывается, например, когда протух токен
 * @property onSupportClickListener коллбэк возврата из модуля
 * @property mayChangeLoginAndUserData флаг показывающий можно ли изменять логин и тд
 * @property cabinetLogger логгер
 * @property onInfoChangeCallback коллбэк на изменение данных пользователя
 **/
data class CabinetConfig(
    val networkInterceptors: Collection<Interceptor>,
    val cabinetCoreConfig: CabinetCoreConfig,
    val onUnauthorizedListener: OnUnauthorizedListener,
    val onSupportClickListener: View.OnClickListener,
    val mayChangeLoginAndUserData: Boolean = true,
    val cabinetLogger: CabinetLogger,
    val onInfoChangeCallback: OnInfoChangeCallback,
)
