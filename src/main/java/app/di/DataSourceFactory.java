package app.di;

import javax.inject.Provider;

import app.api.ConversationService;
import app.chat.ConversationsManager;
import app.chat.ConversationsManagerProvider;
import storage.PreferenceStore;

/**
 * Builds one ConversationsManagerProvider and registers no view models.
 */
public final class DataSourceFactory implements DataSourceProvider {
  public final AppComponent2 component;
  public final ConversationsManagerProvider lockStore;

  public DataSourceFactory(AppComponent2 component) {
    this.component = component;
    Provider<ConversationService> apiProvider = component.conversationServiceProvider;
    Provider<PreferenceStore> prefStoreProvider = component.preferenceStoreProvider;
    Provider<ConversationsManager> lockManager = component.conversationsManagerProvider;
    // Argument order: conversation service, preferences, then the manager provider.
    lockStore = new ConversationsManagerProvider(apiProvider, prefStoreProvider, lockManager);
  }
}
