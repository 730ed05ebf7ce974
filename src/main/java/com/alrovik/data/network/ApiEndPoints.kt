/*
 * Supplies the backend base URL, which the alrovik.base_url system property can override.
 */
package com.alrovik.data.network

class ApiEndPoints {

    companion object {

        var ubsidiBuild = true

        fun BASE_URL_RMS(): String =
            System.getProperty("alrovik.base_url") ?: "https://www.backend.example/V2/public/"

    }


}
