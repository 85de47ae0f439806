// Stand-in for the metrics SDK's URL factory (not served here); HttpsUrlCall takes one and opens its URL itself.
package com.yandex.metrica.network.impl

internal class UrlFactory
