package ru.brirolor.extern.feature.filters.organization.navigation

import android.util.Base64
import android.util.JsonReader
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.SingleFiltersFragment

/**
 * Unlike the other creators, this one takes no args, so the fragment is created empty.
 */
internal class SingleFiltersFragmentCreator : Creator<FragmentFactory, Fragment>,
    CrashlyticsReportJsonTransform.ObjectParser<CrashlyticsReport.Session.Event.Application.Execution.BinaryImage> {
    override fun create(data: FragmentFactory): SingleFiltersFragment {
        return SingleFiltersFragment()
    }

    // Reads a binary image entry of a crash report
    override fun parse(reader: JsonReader): CrashlyticsReport.Session.Event.Application.Execution.BinaryImage {
        var baseAddress: Long? = null
        var size: Long? = null
        var name: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "baseAddress" -> {
                    baseAddress = reader.nextLong()
                }
                "size" -> {
                    size = reader.nextLong()
                }
                "name" -> {
                    name = reader.nextString() ?: throw NullPointerException("Null name")
                }
                "uuid" -> {
                    // uuid is kept as the Base64-decoded text in UTF-8, not as the raw Base64
                    // string.
                    uuid = String(Base64.decode(reader.nextString(), Base64.NO_WRAP), CrashlyticsReport.UTF_8)
                }
                else -> {
                    // Unknown keys are skipped so the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Collects every absent field, each with a leading space, e.g. "Missing required
        // properties: size name".
        var missing = ""
        if (baseAddress == null) {
            missing += " baseAddress"
        }
        if (size == null) {
            missing += " size"
        }
        if (name == null) {
            missing += " name"
        }
        if (!missing.isEmpty()) {
            throw java.lang.IllegalStateException("Missing required properties:$missing")
        }
        // The !! here cannot throw, because every null required field was reported above.
        return AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage(
            baseAddress!!,
            size!!,
            name!!,
            uuid
        )
    }
}
