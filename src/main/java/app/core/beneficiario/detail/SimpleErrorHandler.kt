/*
 * Turns a failed Retrofit call into a ParameterException that holds only a status code and a
 * message. Transport failures use the same exception-to-status mapping and localized texts as
 * RetrofitErrorHandler and are logged. HTTP failures keep the response status but never read the
 * error body. Every path overwrites both fields before the exception is built, so nothing carries
 * over from an earlier call.
 */
package app.core.beneficiario.detail

import app.log.Logger
import it.bps.scrigno.helpers.tools.KUtils
import it.popso.SCRIGNOapp.R
import retrofit.ErrorHandler
import retrofit.RetrofitError
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

internal class SimpleErrorHandler : ErrorHandler {
    private var statusCode: Int = HttpURLConnection.HTTP_OK
    private var errorMessage: String = ""

    override fun handleError(cause: RetrofitError): Throwable {
        when (cause.kind) {
            RetrofitError.Kind.NETWORK, RetrofitError.Kind.CONVERSION, RetrofitError.Kind.UNEXPECTED, null -> {
                val realException = cause.cause
                when (realException) {
                    is UnknownHostException, is ConnectException -> {
                        statusCode = HttpURLConnection.HTTP_NOT_FOUND
                        errorMessage = KUtils.getResourceString(R.string.error_call_network)
                    }
                    is SocketTimeoutException -> {
                        statusCode = HttpURLConnection.HTTP_CLIENT_TIMEOUT
                        errorMessage = KUtils.getResourceString(R.string.timeout_message)
                    }
                    is InterruptedIOException -> {
                        // SocketTimeoutException extends InterruptedIOException, so it must stay
                        // matched first to keep its own timeout message.
                        statusCode = HttpURLConnection.HTTP_CLIENT_TIMEOUT
                        errorMessage = KUtils.getResourceString(R.string.degraded_performance_message)
                    }
                    is SSLHandshakeException -> {
                        statusCode = HttpURLConnection.HTTP_PRECON_FAILED // 412 for sslException
                        errorMessage = KUtils.getResourceString(R.string.check_date_on_device_message)
                    }
                    else -> {
                        statusCode = HttpURLConnection.HTTP_PRECON_FAILED
                        errorMessage = KUtils.getResourceString(R.string.error_call_generic)
                        Logger.errorWithTrace("Unhandled Exception.", cause, this)
                    }
                }
                Logger.errorWithTrace("""Retrofit Error: url = ${cause.url}
                    |kind = ${cause.kind},
                    |successType = ${cause.successType},
                    |response = ${cause.response},
                    |body = ${cause.body},
                    |message = ${cause.cause?.message},
                    |cause = ${cause.cause?.cause},
                    |
                """.trimMargin(), cause, this)
            }
            // A 401 and a 500 both produce the network error text here and differ only in
            // statusCode.
            RetrofitError.Kind.HTTP -> {
                statusCode = cause.response.status
                errorMessage = KUtils.getResourceString(R.string.error_call_network)
            }
        }
        // The result of setDetails, with the request URL attached, is what the handler returns.
        val pe = ParameterException(errorMessage, statusCode)
        return pe.setDetails(cause.url)
    }
}
