/*
 * Pairs a downloaded print form body with a copy of the document aggregate whose MIME type is
 * replaced by the print form's type, so SaveDocumentFile names the saved file with the print
 * form's extension rather than the original file's.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import okhttp3.ResponseBody

import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.PrintForm

@Suppress("InconsistentCommentForJavaParameter")
internal class PrintFormPair(
    private val repository: DocumentRepository,
    private val source: DocumentAggregate,
    private val printForm: PrintForm
) : (ResponseBody) -> Pair<ResponseBody, DocumentAggregate> {

    override fun invoke(responseBody: ResponseBody): Pair<ResponseBody, DocumentAggregate> {
        val fileData = source.fileData.copy(
            fileNameAndType = source.fileData.fileNameAndType.copy(mimeType = printForm.printFormType)
        )
        // Each aggregate subtype is rebuilt with the new fileData; Chain is constructed field by
        // field, the others via copy.
        val aggregate = when (source) {
            is DocumentAggregate.Chain -> DocumentAggregate.Chain(
                source.id, fileData, source.clickType, source.isDecrypted, source.sendDate, source.title,
                source.documentType, source.chainLinkType
            )
            is DocumentAggregate.Demand -> source.copy(id = source.id, fileData = fileData)
            is DocumentAggregate.Letter -> source.copy(id = source.id, fileData = fileData)
            is DocumentAggregate.Sedo -> source.copy(id = source.id, fileData = fileData)
        }
        return Pair(responseBody, aggregate)
    }

}
