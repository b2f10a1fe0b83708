package app.di

import com.pelnora.melvovan.ui.MelvovanFCMService
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.CallActionReceiver
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity

/**
 * Receivers, services and activities are created by the Android system rather than this graph, so
 * their fields are filled in after creation through the inject methods below. Each property hands
 * out a holder object, not the dependency itself.
 */
interface AppComponent {

    val sessionManager: ApiHolder
    val identityRepository: IdentityRepositoryHolder
    val userRepository: UserRepositoryHolder
    val retrofit: ViewModelHolder
    val preferences: PreferencesHolder
    val gsonProvider: GsonProviderHolder
    val accountRepository: AccountRepositoryHolder
    val messageRepository: MessageRepositoryHolder
    val documentRepository: DocumentRepositoryHolder
    val loanRepository: LoanRepositoryHolder
    val creditRepository: CreditRepositoryHolder
    val bankingRepository: BankingRepositoryHolder
    val cardRepository: RepositoryHolder
    val transferRepository: StorageHolder
    val eventRepository: EventRepositoryHolder
    val httpClient : HttpClientHolder
    val featureFlags: WorkerFactoryHolder
    val notificationManager: NotificationManagerHolder

    fun injectCallActionReceiver(callActionReceiver: CallActionReceiver)
    fun injectScanCheckActivity(scanCheckActivity: ScanCheckActivity)

    fun injectFcmService(melvovanFCMService: MelvovanFCMService)
    fun injectAchFiltersActivity(achFiltersActivity:ACHFiltersActivity)
}
