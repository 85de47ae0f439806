/*
 * Rebuilds a downloaded print-form body's aggregate so its file type is PDF, then pairs them for
 * saving.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import okhttp3.ResponseBody
import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.extern.entity.FileNameAndType
import ru.brirolor.extern.repository.model.DocumentFileMimeType

internal class PrintFormFileMapper(
	private val repository: DocumentRepository,
	private val source: DocumentAggregate
) : Function<ResponseBody, Pair<ResponseBody, DocumentAggregate>> {

	override fun apply(response: ResponseBody): Pair<ResponseBody, DocumentAggregate> {
		// The print form is always delivered as PDF
		val fileNameAndType = FileNameAndType(
			regularName = source.fileNameAndType.regularName,
			mimeType = DocumentFileMimeType.Pdf
		)
		// Id and both hrefs are copied with the same values, so only fileNameAndType changes. For
		// example, a Letter of some other type keeps its id, regular name and hrefs but now has
		// type Pdf.
		val aggregate = when (source) {
			is DocumentAggregate.Chain -> source.copy(
				id = source.id,
				fileNameAndType = fileNameAndType,
				printFormHref = source.printFormHref,
				fileHref = source.fileHref
			)
			is DocumentAggregate.Demand -> source.copy(
				id = source.id,
				fileNameAndType = fileNameAndType,
				printFormHref = source.printFormHref,
				fileHref = source.fileHref
			)
			is DocumentAggregate.Letter -> source.copy(
				id = source.id,
				fileNameAndType = fileNameAndType,
				printFormHref = source.printFormHref,
				fileHref = source.fileHref
			)
		}
		// DocumentFileSaver uses this aggregate's type when it builds the saved DocumentFile.
		return Pair(response, aggregate)
	}
}
