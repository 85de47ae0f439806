/*
 * Links one document id to a file's name and type and the URI where that file is found.
 */
package ru.brirolor.extern.repository.model

import java.net.URI

import ru.brirolor.extern.entity.ByteUnit
import ru.brirolor.extern.entity.FileNameAndType

class DocumentFile(
    val fileNameAndType: FileNameAndType,
    val documentId: String,
    val path: URI,
    size: ByteUnit
)
