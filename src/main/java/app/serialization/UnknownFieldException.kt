package app.serialization

open class UnknownFieldException(message: String) : DecodeException(message) {

    constructor(index: Int) : this(jc.f_2.n(index, "An unknown field for index "))

    /**
     * kind is ignored and only message is used.
     */
    constructor(message: String, kind: Int) : this(message)

}
