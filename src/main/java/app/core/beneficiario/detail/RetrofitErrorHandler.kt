/*
 * Turns a failed Retrofit call into a ValidationException that carries a status code, a message, a
 * server error code and two flags. Transport failures get a status code and a localized message
 * based on the type of the underlying exception. HTTP failures keep the response status and take
 * the message and code from the first entry of a RestErrors body. The five fields are scratch
 * state: every path of handleError writes them, and they are read only when the exception is built
 * at the end.
 */
package app.core.beneficiario.detail

import app.log.Logger
import it.bps.scrigno.entities.RestErrors
import it.bps.scrigno.helpers.tools.KUtils
import it.bps.scrigno.helpers.validator.ErrorCode
import it.popso.SCRIGNOapp.R
import retrofit.ErrorHandler
import retrofit.RetrofitError
import retrofit.client.Response
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

internal class RetrofitErrorHandler : ErrorHandler {
    /**
     * This is true only for a 401 whose server code matches SEC128 or SEC118; both branches reset
     * it to false before anything else.
     */
    private var sessionExpired: Boolean = false
    private var dateExpired: Boolean = false
    private var statusCode: Int = HttpURLConnection.HTTP_OK
    private var errorCode: String = ""
    private var errorMessage: String = ""

    override fun handleError(cause: RetrofitError): Throwable {
        when (cause.kind) {
            // A null kind is handled like a transport failure, so no HTTP response is read and
            // errorCode stays empty.
            RetrofitError.Kind.NETWORK, RetrofitError.Kind.CONVERSION, RetrofitError.Kind.UNEXPECTED, null -> {
                sessionExpired = false
                dateExpired = false
                errorCode = ""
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
                        // Only an InterruptedIOException that is not a SocketTimeoutException
                        // reaches this case, because that subclass is matched above; swapping the
                        // two would give timeouts the degraded-performance text.
                        statusCode = HttpURLConnection.HTTP_CLIENT_TIMEOUT
                        errorMessage =
                            KUtils.getResourceString(R.string.degraded_performance_message)
                    }

                    is SSLHandshakeException -> {
                        statusCode =
                            HttpURLConnection.HTTP_PRECON_FAILED// 412 for sslException
                        errorMessage =
                            KUtils.getResourceString(R.string.check_date_on_device_message)
                    }
                    else -> {
                        // Any other cause, including a null one, gets 412 and the generic text,
                        // and is logged here as well as in the summary below.
                        statusCode =
                            HttpURLConnection.HTTP_PRECON_FAILED
                        errorMessage =
                            KUtils.getResourceString(R.string.error_call_generic)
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
        """.trimMargin(),
                    cause, this)
            }

            RetrofitError.Kind.HTTP -> {
                sessionExpired = false
                dateExpired = false

                val response: Response = cause.response
                statusCode = response.status
                errorMessage = ""
                errorCode = ""

                try {
                    // The safe cast yields null for any non-RestErrors result, and a null
                    // firstError leaves errorMessage and errorCode as the empty strings set above.
                    val restError = cause.getBodyAs(RestErrors::class.java) as? RestErrors
                    val firstError = restError?.firstError

                    if (firstError != null) {
                        errorMessage = firstError.errorDetails ?: ""
                        errorCode = firstError.code ?: ""
                    }

                } catch (e: Exception) {
                    // If the body cannot be converted, the network error text is used with no
                    // code, so neither flag below can be set.
                    errorMessage = KUtils.getResourceString(R.string.error_call_network)
                    errorCode = ""
                    Logger.errorWithTrace("Error while trying to convert response body.", e, this)
                }

                // Both flags depend on status and code together: a 401 with a code accepted by
                // ErrorCode.SEC118 sets sessionExpired, while a 412 with that same code sets
                // nothing, because dateExpired only checks EXP_003.
                when (statusCode) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        sessionExpired =
                                (ErrorCode.SEC128.isEqual(errorCode) || ErrorCode.SEC118.isEqual(errorCode))
                    }
                    HttpURLConnection.HTTP_PRECON_FAILED -> {
                        dateExpired = (ErrorCode.EXP_003.isEqual(errorCode))
                    }
                }
            }
        }

        // What handleError hands back to Retrofit is the result of setDetails with the request URL
        // attached, not ve directly.
        val ve = ValidationException(errorMessage,
                sessionExpired,
                errorCode,
                statusCode,
                dateExpired)
        return ve.setDetails(cause.url)
    }
}
