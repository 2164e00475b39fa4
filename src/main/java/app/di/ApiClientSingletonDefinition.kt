package app.di

import okhttp3.OkHttpClient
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
    Retrofit.Builder()
        .client(client)
        .baseUrl("https://api.service.example")
        .addConverterFactory(converterFactory)
        .build()
})
