package com.pelnora.melvovan

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** What Android does when the app's process starts and Robolectric leaves out. */
object AppProcess {

    /**
     * Creates the content providers the manifest declares, as the platform does before the app runs
     * (androidx.startup's InitializationProvider starts the app's WorkManager). A new process has no
     * WorkManager (nor androidx.startup's record of what it started) yet, so those an earlier test's
     * app made are forgotten first.
     */
    fun startProviders() {
        forgetWorkManager()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Forgets the WorkManager an earlier test's app made, as a new process has none. */
    fun forgetWorkManager() =
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
}
