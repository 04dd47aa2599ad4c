/*
 * Holds a status and a username, compared by value.
 */
package dev.bhakti.jap.models

data class ApiResponse(
    val status: String,
    val username: String
)
