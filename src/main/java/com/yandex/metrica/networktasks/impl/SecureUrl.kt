package com.yandex.metrica.networktasks.impl

import android.net.Uri

internal class SecureUrl(url: String?) {
    /**
     * Null or empty input is returned as is; only the lowercase scheme "http" is changed to
     * "https".
     */
    val url: String? = if (url.isNullOrEmpty()) {
        url
    } else {
        val uri = Uri.parse(url)
        if ("http" == uri.scheme) {
            uri.buildUpon().scheme("https").build().toString()
        } else {
            url
        }
    }
}
