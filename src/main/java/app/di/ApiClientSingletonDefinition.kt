package app.di

import be.undo.app.R
import di.networkModule
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory as a_2
import retrofit2.Retrofit

val ApiClientSingletonDefinition: Function2<Scope, ParametersHolder, Retrofit> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val client = scope.get<OkHttpClient>(StringQualifier("okhttp-default"))
    val converterFactory = scope.get<a_2>()
    // Reading the property initialises the file that declares networkModule.
    networkModule
    // The base URL is a setting: the system property api.base.url when set, else the string
    // resource api_base_url.
    val baseUrl = System.getProperty("api.base.url") ?: scope.androidContext().getString(R.string.api_base_url)
    Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(converterFactory)
        .build()
})
