/*
 * Lets a suspending caller run MainActivity's initializeCommonVars step.
 */
package dev.bhakti.jap

internal class MainActivityInitBlock(private val activity: MainActivity) {

    suspend fun run() {

        activity.initializeCommonVars();

    }
}
