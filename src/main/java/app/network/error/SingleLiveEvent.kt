package app.network.error

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that emits only new updates after subscription.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    /**
     * This observer will only notify the observer when a new value is set explicitly through
     * setValue or postValue. Each new value is delivered to only one observer.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // This only warns. The second observer is still registered, but the pending flag lets just
        // one observer receive each value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        val observerAdapter = Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
        super.observe(owner, observerAdapter)
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is set before dispatch so the adapter sees it. postValue reaches this method on
        // the main thread.
        pending.set(true)
        super.setValue(t)
    }


        companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
