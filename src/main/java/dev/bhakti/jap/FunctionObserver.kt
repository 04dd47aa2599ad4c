/*
 * Adapts a plain one-argument function into a LiveData Observer that passes each changed value to
 * it. Equality and hash follow the wrapped function, so two wrappers of one function match, for
 * example when removing an observer.
 */
package dev.bhakti.jap

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any, Unit>) : Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any) {
        function.invoke(t)
    }
}
