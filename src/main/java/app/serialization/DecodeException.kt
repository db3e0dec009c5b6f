package app.serialization

/** Thrown when input cannot be decoded. */
open class DecodeException(message: String) : IllegalArgumentException(message)
