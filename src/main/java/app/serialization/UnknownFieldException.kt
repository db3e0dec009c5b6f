/*
 * Signals a decoding failure for an unknown field, from a message or a field index.
 */
package app.serialization

import strutil.StringUtils

open class UnknownFieldException(message: String) : DecodeException(message) {

    constructor(index: Int) : this(StringUtils.concat(index, "An unknown field for index "))

    constructor(message: String, kind: Int) : this(message)

}
