/*
 * Builds CalendarApi from the Retrofit instance inherited from BaseApiProvider; each get call
 * creates a new proxy.
 */
package ru.brirolor.extern.feature.calendar.network

import com.google.gson.Gson

import okhttp3.OkHttpClient

import ru.brirolor.extern.common.network.services.BaseApiProvider

class CalendarApiProvider(gson: Gson, okHttpClient: OkHttpClient) :
    BaseApiProvider<CalendarApi>(gson, okHttpClient) {

    override fun get(): CalendarApi = retrofit.create(CalendarApi::class.java)
}
