package koin

import android.content.Context
import app.photo.ApiConfig
import app.solsato.data.TakeoverRepositoryImpl
import app.solsato.viewmodel.TakeoverViewModel
import app.eventhub.EventHubRepositoryImpl
import app.tracking.EventHubViewModel
import app.tracking.TrackingRepositoryImpl
import br.garrevio.event_hub.repository.EventHubRepository
import com.garrevio.commons.http.DeeplinkHandler
import com.garrevio.commons.http.HeaderBuilder
import com.garrevio.commons.http.TrackingApiService
import com.garrevio.commons.http.eventHub.EventHubApiService
import com.garrevio.commons.http.solsato.SolsatoApiService
import com.garrevio.commons.repository.TrackingRepository
import com.garrevio.solsato.repositories.TakeoverRepository
import com.twitter.sdk.android.tweetcomposer.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import takeover2.TakeoverLauncher

/**
 * The app's Koin modules. The Retrofit services talk to [ApiConfig.apiBaseUrl]; the X-Smapikey
 * header they carry is the app's key, built as the app's other requests build it. Each screen's
 * view model is a new instance (factory).
 */
fun appModules(context: Context): List<Module> = listOf(module {
    single<Context> { context }
    single<Retrofit> {
        Retrofit.Builder()
            .baseUrl(ApiConfig.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    single<TrackingApiService> { get<Retrofit>().create(TrackingApiService::class.java) }
    single<EventHubApiService> { get<Retrofit>().create(EventHubApiService::class.java) }
    single<SolsatoApiService> { get<Retrofit>().create(SolsatoApiService::class.java) }
    single<HeaderBuilder> {
        val appContext = get<Context>()
        object : HeaderBuilder {
            // UiUtils' key already ends with the stored sign-in token.
            override fun buildHeader(businessId: Int, tenantId: Int, accessToken: String): String =
                UiUtils.buildKey(businessId, tenantId, appContext)
        }
    }
    single<EventHubRepository> { EventHubRepositoryImpl(get(), get()) }
    single<TrackingRepository> {
        val appContext = get<Context>()
        // A track path goes in the key's path; without one the key carries type and variant.
        TrackingRepositoryImpl(get()) { type, variant, track ->
            if (track.isNotEmpty()) UiUtils.buildKeyWithPath(type, appContext, track)
            else UiUtils.buildKey(type, variant, appContext)
        }
    }
    // The deeplink handler is the start menu, which registers itself under this property.
    factory { EventHubViewModel(get(), get(), getProperty<DeeplinkHandler>("DeeplinkHandler")) }
    single { TakeoverRepositoryImpl(get(), get()) }
    single<TakeoverRepository> { get<TakeoverRepositoryImpl>() }
    factory { TakeoverViewModel(get()) }
    single {
        TakeoverLauncher(get(), CoroutineScope(SupervisorJob() + Dispatchers.Main), get(), get())
    }
})
