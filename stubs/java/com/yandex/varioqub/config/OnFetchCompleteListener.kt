// Stand-in for com.yandex.varioqub.config.OnFetchCompleteListener (not served here): told how a fetch ended.
package com.yandex.varioqub.config

interface OnFetchCompleteListener {

    fun onSuccess()

    fun onError(message: String, error: FetchError)
}
