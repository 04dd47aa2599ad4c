/*
 * Callbacks a list raises for item actions, deletion, favoriting and per-position resource ids.
 */
package dev.bhakti.jap

import dev.bhakti.common.JapInfoModel

interface OnItemClickListener {
    fun onItemClick(position: Int, action: String)
    fun onDeleteClick(item: JapInfoModel)
    fun onFavoriteClick(position: Int)
    fun getResourceId(position: Int): Int
}
