package app.di

import com.pelnora.melvovan.ui.MelvovanFCMService
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.CallActionReceiver
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity

/**
 * Receivers, services and activities are created by the Android system rather than this graph, so
 * their fields are filled in after creation through the inject methods below. Each accessor hands
 * out a holder or factory object, not the dependency itself.
 */
interface AppComponent {

    fun repositoryHolder(): RepositoryHolder
    fun apiHolder(): ApiHolder
    fun storageHolder(): StorageHolder
    fun viewModelHolder(): ViewModelHolder
    fun onboardingComponentFactory(): OnboardingComponentFactory
    fun benefitsComponentFactory(): BenefitsComponentFactory
    fun bankTransactionsComponentFactory(): BankTransactionsComponentFactory
    fun profileComponentFactory(): ProfileComponentFactory
    fun kycComponentFactory(): KycComponentFactory
    fun ptoComponentFactory(): PtoComponentFactory
    fun reimbursementComponentFactory(): ReimbursementComponentFactory
    fun profileSetupComponentFactory(): ProfileSetupComponentFactory
    fun viewModelModuleFactory(): ViewModelModuleFactory
    fun screenComponentFactory(): ScreenComponentFactory
    fun featureComponentFactory(): FeatureComponentFactory
    fun dalvarexComponentFactory(): DalvarexComponentFactory
    fun reimbursementComponent2Factory(): ReimbursementComponent2Factory
    fun workerFactoryHolder(): WorkerFactoryHolder

    fun inject(callActionReceiver: CallActionReceiver)
    fun inject(scanCheckActivity: ScanCheckActivity)

    fun injectFcmService(melvovanFCMService: MelvovanFCMService)
    fun inject(achFiltersActivity: ACHFiltersActivity)
}
