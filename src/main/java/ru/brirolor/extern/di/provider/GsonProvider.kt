/*
 * Builds a new Gson on each get() with custom type adapters for the domain enums and models and
 * for threetenbp OffsetDateTime. All adapters are registered on one builder before create(), and
 * each type has exactly one adapter, so no registration overrides another. Types without an
 * adapter fall back to Gson's reflective field mapping.
 */
package ru.brirolor.extern.di.provider

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Provider
import org.aaronhe.threetengson.OffsetDateTimeConverter
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.ReceiptStatus
import ru.brirolor.extern.common.shared.entity.SickListStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowExtendedStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowType
import ru.brirolor.extern.common.shared.repository.model.DocumentType
import ru.brirolor.extern.common.shared.repository.model.LegalStatus
import ru.brirolor.extern.common.shared.repository.model.UserRole
import ru.brirolor.extern.network.converter.DocumentFileMimeTypeConverter
import ru.brirolor.extern.network.converter.DocumentFlowExtendedStatusConverter
import ru.brirolor.extern.network.converter.DocumentFlowTypeConverter
import ru.brirolor.extern.network.converter.DocumentTypeConverter
import ru.brirolor.extern.network.converter.LegalStatusConverter
import ru.brirolor.extern.network.converter.ReceiptStatusConverter
import ru.brirolor.extern.network.converter.SickListStatusConverter
import ru.brirolor.extern.network.converter.UserRoleJsonConverter

internal class GsonProvider : Provider<Gson> {

    override fun get(): Gson {
        val builder = GsonBuilder()
        // registerTypeAdapter binds to the exact class only; subclasses would need
        // registerTypeHierarchyAdapter.
        builder.registerTypeAdapter(DocumentFlowType::class.java, DocumentFlowTypeConverter())
        builder.registerTypeAdapter(DocumentFlowExtendedStatus::class.java, DocumentFlowExtendedStatusConverter())
        builder.registerTypeAdapter(DocumentFileMimeType::class.java, DocumentFileMimeTypeConverter())
        builder.registerTypeAdapter(DocumentType::class.java, DocumentTypeConverter())
        // Date fields are read and written through the threetengson converter rather than
        // reflectively through the object's internal fields.
        builder.registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
        builder.registerTypeAdapter(LegalStatus::class.java, LegalStatusConverter())
        builder.registerTypeAdapter(SickListStatus::class.java, SickListStatusConverter())
        builder.registerTypeAdapter(ReceiptStatus::class.java, ReceiptStatusConverter())
        builder.registerTypeAdapter(UserRole::class.java, UserRoleJsonConverter())
        // create() snapshots the builder; adapters added afterwards would not reach the returned
        // Gson.
        return builder.create()
    }
}
