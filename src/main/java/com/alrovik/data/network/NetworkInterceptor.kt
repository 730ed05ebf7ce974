/*
 * Adds app-identifying headers and the stored token headers to every outgoing request, then saves
 * any x-token and x-refresh-token pair the server returns into MyPreferences so later requests
 * carry it. A 200 response has its body read, decrypted with EasyAES, and put back into a rebuilt
 * response that keeps the original content type. Long bodies go through stripString before
 * decryption. Other status codes pass through unchanged.
 */
package com.alrovik.data.network

import android.util.Log
import com.alrovik.data.local.my_preferences.MyPreferences
import com.alrovik.di.AppModule
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.EasyAES
import java.io.IOException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class NetworkInterceptor : Interceptor {

    lateinit var myPreferences: MyPreferences


    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()
        try {


            // Application.context must already be set before the first request is made, because
            // the !! throws otherwise.
            myPreferences = AppModule.providePreferences(Application.context!!)

            val appPackage = Application.instance.packageName
            builder.addHeader("package-name", appPackage)
            builder.addHeader("application_type", "Android")
            builder.addHeader("application_type_name", "Central")

            builder.addHeader("app_version", "6.7")

            // header() replaces any existing header with the same name, so stored tokens override
            // request values, and a null key or value throws.
            for ((key, value) in myPreferences.headerTokens) {
                builder.header(key!!, value!!)
            }


            val response = chain.proceed(builder.build())

            val xToken: String? = response.header("x-token", null)
            val xRefreshToken: String? = response.header("x-refresh-token", null)


            // Tokens are saved only when both arrive in the same response, so a lone token never
            // overwrites the stored pair.
            if (xToken != null && xRefreshToken != null) {
                myPreferences.saveHeaderTokens(xToken, xRefreshToken)
            }

            val responseCode = response.code

            if (responseCode == 200) {
                // A body stream can be read only once, so the response is rebuilt below with the
                // decrypted text.
                var enc_data: String = "" + response.body?.string()
                Log.e("enc_dataenc_data", "enc_data $enc_data")

                // Bodies longer than 87 characters are treated as padded and stripped first, while
                // shorter ones are decrypted as they are.
                if (enc_data.length > 87) {
                    enc_data = EasyAES.decryptString(stripString(enc_data))
                } else {
                    enc_data = EasyAES.decryptString(enc_data)
                }
                return response.newBuilder()
                    .body(enc_data.toResponseBody(response.body?.contentType()))
                    .build()
            }

            return response
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            throw IOException(e.message.toString())
        } catch (e: IOException) {
            e.printStackTrace()
            throw IOException(e.message.toString())

        }

    }

    // Removes the padding segments surrounding the encrypted payload
    private fun stripString(enc_data: String): String {
        var enc_data = enc_data
        val sb = StringBuilder(enc_data)
        // Each removal acts on the already shortened text, so later offsets count from the result
        // of the earlier ones. In total 43 characters go from the front region and 15 from near
        // the end.
        sb.replace(0, 15, "")
        sb.replace(8, 15, "")
        sb.replace(14, 22, "")
        sb.replace(22, 28, "")
        sb.replace(28, 35, "")

        // This drops the 15 characters that come just before the final 3.
        sb.replace(sb.length - 18, sb.length - 3, "")

        enc_data = sb.toString()
        return enc_data
    }
}
