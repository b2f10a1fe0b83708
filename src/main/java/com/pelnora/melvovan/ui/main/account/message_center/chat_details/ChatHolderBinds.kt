package com.pelnora.melvovan.ui.main.account.message_center.chat_details

import com.twilio.conversations.Message

/** The sent PDF row's download listener (PdfDownloadListener). */
typealias PdfSenderDownloadListener = PdfDownloadListener

/** Rebinds a sent image row with its upload progress; the download total plays no part for a sent row. */
fun ChatAdapter.ImageSenderViewHolder.bindImageAttachment(message: Message, progress: Int?, totalReceived: Long?) =
    bindMessage(message, progress)

/** Rebinds a sent row in its failed (isError) or normal state. */
fun ChatAdapter.ImageSenderViewHolder.bindMessage(message: Message, isError: Boolean) = bindMessage(message, null, isError)

fun ChatAdapter.PdfSenderViewHolder.bindMessage(message: Message, isError: Boolean) = bindMessage(message, null, isError)

fun ChatAdapter.UploadingFileViewHolder.bindMessage(message: Message, isError: Boolean) = bindMessage(message, null, isError)
