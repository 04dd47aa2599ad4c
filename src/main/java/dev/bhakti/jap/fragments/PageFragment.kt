package dev.bhakti.jap.fragments

/**
 * File-private bundle keys for a page's position, page count and previous-page flag.
 */
private const val ARG_POSITION = "position"
private const val ARG_PAGE_COUNT = "pageCount"
private const val ARG_FROM_PREVIOUS_PAGE = "fromPreviousPage"
