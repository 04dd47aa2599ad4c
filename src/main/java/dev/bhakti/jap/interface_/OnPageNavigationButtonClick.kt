package dev.bhakti.jap.interface_

/**
 * Implemented by the host activity so that pages can ask it to navigate.
 */
interface OnPageNavigationButtonClick {
    // this function is used to navigate to next or previous page
    fun nextOrPreviousPage(position: Int)

    // this function is used to navigate to last page
    fun lastPage()
}
