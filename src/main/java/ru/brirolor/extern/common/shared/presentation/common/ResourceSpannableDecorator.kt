package ru.brirolor.extern.common.shared.presentation.common

import android.text.SpannableString
import androidx.annotation.StringRes

interface ResourceSpannableDecorator {

    fun decorateUrls(@StringRes resId: Int, urls: List<UrlInfo>): SpannableString

    fun decorateActions(@StringRes resId: Int, actions: Map<String, () -> Unit>): SpannableString

    data class UrlInfo(
        val annotationTag: String,// Не обязательно уникальный тег по которому мы понимаем какую сылку нажали
        val url: String,
        val onClickFunction: () -> Unit
    )
}
