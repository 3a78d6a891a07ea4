package az.skat.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each value set after an observer registers reaches that observer once. Re-activation does not
 * replay the last value.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val observers = CopyOnWriteArraySet<ObserverWrapper<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // LiveData removes each of the owner's wrappers through removeObserver, which drops it
        // from the set as well; the other owners' wrappers stay.
        super.removeObservers(owner)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // A caller passes its own observer, while LiveData passes the wrapper it holds.
        val wrapper: Observer<in T> = observers.find { it === observer || it.observer === observer } ?: observer
        observers.remove<Observer<in T>>(wrapper)
        super.removeObserver(wrapper)
    }

    @MainThread
    override fun setValue(t: T?) {
        // Every wrapper is marked pending before dispatch, so onChanged can tell a fresh value
        // from a replay.
        observers.forEach { it.newValue() }
        super.setValue(t)
    }

    private class ObserverWrapper<T>(val observer: Observer<in T>) : Observer<T> {

        private val pending = AtomicBoolean(false)

        override fun onChanged(t: T?) {
            // compareAndSet clears the flag, so a repeated dispatch of the same value is dropped.
            if (pending.compareAndSet(true, false))
                observer.onChanged(t)
        }

        fun newValue() {
            pending.set(true)
        }
    }
}
