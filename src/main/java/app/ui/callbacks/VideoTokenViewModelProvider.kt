package app.ui.callbacks

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new VideoTokenViewModel for the video call token on each get. */
class VideoTokenViewModelProvider(
    private val repositoryProvider: Provider<ApiService>
) : Factory<VideoTokenViewModel> {
    override fun get() = VideoTokenViewModel(repositoryProvider.get())
}
