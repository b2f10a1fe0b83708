package app.network.error

/** Encrypts this text (a card PIN) with AES under key, as encryptWithAes(data, key). */
fun String.encryptWithAes(key: ByteArray): String = encryptWithAes(this, key)
