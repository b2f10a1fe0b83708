package app.card_pin

import app.api.ApiService
import app.di2.SecretsProvider
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new CardPinViewModel for the card PIN (with the app secrets for PIN encryption) on each get. */
class CardPinViewModelProvider(
    private val repositoryProvider: Provider<ApiService>
) : Factory<CardPinViewModel> {
    override fun get() = CardPinViewModel(repositoryProvider.get(), SecretsProvider.InstanceHolder.INSTANCE.get())
}
