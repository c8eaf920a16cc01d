package app.strings.decode

object StringDecoder2 {
    // Base64-decodes the input, then decrypts it with the given key
    @JvmStatic
    fun decode(src: ByteArray, i: Int): String {
        val src2 = StringDecoder.decrypt(Base64Decoder.decode(src, 0), i)
        return src2
    }

    @JvmStatic
    fun decode2(src: ByteArray, i: Int): String = decode(src, i)
}
