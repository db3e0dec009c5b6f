/*
 * Checks UnknownFieldException's messages. The index constructor builds "An unknown field for
 * index" followed by the number. The string constructors use the given text as is, and an extra
 * index adds nothing to it. The exception is also a DecodeException.
 */
package app.serialization

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UnknownFieldExceptionTest {
    @Test
    fun messageComesFromIndexOrIsGiven() {
        val byIndex = UnknownFieldException(3)
        assertEquals("An unknown field for index 3", byIndex.message)
        assertTrue(byIndex is DecodeException)
        assertEquals("no such field", UnknownFieldException("no such field").message)
        assertEquals("no such field", UnknownFieldException("no such field", 7).message)
    }
}
