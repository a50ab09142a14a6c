/*
 * Builds the app's object graph by hand, so repositories, stores and network clients can be
 * reached from one component. Each provider field pairs the component with an integer id, and
 * SwitchingProvider.get maps that id to a construction step that pulls the providers it needs back
 * through the component. Storage comes from three StorageManagerImpl stores, and network access
 * comes from several OkHttp clients with Retrofit instances layered on them. Repositories combine
 * a Retrofit service interface with the ApiExceptionMapper held in dispatchersProvider. The
 * create* methods and companion functions build helper objects from provider values on each call,
 * and injectApplication hands four of them to the application object.
 */
package app.di

import ae.torvevik.pura.PuraApplication
import androidx.window.layout.z_2
import app.auth.AuthService
import app.remote.RefreshTokenHandler
import app.coroutines.JobFactory
import app.di.checks.ProvisionChecks
import app.di.internal.InstanceProvider
import app.di.internal.Memo
import app.di.modules.ActivityModule
import app.di.modules.AppModuleProvider
import app.di.modules.ApplicationModule
import fitbit.repository.FitbitCredentialsRepository
import fitbit.repository.FitbitRepository
import fitbit.api.FitbitApi
import fitbit.api.AuthInterceptor
import fitbit.api.ApiHolder
import fitbit.api.RefreshTokenAuthenticator as FitbitTokenAuthenticator
import app.health.google.FitnessApis
import app.health.google.FitnessClient
import app.health.google.impl.FitnessClientImpl
import app.json.JsonConfig
import app.network.api.ChallengesApi
import app.network.api.ContentApi
import app.network.api.DevicesApi
import app.network.api.DiscoverApi
import app.network.api.FaqApi
import app.network.api.FitbitTokenApi
import app.network.api.HealthDataApi
import app.network.api.JoinGroupApi
import app.network.api.MoodAssessmentApi
import app.network.api.NotificationApi
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.network.api.RefreshTokenApi
import app.network.api.TemplateApi
import app.network.api.UserApi
import app.network.api.WalletApi
import app.network.api.WhoopTokenApi
import app.network.converter.JsonConverterFactory
import app.networking.interceptor.BaseHeadersInterceptor
import app.networking.interceptor.ImageTokenInterceptor
import app.networking.interceptor.PublicApiInterceptor
import app.networking.interceptor.RefreshTokenAuthenticator
import app.networking.interceptor.RefreshTokenHeadersInterceptor
import app.order.AddressRepo
import app.order.OrderPaymentRepo
import app.order.OrderRepository
import app.order.PrescriptionRepo
import app.order.api.AddressApi
import app.order.api.PharmacyApi
import app.order.repository.AddressRepoImp
import app.order.repository.OrderRepositoryImp
import app.order.repository.PaymentRepoImp
import repository.PrescriptionsRepoImp as PrescriptionRepoImp
import app.credentials.CredentialsStorageManager
import app.health.repo.EventSink
import app.health.repo.ProfileRepository as ChallengesRepository
import app.repository.DevicesRepository
import app.health.repo.DiscoverListSource as DiscoverListRepository
import app.health.repo.HistorySource as FaqRepository
import app.health.repo.HealthDataRepository
import app.health.repo.MeasurementRepository as JoinGroupRepository
import app.health.repo.SessionRepository as MoodAssessmentRepository
import app.health.repo.SyncRepository as SyncFitnessRepository
import app.health.repo.TemplateRepository
import app.health.repo.ReportStatusSource as WalletRepository
import app.repository.impl.ChallengesRepoImp
import app.repository.impl.DevicesRepoImpl
import app.repository.impl.DiscoverRepoImp as DiscoverListRepo
import app.repository.impl.FAQRepoImpl as FaqRepoImpl
import app.repository.impl.FitbitAuthRepositoryImpl as FitbitAuthRepoImpl
import app.repository.impl.HealthDataRepoImpl
import app.repository.impl.JoinGroupRepoImp
import app.repository.impl.LocalStorageProvider
import app.repository.impl.LocalUserRepoImpl
import app.repository.impl.MoodAssessmentRepoImp as MoodAssessmentRepo
import app.repository.impl.NotificationRepositoryImpl
import app.repository.impl.SettingStorageRepoImp
import app.repository.impl.SyncFitnessRepositoryImpl
import app.repository.impl.TemplateRepoImp as TemplateRemoteRepo
import app.repository.impl.UserDataRepoAdapter
import app.repository.impl.UserRepositoryImpl
import app.repository.impl.WalletRepositoryImpl
import app.repository.impl.WhoopAuthRepositoryImpl
import app.repository.impl.WidgetLocalRepositoryImpl
import app.repository.impl.WidgetUpdateRepo
import app.repository.LanguageRepositoryImpl
import app.repository.BoardingRepositoryImpl as SessionPreferences
import app.repository.AuthorizeUserRepositoryImpl
import app.auth.ProfileSource
import app.data.remote.RemoteDataSource as AppointmentSource
import storage.StorageManager
import storage.StorageManagerImpl
import app.support.ApiExceptionMapper
import app.support.AuthorizeUseDataSource
import app.support.AuthorizeUseDataSourceImpl
import app.support.DateHelper
import app.support.DateHelperImpl
import app.support.NumberFormatterImpl
import app.data.remote.RemoteDataSource as AppointmentRepo
import app.data.remote.SearchSource as ConsultationPaymentRepo
import app.data.remote.PagedSource as FacilityRepo
import app.data.remote.SessionProvider as LookUpRepo
import app.data.remote.LocalStore as MedicalReportsRepo
import app.data.remote.FileSource as PatientRepo
import app.data.remote.SyncSource as PhysicianRepo
import app.data.remote.ListSource as ReportingMenuRepo
import app.data.remote.ReportSource as ReviewRepo
import app.data.remote.PageSource as SickLeaveRepo
import app.data.remote.ListPageSource as SpecialityRepo
import app.data.remote.ItemSource as TermsRepo
import app.data.remote.StatusSource as VcpAuthRepo
import api2.AppointmentApi
import api2.ClinicalReportApi
import api2.FacilityApi
import api2.FeedbackApi
import api2.PatientApi
import api2.PhysicianApi
import api2.ReportingMenuApi
import api2.SickLeaveApi
import api2.SpecialityApi
import api2.TeleTermsApi
import api2.VcpAuthApi
import app.repository2.AppointmentRepoImpl
import app.repository2.VCPPaymentRepoImp as ConsultationPaymentRepoImpl
import app.repository2.FacilityRepoImpl
import app.repository2.NextFifteenDaysProvider
import app.repository2.MedicalReportsRepoImpl
import app.repository2.PatientRepoImpl
import app.repository2.PhysicianRepoImpl
import app.repository2.LookUpRepoImpl as ReportingMenuRepoImpl
import app.repository2.ReviewRepoImp as ReviewRepoImpl
import app.repository2.SickLeaveRepoImpl
import app.repository2.SpecialityRepoImpl
import app.repository2.VCPStorageRepoImpl
import app.repository2.TermsAndConditionsRepoImpl as TermsRepoImpl
import app.repository2.VCPAuthRepoImp as VcpAuthRepoImpl
import app.metrics.CredentialsStorage
import app.metrics.MetricsLoader
import app.network.auth.ApiHolder as WhoopApiHolder
import records.RecordDataSource
import records.RecordRepository
import app.whoop.api.WhoopApi
import app.whoop.api.WhoopAuthInterceptor
import app.whoop.api.WhoopTokenAuthenticator
import domain.usecase.user.LogoutUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Holds every provider field and the two modules whose context and application the branches read.
 * All wiring runs through SwitchingProvider ids, so a field's declared type and its id's branch in
 * get must agree. That branch's result is cast to T without a runtime check.
 */
class AppComponent(
    @JvmField val applicationModule: ApplicationModule,
    @JvmField val activityModule: ActivityModule
) : BaseComponent() {

    /**
     * Self reference used by the SwitchingProvider instances, the companion functions and the
     * property getters to reach sibling providers; it is this component for the component's whole
     * life.
     */
    @JvmField
    val singletonCImpl: AppComponent = this

    /**
     * Id 1 builds an AuthorizeUseDataSourceImpl, and the provider is wrapped by Memo.memoize. Id 0
     * reads this field through get, so it must be assigned before authRepoProvider's get runs.
     * Kotlin assigns field initializers in declaration order, and an earlier read would find null.
     */
    @JvmField
    var eventChannelProvider: InstanceProvider<AuthorizeUseDataSource> = Memo.memoize(SwitchingProvider(this, 1))
    /**
     * Id 0 builds AuthorizeUserRepositoryImpl on eventChannelProvider's value. injectApplication,
     * the main client (id 7) and the public client (id 40) all take this value as their session
     * store.
     */
    @JvmField
    var authRepoProvider: InstanceProvider<AuthorizeUserRepositoryImpl> = z_2.c(this, 0)
    /**
     * Id 3 supplies the Json read by the three named stores, the widget repository and every
     * JsonConverterFactory in get. Because of that, a change to JsonConfig alters both stored and
     * network serialization.
     */
    @JvmField
    var provideJsonProvider: InstanceProvider<Json> = z_2.c(this, 3)
    /**
     * Id 2 builds the StorageManagerImpl named "settings". It is read by createHealthRepository,
     * createTokenStore and createSessionPreferences.
     */
    @JvmField
    var settingsProvider: InstanceProvider<StorageManager> = z_2.c(this, 2)
    /**
     * Id 4 builds a scope on Dispatchers.Default. It is passed to the token store, the session
     * preferences, the widget repository and SyncFitnessRepositoryImpl.
     */
    @JvmField
    var coroutineScopeProvider: InstanceProvider<CoroutineScope> = z_2.c(this, 4)
    /**
     * Id 5 builds a CredentialsStorageManager on the application context; only createTokenStore
     * reads it, wrapped in LocalStorageProvider.
     */
    @JvmField
    var settingStorageProvider: InstanceProvider<CredentialsStorageManager> = z_2.c(this, 5)
    /**
     * Id 9 builds the StorageManagerImpl named "storage". It backs LocalUserRepoImpl (id 8),
     * DevicesRepoImpl (ids 11 and 44), both VCPStorageRepoImpl providers (ids 16 and 21), the
     * widget repository and SyncFitnessRepositoryImpl.
     */
    @JvmField
    var storageProvider: InstanceProvider<StorageManager> = z_2.c(this, 9)
    /**
     * Id 8 builds LocalUserRepoImpl over the "storage" store. createCacheRepository wraps it, and
     * it goes directly to LogoutUseCase, RefreshTokenHeadersInterceptor and WalletRepositoryImpl.
     */
    @JvmField
    var syncDataStoreProvider: InstanceProvider<LocalUserRepoImpl> = z_2.c(this, 8)
    /**
     * Id 11 builds DevicesRepoImpl over the "storage" store. Ids 10 and 43 return this provider's
     * value, so authServiceProvider and authorizeUserRepositoryProvider hand out what it gives,
     * cast to ProfileSource and EventSink.
     */
    @JvmField
    var authRepoImpProvider: InstanceProvider<DevicesRepoImpl> = z_2.c(this, 11)
    /**
     * Id 10 constructs nothing itself; see authRepoImpProvider.
     */
    @JvmField
    var authServiceProvider: InstanceProvider<ProfileSource> = z_2.c(this, 10)
    /**
     * Id 14 builds the OkHttp client used only for token refresh calls. It has
     * RefreshTokenHeadersInterceptor and no authenticator.
     */
    @JvmField
    var provideInitialOkHttpClientProvider: InstanceProvider<OkHttpClient> = z_2.c(this, 14)
    /**
     * Id 13 builds a Retrofit on the refresh client (id 14); only refreshTokenApiProvider reads
     * it.
     */
    @JvmField
    var refreshRetrofitProvider: InstanceProvider<Retrofit> = z_2.c(this, 13)
    /**
     * Id 12 creates RefreshTokenApi from the refresh Retrofit. Id 7 passes it into
     * RefreshTokenHandler when the main client is built.
     */
    @JvmField
    var refreshTokenApiProvider: InstanceProvider<RefreshTokenApi> = z_2.c(this, 12)
    /**
     * Id 15 builds an ApiExceptionMapper on Dispatchers.IO. The repositories built in get receive
     * this value as their dispatchers argument.
     */
    @JvmField
    var dispatchersProvider: InstanceProvider<ApiExceptionMapper> = z_2.c(this, 15)
    /**
     * Id 7 builds the main authenticated client with BaseHeadersInterceptor and
     * RefreshTokenAuthenticator. The main Retrofit (id 6) and the pharmacy Retrofit (id 18) both
     * sit on it.
     */
    @JvmField
    var provideOkHttpClientProvider: InstanceProvider<OkHttpClient> = z_2.c(this, 7)
    /**
     * Id 6 builds the main backend Retrofit. Most service interfaces here are created from it,
     * including FitbitTokenApi and WhoopTokenApi.
     */
    @JvmField
    var provideRetrofitProvider: InstanceProvider<Retrofit> = z_2.c(this, 6)
    /**
     * Id 16 builds a VCPStorageRepoImpl over the "storage" store, which createSyncManager passes
     * to LogoutUseCase.
     */
    @JvmField
    var clearableStorageProvider: InstanceProvider<VCPStorageRepoImpl> = z_2.c(this, 16)
    /**
     * Id 18 builds a Retrofit on the main client (id 7) with the pharmacy base URL. As a result,
     * pharmacy calls carry the same headers and token refresh as main backend calls.
     */
    @JvmField
    var pharmacyRetrofitProvider: InstanceProvider<Retrofit> = z_2.c(this, 18)
    /**
     * Id 17 builds AddressRepoImp on AddressApi from the pharmacy Retrofit.
     */
    @JvmField
    var addressRepoProvider: InstanceProvider<AddressRepo> = z_2.c(this, 17)
    /**
     * Id 19 builds FitnessClientImpl on the Application returned by AppModuleProvider.
     */
    @JvmField
    var fitnessClientProvider: InstanceProvider<FitnessClient> = z_2.c(this, 19)
    /**
     * Id 20 builds VcpAuthRepoImpl, which takes both a main-backend VcpAuthApi and a PharmacyApi.
     */
    @JvmField
    var vcpAuthRepoProvider: InstanceProvider<VcpAuthRepo> = z_2.c(this, 20)
    /**
     * Id 21 builds the same class over the same store as id 16, but as a separate provider.
     */
    @JvmField
    var storageRepositoryProvider: InstanceProvider<VCPStorageRepoImpl> = z_2.c(this, 21)
    /**
     * Id 22 builds NextFifteenDaysProvider with no dependencies.
     */
    @JvmField
    var lookUpRepoProvider: InstanceProvider<LookUpRepo> = z_2.c(this, 22)
    /**
     * Id 23 builds AppointmentRepoImpl. Id 52 repeats the same construction for
     * appointmentSourceProvider, so these are two providers of one class.
     */
    @JvmField
    var appointmentRepoProvider: InstanceProvider<AppointmentRepo> = z_2.c(this, 23)
    /**
     * Id 24 builds ConsultationPaymentRepoImpl on AppointmentApi.
     */
    @JvmField
    var consultationPaymentRepoProvider: InstanceProvider<ConsultationPaymentRepo> = z_2.c(this, 24)
    /**
     * Id 25 builds PhysicianRepoImpl on PhysicianApi.
     */
    @JvmField
    var physicianRepoProvider: InstanceProvider<PhysicianRepo> = z_2.c(this, 25)
    /**
     * Id 27 builds DateHelperImpl, and the provider is wrapped by Memo.memoize. Its value goes in
     * as the exception-mapper argument of the health data, challenges and wallet repositories.
     */
    @JvmField
    var apiExceptionMapperProvider: InstanceProvider<DateHelper> = Memo.memoize(SwitchingProvider(this, 27))
    /**
     * Id 26 builds HealthDataRepoImpl from the main Retrofit.
     */
    @JvmField
    var healthDataRepositoryProvider: InstanceProvider<HealthDataRepository> = z_2.c(this, 26)
    /**
     * Id 28 builds ChallengesRepoImp from the main Retrofit.
     */
    @JvmField
    var challengesRepositoryProvider: InstanceProvider<ChallengesRepository> = z_2.c(this, 28)
    /**
     * Id 31 builds the StorageManagerImpl named "health". It backs FitbitCredentialsRepository (id
     * 30) and every CredentialsStorage returned by createWhoopCredentialsStore.
     */
    @JvmField
    var healthStorageProvider: InstanceProvider<StorageManager> = z_2.c(this, 31)
    /**
     * Id 30 builds FitbitCredentialsRepository. Id 33 reads it twice, once for the authenticator
     * and once for AuthInterceptor, and id 29 reads it twice as well.
     */
    @JvmField
    var fitbitCredentialsProvider: InstanceProvider<FitbitCredentialsRepository> = z_2.c(this, 30)
    /**
     * Id 34 creates FitbitTokenApi from the main Retrofit, not from fitbitRetrofitProvider.
     */
    @JvmField
    var fitbitTokenApiProvider: InstanceProvider<FitbitTokenApi> = z_2.c(this, 34)
    /**
     * Id 33 builds the Retrofit behind FitbitApi on a client carrying AuthInterceptor and
     * FitbitTokenAuthenticator.
     */
    @JvmField
    var fitbitRetrofitProvider: InstanceProvider<Retrofit> = z_2.c(this, 33)
    /**
     * Id 32 creates FitbitApi from fitbitRetrofitProvider. Resolving it chains through ids 33, 30,
     * 31 and 34, and through id 34 reaches the main Retrofit and client (ids 6 and 7).
     */
    @JvmField
    var fitbitApiProvider: InstanceProvider<FitbitApi> = z_2.c(this, 32)
    /**
     * Id 37 creates WhoopTokenApi from the main Retrofit.
     */
    @JvmField
    var whoopTokenApiProvider: InstanceProvider<WhoopTokenApi> = z_2.c(this, 37)
    /**
     * Id 36 builds the Retrofit behind WhoopApi on a client carrying WhoopAuthInterceptor and
     * WhoopTokenAuthenticator.
     */
    @JvmField
    var whoopRetrofitProvider: InstanceProvider<Retrofit> = z_2.c(this, 36)
    /**
     * Id 35 creates WhoopApi from whoopRetrofitProvider.
     */
    @JvmField
    var whoopApiProvider: InstanceProvider<WhoopApi> = z_2.c(this, 35)
    /**
     * Id 29 builds SyncFitnessRepositoryImpl, the deepest graph here; its branch in get shows the
     * two record sources it needs.
     */
    @JvmField
    var syncFitnessRepositoryProvider: InstanceProvider<SyncFitnessRepository> = z_2.c(this, 29)
    /**
     * Id 40 builds the OkHttp client for public endpoints: PublicApiInterceptor then
     * BaseHeadersInterceptor, with no authenticator.
     */
    @JvmField
    var publicOkHttpClientProvider: InstanceProvider<OkHttpClient> = z_2.c(this, 40)
    /**
     * Id 39 builds a Retrofit with the same base URL as id 6 but on the public client; WalletApi
     * and NotificationApi are created from it.
     */
    @JvmField
    var publicRetrofitProvider: InstanceProvider<Retrofit> = z_2.c(this, 39)
    /**
     * Id 38 builds WalletRepositoryImpl over the public Retrofit.
     */
    @JvmField
    var walletRepositoryProvider: InstanceProvider<WalletRepository> = z_2.c(this, 38)
    /**
     * Id 41 builds OrderRepositoryImp on a fresh PharmacyApi.
     */
    @JvmField
    var orderRepositoryProvider: InstanceProvider<OrderRepository> = z_2.c(this, 41)
    /**
     * Id 42 builds PaymentRepoImp on a fresh PharmacyApi.
     */
    @JvmField
    var orderPaymentRepoProvider: InstanceProvider<OrderPaymentRepo> = z_2.c(this, 42)
    /**
     * Id 43 returns authRepoImpProvider's value cast to EventSink, the same source that id 10
     * uses.
     */
    @JvmField
    var authorizeUserRepositoryProvider: InstanceProvider<EventSink> = z_2.c(this, 43)
    /**
     * Id 44 builds DevicesRepoImpl over the "storage" store, the same class id 11 builds.
     */
    @JvmField
    var devicesRepositoryProvider: InstanceProvider<DevicesRepository> = z_2.c(this, 44)
    /**
     * Id 45 builds FaqRepoImpl on FaqApi.
     */
    @JvmField
    var faqRepositoryProvider: InstanceProvider<FaqRepository> = z_2.c(this, 45)
    /**
     * Id 46 builds the mood assessment repository on MoodAssessmentApi.
     */
    @JvmField
    var moodAssessmentRepositoryProvider: InstanceProvider<MoodAssessmentRepository> = z_2.c(this, 46)
    /**
     * Id 47 builds PatientRepoImpl on PatientApi.
     */
    @JvmField
    var patientRepoProvider: InstanceProvider<PatientRepo> = z_2.c(this, 47)
    /**
     * Id 48 builds FacilityRepoImpl on FacilityApi.
     */
    @JvmField
    var facilityRepoProvider: InstanceProvider<FacilityRepo> = z_2.c(this, 48)
    /**
     * Id 49 builds SickLeaveRepoImpl on SickLeaveApi.
     */
    @JvmField
    var sickLeaveRepoProvider: InstanceProvider<SickLeaveRepo> = z_2.c(this, 49)
    /**
     * Id 50 builds MedicalReportsRepoImpl on ClinicalReportApi.
     */
    @JvmField
    var medicalReportsRepoProvider: InstanceProvider<MedicalReportsRepo> = z_2.c(this, 50)
    /**
     * Id 51 builds JoinGroupRepoImp on JoinGroupApi.
     */
    @JvmField
    var joinGroupRepositoryProvider: InstanceProvider<JoinGroupRepository> = z_2.c(this, 51)
    @JvmField
    var appointmentSourceProvider: InstanceProvider<AppointmentSource> = z_2.c(this, 52)
    /**
     * Id 54 creates DiscoverApi from the main Retrofit; id 53 reads it through this provider.
     */
    @JvmField
    var discoverApiProvider: InstanceProvider<DiscoverApi> = z_2.c(this, 54)
    /**
     * Id 53 builds the discover list repository on discoverApiProvider's value.
     */
    @JvmField
    var discoverListRepositoryProvider: InstanceProvider<DiscoverListRepository> = z_2.c(this, 53)
    /**
     * Id 55 creates ContentApi from the main Retrofit.
     */
    @JvmField
    var contentApiProvider: InstanceProvider<ContentApi> = z_2.c(this, 55)
    /**
     * Id 56 builds ReviewRepoImpl on FeedbackApi.
     */
    @JvmField
    var reviewRepoProvider: InstanceProvider<ReviewRepo> = z_2.c(this, 56)
    /**
     * Id 57 builds the template repository on TemplateApi.
     */
    @JvmField
    var templateRepositoryProvider: InstanceProvider<TemplateRepository> = z_2.c(this, 57)
    /**
     * Id 58 builds the prescription repository on a fresh PharmacyApi.
     */
    @JvmField
    var prescriptionRepoProvider: InstanceProvider<PrescriptionRepo> = z_2.c(this, 58)
    /**
     * Id 59 builds SpecialityRepoImpl on SpecialityApi.
     */
    @JvmField
    var specialityRepoProvider: InstanceProvider<SpecialityRepo> = z_2.c(this, 59)
    /**
     * Id 60 builds the reporting menu repository on ReportingMenuApi.
     */
    @JvmField
    var reportingMenuRepoProvider: InstanceProvider<ReportingMenuRepo> = z_2.c(this, 60)
    /**
     * Id 61 builds TermsRepoImpl on TeleTermsApi.
     */
    @JvmField
    var termsRepoProvider: InstanceProvider<TermsRepo> = z_2.c(this, 61)
    /** Google Play's in-app update manager: the update check and the update dialogs use this one. */
    @JvmField
    var appUpdateManagerProvider: InstanceProvider<AppUpdateManager> = z_2.c(this, 62)

    /**
     * Each read builds a new LanguageRepositoryImpl over the "settings" store.
     */
    override val healthRepository: LanguageRepositoryImpl
        get() = createHealthRepository()

    /**
     * Each read constructs a new UserData given this component.
     */
    override val viewModelFactory: UserData
        get() = UserData(singletonCImpl)

    /**
     * Each read constructs a new InsuranceDetails given this component.
     */
    override val serviceRegistry: InsuranceDetails
        get() = InsuranceDetails(singletonCImpl)

    /**
     * Every line reaches providers through get, so this must run only after all provider fields
     * are assigned.
     */
    override fun injectApplication(application: PuraApplication) {
        // This field is the only one of the four taken straight from a provider.
        application.authRepo = authRepoProvider.get()
        // The other three fields are constructed on this call.
        application.settingStorageRepo = createTokenStore()
        application.logout = createSyncManager()
        // appConfig wraps a fresh UserDataRepoAdapter in ImageTokenInterceptor.
        application.appConfig = ImageTokenInterceptor(createCacheRepository())
    }

    fun createPharmacyApi(): PharmacyApi {
        // Retrofit.create returns a new proxy on every call, so each caller holds its own
        // PharmacyApi over the id 18 Retrofit and its main client. Ids 20, 41, 42 and 58 call this
        // method.
        return pharmacyRetrofitProvider.get().create(PharmacyApi::class.java)
    }

    fun createHealthRepository(): LanguageRepositoryImpl {
        // Also called by ids 7 and 40 to feed BaseHeadersInterceptor.
        return LanguageRepositoryImpl(settingsProvider.get())
    }

    fun createSyncManager(): LogoutUseCase {
        // Argument order is a fresh UserRepositoryImpl, then LocalUserRepoImpl, then the
        // VCPStorageRepoImpl from id 16. injectApplication stores the result as
        // application.logout.
        return LogoutUseCase(
            createAuthApi(),
            syncDataStoreProvider.get(),
            clearableStorageProvider.get()
        )
    }

    fun createTokenStore(): SettingStorageRepoImp {
        // Argument order is the "settings" store, then the shared scope, then the credentials
        // manager wrapped in LocalStorageProvider.
        return SettingStorageRepoImp(
            settingsProvider.get(),
            coroutineScopeProvider.get(),
            LocalStorageProvider(settingStorageProvider.get())
        )
    }

    fun createCacheRepository(): UserDataRepoAdapter {
        // Returns a fresh adapter on every call over syncDataStoreProvider's value. Ids 7, 14 and
        // 40 call it, and id 7 calls it twice, giving BaseHeadersInterceptor and
        // RefreshTokenAuthenticator separate adapters.
        return UserDataRepoAdapter(syncDataStoreProvider.get())
    }

    fun createAuthApi(): UserRepositoryImpl {
        // Both interfaces come from the main Retrofit (id 6), so user and health data calls go
        // through the authenticated client. Each call builds a new repository; createSyncManager
        // and id 29 use it.
        return UserRepositoryImpl(
            provideRetrofitProvider.get().create(UserApi::class.java),
            provideRetrofitProvider.get().create(HealthDataApi::class.java),
            dispatchersProvider.get()
        )
    }

    fun createWhoopCredentialsStore(): CredentialsStorage {
        // Returns a new CredentialsStorage per call over the "health" store. Id 36 and id 29 each
        // call it twice, so the authenticator and the interceptor hold separate instances.
        return CredentialsStorage(healthStorageProvider.get())
    }

    companion object {
        @JvmStatic
        fun createSessionPreferences(component: AppComponent): SessionPreferences {
            // Argument order is the shared scope first, then the "settings" store.
            return SessionPreferences(component.coroutineScopeProvider.get(), component.settingsProvider.get())
        }

        @JvmStatic
        fun createNotificationRepository(component: AppComponent): NotificationRepositoryImpl {
            // Notification calls use the public Retrofit (id 39), so they pass
            // PublicApiInterceptor and have no refresh authenticator.
            return NotificationRepositoryImpl(
                component.publicRetrofitProvider.get().create(NotificationApi::class.java),
                component.dispatchersProvider.get()
            )
        }

        @JvmStatic
        fun createWidgetLocalRepository(component: AppComponent): WidgetUpdateRepo {
            // The "storage" store is used twice here: directly, and inside WidgetLocalRepositoryImpl
            // together with the shared Json.
            return WidgetUpdateRepo(
                component.storageProvider.get(),
                component.coroutineScopeProvider.get(),
                WidgetLocalRepositoryImpl(component.storageProvider.get(), component.provideJsonProvider.get())
            )
        }
    }

    /**
     * Deferred factory that holds only the component and an id and builds nothing until get is
     * called. Each get runs its id's branch anew, and any reuse of the result depends on whatever
     * wraps the provider.
     */
    class SwitchingProvider<T>(
        @JvmField val singletonCImpl: AppComponent,
        @JvmField val id: Int
    ) : InstanceProvider<T> {
        /**
         * T is erased, so each cast here goes unchecked; a branch returning the wrong type fails
         * only where the caller uses the value.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Branches read other providers through singletonCImpl, so a dependency cycle between
            // ids would recurse without end. An id outside 0 to 62 reaches the AssertionError
            // branch on its first get, not when the provider is created.
            return when (id) {
                0 -> {
                    val eventChannel = singletonCImpl.eventChannelProvider.get()
                    // Built on id 1's value.
                    AuthorizeUserRepositoryImpl(eventChannel) as T
                }

                1 -> AuthorizeUseDataSourceImpl() as T

                2 -> {
                    val context = singletonCImpl.applicationModule.applicationContext
                    ProvisionChecks.requireProvided(context)
                    val json = singletonCImpl.provideJsonProvider.get()
                    val dispatcher = Dispatchers.IO
                    ProvisionChecks.requireProvided(dispatcher)
                    // One of three named stores (ids 2, 9 and 31) that differ only in this name,
                    // all sharing the Json and Dispatchers.IO.
                    StorageManagerImpl(context, "settings", json, dispatcher) as T
                }

                // Starts from Json.Default's settings and applies JsonConfig as the builder
                // action.
                3 -> Json(Json.Default, JsonConfig) as T

                4 -> {
                    val dispatcher = Dispatchers.Default
                    ProvisionChecks.requireProvided(dispatcher)
                    // The Job from JobFactory is combined with Dispatchers.Default, so coroutines
                    // launched in this scope run on the Default pool unless they switch.
                    CoroutineScope(JobFactory.create() + dispatcher) as T
                }

                5 -> {
                    val context = singletonCImpl.applicationModule.applicationContext
                    ProvisionChecks.requireProvided(context)
                    CredentialsStorageManager(context) as T
                }

                6 -> {
                    val client = singletonCImpl.provideOkHttpClientProvider.get()
                    val json = singletonCImpl.provideJsonProvider.get()
                    // Retrofit rejects a base URL whose path does not end in "/", so whatever
                    // BackendUrls.resolve returns must keep the trailing slash.
                    val retrofit = Retrofit.Builder().client(client)
                        .baseUrl(BackendUrls.resolve("https://api.backend.example/"))
                        .addConverterFactory(JsonConverterFactory.create(json, "application/json".toMediaType()))
                        .build()
                    retrofit as T
                }

                7 -> {
                    ProvisionChecks.requireProvided(singletonCImpl.applicationModule.applicationContext)
                    val userDataRepo = singletonCImpl.createCacheRepository()
                    val authService = singletonCImpl.authServiceProvider.get()
                    val healthRepo = singletonCImpl.createHealthRepository()
                    // Adds headers from the cached user data, the auth service and the language
                    // repository.
                    val headersInterceptor = BaseHeadersInterceptor(userDataRepo, authService, healthRepo)
                    val refreshTokenApi = singletonCImpl.refreshTokenApiProvider.get()
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    // The refresh API runs on client 14, which has no authenticator, so a 401 from
                    // the refresh request does not re-enter RefreshTokenAuthenticator.
                    val tokenRefresher = RefreshTokenHandler(refreshTokenApi, dispatchers)
                    val sessionStore = singletonCImpl.authRepoProvider.get()
                    val userDataRepo2 = singletonCImpl.createCacheRepository()
                    // Gets its own UserDataRepoAdapter, separate from the one inside the headers
                    // interceptor.
                    val authenticator = RefreshTokenAuthenticator(tokenRefresher, sessionStore, userDataRepo2)
                    // The logging interceptor is configured but never added to the client
                    HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
                    // OkHttp calls the authenticator only for a response that asks for
                    // credentials, such as a 401, after the interceptor has added its headers.
                    val builder = OkHttpClient().newBuilder().addInterceptor(headersInterceptor)
                        .authenticator(authenticator)
                    val unit = TimeUnit.SECONDS
                    // Timeouts are 45 seconds each for connect, write and read.
                    // retryOnConnectionFailure(false) stops OkHttp's silent retry after a
                    // connection failure, so the caller sees the exception.
                    val client = builder.connectTimeout(45L, unit).writeTimeout(45L, unit)
                        .readTimeout(45L, unit).retryOnConnectionFailure(false).build()
                    ProvisionChecks.requireProvided(client)
                    client as T
                }

                8 -> {
                    val storage = singletonCImpl.storageProvider.get()
                    // Wraps the "storage" store.
                    LocalUserRepoImpl(storage) as T
                }

                9 -> {
                    val context = singletonCImpl.applicationModule.applicationContext
                    ProvisionChecks.requireProvided(context)
                    val json = singletonCImpl.provideJsonProvider.get()
                    val dispatcher = Dispatchers.IO
                    ProvisionChecks.requireProvided(dispatcher)
                    StorageManagerImpl(context, "storage", json, dispatcher) as T
                }

                // Constructs nothing here; it returns authRepoImpProvider's value cast to
                // ProfileSource.
                10 -> singletonCImpl.authRepoImpProvider.get() as T

                11 -> {
                    val storage = singletonCImpl.storageProvider.get()
                    DevicesRepoImpl(storage) as T
                }

                // Reached only through refreshTokenApiProvider, which id 7 reads.
                12 -> singletonCImpl.refreshRetrofitProvider.get().create(RefreshTokenApi::class.java) as T

                13 -> {
                    // Same base URL as id 6, but on the refresh client.
                    val client = singletonCImpl.provideInitialOkHttpClientProvider.get()
                    val json = singletonCImpl.provideJsonProvider.get()
                    val retrofit = Retrofit.Builder().client(client)
                        .baseUrl(BackendUrls.resolve("https://api.backend.example/"))
                        .addConverterFactory(JsonConverterFactory.create(json, "application/json".toMediaType()))
                        .build()
                    retrofit as T
                }

                14 -> {
                    ProvisionChecks.requireProvided(singletonCImpl.applicationModule.applicationContext)
                    val userDataRepo = singletonCImpl.createCacheRepository()
                    val profileSource = singletonCImpl.syncDataStoreProvider.get()
                    // The interceptor reads both the cached user data and LocalUserRepoImpl. With
                    // no authenticator on this client, a 401 from a refresh call comes back as an
                    // ordinary response.
                    val headersInterceptor = RefreshTokenHeadersInterceptor(userDataRepo, profileSource)
                    // The logging interceptor is configured but never added to the client
                    HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
                    // Timeouts and the retry setting match id 7; only the interceptor differs.
                    val builder = OkHttpClient().newBuilder().addInterceptor(headersInterceptor)
                    val unit = TimeUnit.SECONDS
                    val client = builder.connectTimeout(45L, unit).writeTimeout(45L, unit)
                        .readTimeout(45L, unit).retryOnConnectionFailure(false).build()
                    ProvisionChecks.requireProvided(client)
                    client as T
                }

                15 -> {
                    val dispatcher = Dispatchers.IO
                    ProvisionChecks.requireProvided(dispatcher)
                    // Passed to repositories in place of a dispatcher argument.
                    ApiExceptionMapper(dispatcher) as T
                }

                16 -> {
                    val storage = singletonCImpl.storageProvider.get()
                    VCPStorageRepoImpl(storage) as T
                }

                17 -> {
                    // AddressApi is created from the pharmacy Retrofit, not the main one.
                    val api = singletonCImpl.pharmacyRetrofitProvider.get().create(AddressApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    AddressRepoImp(api, dispatchers) as T
                }

                18 -> {
                    val client = singletonCImpl.provideOkHttpClientProvider.get()
                    val json = singletonCImpl.provideJsonProvider.get()
                    // Uses the main client (id 7), so its headers and token refresh apply to the
                    // pharmacy base URL too.
                    val retrofit = Retrofit.Builder().client(client).baseUrl(BackendUrls.resolve("https://api.pharmacy.example/"))
                        .addConverterFactory(JsonConverterFactory.create(json, "application/json".toMediaType()))
                        .build()
                    retrofit as T
                }

                19 -> {
                    val application = AppModuleProvider.provideApplication(singletonCImpl.applicationModule)
                    // Initializes the holder class first
                    FitnessApis.API
                    // Receives the Application from AppModuleProvider rather than the raw context.
                    FitnessClientImpl(application) as T
                }

                20 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(VcpAuthApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    // Mixes a main-backend API with a fresh PharmacyApi from createPharmacyApi.
                    VcpAuthRepoImpl(api, dispatchers, singletonCImpl.createPharmacyApi()) as T
                }

                21 -> {
                    val storage = singletonCImpl.storageProvider.get()
                    // Same construction as id 16, for storageRepositoryProvider.
                    VCPStorageRepoImpl(storage) as T
                }

                22 -> NextFifteenDaysProvider() as T

                23 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(AppointmentApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    AppointmentRepoImpl(api, dispatchers) as T
                }

                24 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(AppointmentApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    // Built on AppointmentApi, the same interface that ids 23 and 52 use.
                    ConsultationPaymentRepoImpl(api, dispatchers) as T
                }

                25 -> {
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    val api = singletonCImpl.provideRetrofitProvider.get().create(PhysicianApi::class.java)
                    PhysicianRepoImpl(api, dispatchers) as T
                }

                26 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(HealthDataApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    val responseParser = NumberFormatterImpl()
                    val exceptionMapper = singletonCImpl.apiExceptionMapperProvider.get()
                    // Argument order is api, dispatchers, formatter, exception mapper.
                    HealthDataRepoImpl(api, dispatchers, responseParser, exceptionMapper) as T
                }

                27 -> DateHelperImpl() as T

                28 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(ChallengesApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    val exceptionMapper = singletonCImpl.apiExceptionMapperProvider.get()
                    val responseParser = NumberFormatterImpl()
                    // Takes the exception mapper before the number formatter, the reverse of
                    // HealthDataRepoImpl's order in id 26.
                    ChallengesRepoImp(api, dispatchers, exceptionMapper, responseParser) as T
                }

                29 -> {
                    val module = singletonCImpl.applicationModule
                    val context = module.applicationContext
                    ProvisionChecks.requireProvided(context)
                    val userRepository = singletonCImpl.createAuthApi()
                    val authService = singletonCImpl.authServiceProvider.get()
                    val fitbitCredentials = singletonCImpl.fitbitCredentialsProvider.get()
                    val fitbitApi = singletonCImpl.fitbitApiProvider.get()
                    // ApiHolder wraps FitbitApi as the data source for FitbitRepository.
                    val fitbitDataSource = ApiHolder(fitbitApi)
                    val fitbitRepository = FitbitRepository(fitbitCredentials, fitbitDataSource)
                    val whoopCredentials = singletonCImpl.createWhoopCredentialsStore()
                    val whoopApi = singletonCImpl.whoopApiProvider.get()
                    val whoopDataSource = WhoopApiHolder(whoopApi)
                    // MetricsLoader pairs a CredentialsStorage over the "health" store with the
                    // WhoopApi holder.
                    val whoopRepository = MetricsLoader(whoopCredentials, whoopDataSource)
                    // RecordDataSource gets the first Fitbit and Whoop pair.
                    val syncManager = RecordDataSource(fitbitRepository, whoopRepository)
                    val schedulerContext = module.applicationContext
                    ProvisionChecks.requireProvided(schedulerContext)
                    // A second pair is built for RecordRepository from the same providers, but
                    // with new ApiHolder, FitbitRepository, CredentialsStorage, WhoopApiHolder and
                    // MetricsLoader objects.
                    val fitbitCredentials2 = singletonCImpl.fitbitCredentialsProvider.get()
                    val fitbitApi2 = singletonCImpl.fitbitApiProvider.get()
                    val fitbitDataSource2 = ApiHolder(fitbitApi2)
                    val fitbitRepository2 = FitbitRepository(fitbitCredentials2, fitbitDataSource2)
                    val whoopCredentials2 = singletonCImpl.createWhoopCredentialsStore()
                    val whoopApi2 = singletonCImpl.whoopApiProvider.get()
                    val whoopDataSource2 = WhoopApiHolder(whoopApi2)
                    val whoopRepository2 = MetricsLoader(whoopCredentials2, whoopDataSource2)
                    // RecordRepository also takes the application context, unlike
                    // RecordDataSource.
                    val syncScheduler = RecordRepository(schedulerContext, fitbitRepository2, whoopRepository2)
                    val storage = singletonCImpl.storageProvider.get()
                    val scope = singletonCImpl.coroutineScopeProvider.get()
                    // Argument order is context, UserRepositoryImpl, auth service,
                    // RecordDataSource, RecordRepository, the "storage" store, then scope.
                    SyncFitnessRepositoryImpl(
                        context, userRepository, authService, syncManager, syncScheduler, storage, scope
                    ) as T
                }

                30 -> {
                    val storage = singletonCImpl.healthStorageProvider.get()
                    // Credentials live in the "health" store.
                    FitbitCredentialsRepository(storage) as T
                }

                31 -> {
                    val context = singletonCImpl.applicationModule.applicationContext
                    ProvisionChecks.requireProvided(context)
                    val json = singletonCImpl.provideJsonProvider.get()
                    val dispatcher = Dispatchers.IO
                    ProvisionChecks.requireProvided(dispatcher)
                    StorageManagerImpl(context, "health", json, dispatcher) as T
                }

                32 -> singletonCImpl.fitbitRetrofitProvider.get().create(FitbitApi::class.java) as T

                33 -> {
                    val credentials = singletonCImpl.fitbitCredentialsProvider.get()
                    val tokenApi = singletonCImpl.fitbitTokenApiProvider.get()
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    // Token exchange uses FitbitTokenApi from the main Retrofit (id 34), so
                    // refresh requests pass neither AuthInterceptor nor this authenticator.
                    val authRepo = FitbitAuthRepoImpl(tokenApi, dispatchers)
                    val authenticator = FitbitTokenAuthenticator(credentials, authRepo)
                    val credentials2 = singletonCImpl.fitbitCredentialsProvider.get()
                    val authInterceptor = AuthInterceptor(credentials2)
                    val json = singletonCImpl.provideJsonProvider.get()
                    // The logging interceptor is configured but never added to the client
                    HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
                    // A plain OkHttpClient.Builder keeps OkHttp's default timeouts and retry
                    // behaviour, unlike the 45-second clients.
                    val builder = OkHttpClient.Builder()
                    builder.authenticator(authenticator)
                    builder.addInterceptor(authInterceptor)
                    val client = builder.build()
                    // This client is built here and used only by this Retrofit; no other branch
                    // reads it.
                    val retrofit = Retrofit.Builder().baseUrl(BackendUrls.resolve("https://api.fitbit.com/")).client(client)
                        .addConverterFactory(JsonConverterFactory.create(json, "application/json".toMediaType()))
                        .build()
                    retrofit as T
                }

                34 -> singletonCImpl.provideRetrofitProvider.get().create(FitbitTokenApi::class.java) as T

                35 -> singletonCImpl.whoopRetrofitProvider.get().create(WhoopApi::class.java) as T

                36 -> {
                    ProvisionChecks.requireProvided(singletonCImpl.applicationModule.applicationContext)
                    val credentials = singletonCImpl.createWhoopCredentialsStore()
                    val tokenApi = singletonCImpl.whoopTokenApiProvider.get()
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    // As with id 33, token exchange uses WhoopTokenApi from the main Retrofit (id
                    // 37).
                    val authRepo = WhoopAuthRepositoryImpl(tokenApi, dispatchers)
                    val authenticator = WhoopTokenAuthenticator(credentials, authRepo)
                    // A second CredentialsStorage is built for the interceptor, separate from the
                    // authenticator's.
                    val credentials2 = singletonCImpl.createWhoopCredentialsStore()
                    val authInterceptor = WhoopAuthInterceptor(credentials2)
                    val json = singletonCImpl.provideJsonProvider.get()
                    // The logging interceptor is configured but never added to the client
                    HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
                    // Also keeps OkHttp's default timeouts and retry behaviour.
                    val builder = OkHttpClient.Builder()
                    builder.authenticator(authenticator)
                    builder.addInterceptor(authInterceptor)
                    val client = builder.build()
                    val retrofit = Retrofit.Builder().baseUrl(BackendUrls.resolve("https://api.prod.whoop.com/developer/v1/"))
                        .client(client)
                        .addConverterFactory(JsonConverterFactory.create(json, "application/json".toMediaType()))
                        .build()
                    retrofit as T
                }

                37 -> singletonCImpl.provideRetrofitProvider.get().create(WhoopTokenApi::class.java) as T

                38 -> {
                    val api = singletonCImpl.publicRetrofitProvider.get().create(WalletApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    // Argument order is api, LocalUserRepoImpl, dispatchers, a new
                    // NumberFormatterImpl, then the DateHelper from id 27.
                    WalletRepositoryImpl(api, singletonCImpl.syncDataStoreProvider.get(), dispatchers, NumberFormatterImpl(), singletonCImpl.apiExceptionMapperProvider.get()) as T
                }

                39 -> {
                    // Same base URL as ids 6 and 13, on the public client.
                    val client = singletonCImpl.publicOkHttpClientProvider.get()
                    val json = singletonCImpl.provideJsonProvider.get()
                    val retrofit = Retrofit.Builder().client(client)
                        .baseUrl(BackendUrls.resolve("https://api.backend.example/"))
                        .addConverterFactory(JsonConverterFactory.create(json, "application/json".toMediaType()))
                        .build()
                    retrofit as T
                }

                40 -> {
                    ProvisionChecks.requireProvided(singletonCImpl.applicationModule.applicationContext)
                    val userDataRepo = singletonCImpl.createCacheRepository()
                    val authService = singletonCImpl.authServiceProvider.get()
                    val healthRepo = singletonCImpl.createHealthRepository()
                    val headersInterceptor = BaseHeadersInterceptor(userDataRepo, authService, healthRepo)
                    val application = AppModuleProvider.provideApplication(singletonCImpl.applicationModule)
                    val sessionStore = singletonCImpl.authRepoProvider.get()
                    // PublicApiInterceptor receives the Application and the session store from id
                    // 0.
                    val publicApiInterceptor = PublicApiInterceptor(application, sessionStore)
                    // The logging interceptor is configured but never added to the client
                    HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
                    val builder = OkHttpClient().newBuilder()
                    // Application interceptors run in the order they are added, so
                    // PublicApiInterceptor sees each request before BaseHeadersInterceptor.
                    builder.addInterceptor(publicApiInterceptor)
                    builder.addInterceptor(headersInterceptor)
                    val unit = TimeUnit.SECONDS
                    // Timeouts and the retry setting match id 7, but this client has no
                    // authenticator.
                    val client = builder.connectTimeout(45L, unit).writeTimeout(45L, unit)
                        .readTimeout(45L, unit).retryOnConnectionFailure(false).build()
                    ProvisionChecks.requireProvided(client)
                    client as T
                }

                41 -> {
                    // Each pharmacy-backed repository (ids 41, 42 and 58) gets its own PharmacyApi
                    // proxy.
                    val api = singletonCImpl.createPharmacyApi()
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    OrderRepositoryImp(api, dispatchers) as T
                }

                42 -> {
                    val api = singletonCImpl.createPharmacyApi()
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    PaymentRepoImp(api, dispatchers) as T
                }

                // Same source as id 10, cast to EventSink instead.
                43 -> singletonCImpl.authRepoImpProvider.get() as T

                44 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(DevicesApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    // Same class and store as id 11, for devicesRepositoryProvider.
                    DevicesRepoImpl(singletonCImpl.storageProvider.get()) as T
                }

                45 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(FaqApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    FaqRepoImpl(api, dispatchers) as T
                }

                46 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(MoodAssessmentApi::class.java)
                    val profileSource = singletonCImpl.syncDataStoreProvider.get()
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    val responseParser = NumberFormatterImpl()
                    val exceptionMapper = singletonCImpl.apiExceptionMapperProvider.get()
                    MoodAssessmentRepo(api, dispatchers) as T
                }

                47 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(PatientApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    PatientRepoImpl(api, dispatchers) as T
                }

                48 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(FacilityApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    FacilityRepoImpl(api, dispatchers) as T
                }

                49 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(SickLeaveApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    SickLeaveRepoImpl(api, dispatchers) as T
                }

                50 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(ClinicalReportApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    val pharmacyApi = singletonCImpl.createPharmacyApi()
                    MedicalReportsRepoImpl(api, dispatchers) as T
                }

                51 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(JoinGroupApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    // Built on JoinGroupApi from the main Retrofit.
                    JoinGroupRepoImp(api, dispatchers) as T
                }

                52 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(AppointmentApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    // Same construction as id 23, for appointmentSourceProvider.
                    AppointmentRepoImpl(api, dispatchers) as T
                }

                53 -> {
                    // Takes DiscoverApi from id 54's provider instead of creating it here.
                    val api = singletonCImpl.discoverApiProvider.get()
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    DiscoverListRepo(api, dispatchers) as T
                }

                54 -> singletonCImpl.provideRetrofitProvider.get().create(DiscoverApi::class.java) as T

                55 -> singletonCImpl.provideRetrofitProvider.get().create(ContentApi::class.java) as T

                56 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(FeedbackApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    // ReviewRepoImpl takes the dispatchers argument first and the API second.
                    ReviewRepoImpl(dispatchers, api) as T
                }

                57 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(TemplateApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    TemplateRemoteRepo(api, dispatchers) as T
                }

                58 -> {
                    val api = singletonCImpl.createPharmacyApi()
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    // PrescriptionRepoImp is built on the pharmacy API like orders and payments.
                    PrescriptionRepoImp(api, dispatchers) as T
                }

                59 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(SpecialityApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    SpecialityRepoImpl(api, dispatchers) as T
                }

                60 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(ReportingMenuApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    ReportingMenuRepoImpl(api, dispatchers) as T
                }

                61 -> {
                    val api = singletonCImpl.provideRetrofitProvider.get().create(TeleTermsApi::class.java)
                    val dispatchers = singletonCImpl.dispatchersProvider.get()
                    TermsRepoImpl(api, dispatchers) as T
                }

                // Play Core's factory builds the update manager from the application context.
                62 -> AppUpdateManagerFactory.create(singletonCImpl.applicationModule.applicationContext) as T

                else -> throw AssertionError(id)
            }
        }
    }
}
