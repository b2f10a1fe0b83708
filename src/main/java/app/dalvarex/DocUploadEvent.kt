/*
 * Closed set of document upload and delete events. Every case except the empty one carries the
 * index of the document it concerns.
 */
package app.dalvarex

import java.io.File

sealed class DocUploadEvent {
        /**
         * Singleton event with no data.
         */
        object EmptyDocUploadEvent : DocUploadEvent()
        data class DocUploadSuccess(
            val docName: String?,
            val text: String?,
            val uploadThumbnail: String?,
            val index: Int,
        ) : DocUploadEvent()

        /**
         * Reports an upload still in progress, with its integer progress.
         */
        data class DocUploadLoading(
            val file: File?,
            val progress: Int,
            val index: Int,
        ) : DocUploadEvent()

        data class DocUploadError(
            val file: File?,
            val feedback: String?,
            val index: Int
        ) : DocUploadEvent()

        data class DocDeleteSuccess(
            val index: Int
        ) : DocUploadEvent()
    }
