package dev.bhakti.jap.adapters

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import dev.bhakti.common.CommonVar
import dev.bhakti.jap.fragments.PageFragment
import dev.bhakti.jap.fragments.WelcomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps one fragmentList slot per page, so the list size always equals pageCount; a slot stays
 * null until a fragment is created for it.
 */
class ViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    initialPageCount: Int
) : FragmentStateAdapter(fm, lifecycle) {
    var pageCount: Int = 0
        private set
    private val fragmentList: MutableList<Fragment?> = mutableListOf()  // List to store fragments instances
    private var isFromPreviousPage = false  // Flag to check if the page is from the previous page

    /**
     * These members live in the companion, so every adapter instance shares the same
     * isFragmentBeingProcessed flag.
     */
    companion object {
        // Keys for mala size and lifetime count
        const val KEY_MALA_SIZE = "mala_size"
        const val KEY_LIFE_TIME_COUNTER = "life_time_counter"

        // Variable to check if the fragment is being processed: this flag is used to discard new fragment creation requests when one is already in process
        var isFragmentBeingProcessed = false

        // Minimum page count
        const val MIN_PAGE_COUNT = 2
    }

    // Constructor to initialize the page count and fragment list
    init {
        pageCount = initialPageCount    // updating page count using initial page count
        repeat(initialPageCount) {
            fragmentList.add(null)      // adding null fragment instances to the list based on the initial page count
        }
        Log.d("ViewPagerAdapter", "Initialized with $initialPageCount pages.")   // Log for debugging
    }

    override fun getItemCount(): Int = pageCount    // returning the page count

    // Function to create or return a fragment based on the position
    override fun createFragment(position: Int): Fragment {
        // Position 0 is always the WelcomeFragment; every other position gets a PageFragment.
        if (fragmentList[position] == null) {   // if the fragment instance is null, create a new fragment instance based on the position
            fragmentList[position] = if (position == 0) WelcomeFragment() else PageFragment.newInstance(
                position,
                isFromPreviousPage,
                pageCount
            )
        }
        // for updating page count in existing fragment
        (fragmentList[position] as? PageFragment)?.updatePageCount(pageCount)
        // The previous-page flag applies only to the first fragment created after addPageFragment
        // sets it.
        isFromPreviousPage = false  // Reset the flag: after creating a fragment, the flag is reset to false because it is used to check if new fragment creation request is coming from previous page
        Log.d("ViewPagerAdapter", "Created/Returned fragment at position: $position")   // Log for debugging
        // The slot was filled above if it was null, so this assertion cannot throw.
        return fragmentList[position]!! // Return the fragment instance at the position
    }

    // Function to add a new page: this function is used to add a new page to the view pager
    fun addPageFragment(fromPreviousPage: Boolean) {
        // If a fragment is being processed, discard the new request: this check ensures that only one fragment is created at a time
        if (isFragmentBeingProcessed) {
            Log.d("ViewPagerAdapter", "Fragment creation is in process. New request discarded.")
            return
        }
        // Set the flag to true: this flag is used to check if a fragment is being processed
        isFragmentBeingProcessed = true

        isFromPreviousPage = fromPreviousPage   // Set the flag to the value passed from the previous page because it is used to check if new fragment creation request is coming from previous page
        pageCount += 1  // Increase the page count by 1
        fragmentList.add(null)  // Add a null fragment instance to the list: this null fragment instance will be replaced by a new fragment instance
        // The new page's index is pageCount - 1; for example, growing from 3 to 4 pages inserts at
        // index 3.
        notifyItemInserted(pageCount - 1)   // Notify the adapter that an item is inserted at the position pageCount - 1: this action will be detected by the ViewPager2

        // Log for debugging
        Log.d("ViewPagerAdapter", "Page added. Now starting fragment creation.")

        // Fragment creation is launched on the main dispatcher
        CoroutineScope(Dispatchers.Main).launch {
            // This runs on the main thread after addPageFragment returns, in a new scope not tied
            // to any lifecycle.
            createFragmentAsync()
        }
    }

    // Function to create the fragment for the newly added last page
    suspend fun createFragmentAsync() {
        // An instance that createFragment has already stored in this slot is the one the pager
        // shows, so it is kept.
        fragmentList[pageCount - 1] = fragmentList[pageCount - 1] ?: PageFragment.newInstance(
            pageCount - 1,
            isFromPreviousPage,
            pageCount
        ) // Create a new fragment instance at the position pageCount - 1 and replace the null fragment instance with the new fragment instance in the list.

        notifyItemChanged(pageCount - 1)    // notifying the adapter that an item is changed at the position pageCount - 1: this action will be detected by the ViewPager2

        Log.d("ViewPagerAdapter", "Fragment created. Task complete.")   // Log for debugging

        // Reset the flag: this flag is used to check if a fragment is being processed: this step is important because this flag ensures that only one fragment is created at a time
        if(CommonVar.selectedJapCard.isJapDailySoundOnTarget !=1){
            // When isJapDailySoundOnTarget is 1 the flag stays set, so later addPageFragment calls
            // are discarded until something else clears it.
            isFragmentBeingProcessed = false    // Reset the flag to false: this step is important because the flag is used to check if a fragment is being processed
        }
    }

    // Function to get a fragment instance at a specific position: this function is used externally when we need the instance of specific fragment
    fun getFragmentAt(position: Int): Fragment? {
        // Positions outside the range return null instead of throwing, as do pages whose fragment
        // has not been created yet.
        return if (position in 0 until pageCount) {
            fragmentList[position]
        } else {
            null
        }
    }
}
