/*
 * Supplies the app-wide network objects through Hilt: an OkHttp client, a Retrofit on the
 * ApiEndPoints base URL with that client, the ApiService created from Retrofit, and ApiHelperImpl
 * bound as ApiHelper. Each @Singleton is built once, in that chain.
 */
package com.alrovik.di

import android.content.Context
import com.alrovik.data.local.my_preferences.MyPreferences
import com.alrovik.data.network.ApiEndPoints
import com.alrovik.data.network.ApiHelper
import com.alrovik.data.network.ApiHelperImpl
import com.alrovik.data.network.ApiService
import com.alrovik.data.network.ConnectivityInterceptor
import com.alrovik.data.network.NetworkInterceptor
import com.alrovik.data.network.WifiService
import com.alrovik.ui.base.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.lang.reflect.Type
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    fun providePreferences(context: Context): MyPreferences = MyPreferences(context)

    @Provides
    fun provideBaseUrl(): String = ApiEndPoints.BASE_URL_RMS()

    @Provides
    @Singleton
    fun provideOkHttpClientWithTokens(): OkHttpClient {
        // Gives WifiService the application context before any request; when Application.context
        // is still null, this is skipped and the client is built anyway.
        Application.context?.let { WifiService.getInstance().initializeWithApplicationContext(it) }
        // Interceptors run in the order added.
        return OkHttpClient.Builder()
            .addInterceptor(ConnectivityInterceptor())
            .addInterceptor(NetworkInterceptor())
            .build()
    }

    /**
     * Endpoints typed Response<JSONObject> get the decrypted JSON itself; Gson would give them an
     * empty JSONObject.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(object : Converter.Factory() {
                // Added before Gson, as Retrofit takes the first factory that returns a converter
                // and Gson's accepts every type; returning null here passes every non-JSONObject
                // type on to Gson.
                override fun responseBodyConverter(
                    type: Type,
                    annotations: Array<out Annotation>,
                    retrofit: Retrofit
                ): Converter<ResponseBody, *>? =
                    if (type == JSONObject::class.java) Converter<ResponseBody, JSONObject> { JSONObject(it.string()) } else null
            })
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideApiHelper(apiHelper: ApiHelperImpl): ApiHelper = apiHelper
}
