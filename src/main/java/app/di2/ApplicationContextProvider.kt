package app.di2

import android.content.Context
import bm.a_2
import com.pelnora.melvovan.MelvovanApplication
import tk.b_2
import tk.c_2

class ApplicationContextProvider(applicationProvider: c_2<MelvovanApplication>) : b_2<Context> {
    val applicationProvider: a_2<MelvovanApplication> = applicationProvider

    /**
     * Returns the application context, looked up again on each call.
     */
    override fun get(): Context {
        return applicationProvider.get().applicationContext
    }
}
