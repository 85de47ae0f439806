/*
 * Supplies the push backend endpoint. Two ready instances, Staging and Production, each return a
 * fixed base URL string that PushManager passes to backendUrlOr.
 */
package ru.brirolor.push

interface PushEnvironment {

    fun getEndpoint(): String

    companion object {
        val Staging: PushEnvironment = object : PushEnvironment {
            override fun getEndpoint(): String {
                return "https://api-staging.example/"
            }
        }
        val Production: PushEnvironment = object : PushEnvironment {
            override fun getEndpoint(): String {
                return "https://api.example/"
            }
        }
    }
}
