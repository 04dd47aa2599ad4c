/*
 * Gives ViewModelProvider a new WelcomeFragmentViewModel when the requested class is that class or
 * a supertype of it, and throws IllegalArgumentException naming any other class.
 */
package dev.bhakti.jap.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WelcomeFragmentViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WelcomeFragmentViewModel::class.java)) {
            return WelcomeFragmentViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
