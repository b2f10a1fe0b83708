package app.di;

import app.api.ConversationService;
import app.chat.ConversationsManager;
import app.chat.ConversationsManagerProvider;
import storage.PreferenceStore;

/**
 * Builds one ConversationsManagerProvider and registers no view models.
 */
public final class DataSourceFactory implements DataSourceProvider {
  public final ApplicationComponent component;
  public final ConversationsManagerProvider lockStore;

  public DataSourceFactory(ApplicationComponent component) {
    this.component = component;
    tk.d_2<ConversationService> apiProvider = component.conversationServiceProvider;
    tk.d_2<PreferenceStore> prefStoreProvider = component.preferenceStoreProvider;
    tk.d_2<ConversationsManager> lockManager = component.conversationsManagerProvider;
    // Argument order: conversation service, preferences, then the manager provider.
    lockStore = new ConversationsManagerProvider(apiProvider, prefStoreProvider, lockManager);
  }
}
