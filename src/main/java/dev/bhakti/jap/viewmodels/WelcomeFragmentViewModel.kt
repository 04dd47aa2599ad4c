/*
 * A ViewModel that runs getData once, at construction, through its init block.
 */
package dev.bhakti.jap.viewmodels

import androidx.lifecycle.ViewModel

class WelcomeFragmentViewModel: ViewModel() {

    init {
        getData()
    }

    private fun getData() {
    }
}
