/*
 * Prepares and runs HTTP requests. ConnectionConfigurer sets up a connection before it is used,
 * and ApiConnection reads the status and body into an ApiResponse.
 */
package app.network

import java.net.HttpURLConnection

/** A request to the payment service's API, by its [url]. */
class ApiRequest(private val url: String) {
    fun url(): String = url
}

/** Sets up a connection for a request: no caches, JSON accepted. */
class ConnectionConfigurer private constructor() {
    operator fun invoke(connection: HttpURLConnection, request: ApiRequest) {
        // HttpURLConnection rejects these settings once it is connected, so the configurer must
        // run before execute.
        connection.useCaches = false
        connection.setRequestProperty("Accept", "application/json")
    }

    companion object {
        /**
         * The private constructor leaves this as the only instance.
         */
        @JvmField val INSTANCE = ConnectionConfigurer()
    }
}

data class ApiResponse(val code: Int, val body: String)

/** Runs a configured connection: its response code and body (the error body when the code is 400 or more). */
class ApiConnection(private val connection: HttpURLConnection) {
    fun execute(): ApiResponse {
        val code = connection.responseCode
        // Reading responseCode sends the request; for codes of 400 and up the body is on
        // errorStream, where reading inputStream would throw.
        val stream = if (code >= 400) connection.errorStream else connection.inputStream
        // A null stream gives an empty body; use closes the reader after reading.
        return ApiResponse(code, stream?.bufferedReader()?.use { it.readText() } ?: "")
    }
}

/** Makes API requests; [logger] hears how they went. */
class ApiRequestExecutor(@JvmField val logger: logging.Logger = logging.Logger())
