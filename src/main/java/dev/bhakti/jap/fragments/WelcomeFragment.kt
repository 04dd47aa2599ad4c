/*
 * Shows the first pager page, which holds the selected card's welcome image. It takes the host as
 * its navigation callback in onCreate and fails there if the host is not MainActivity. Tapping the
 * image asks the host to jump to the last page.
 */
package dev.bhakti.jap.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dev.bhakti.common.CommonVar
import dev.bhakti.jap.MainActivity
import dev.bhakti.jap.R
import dev.bhakti.jap.databinding.FragmentWelcomeBinding
import dev.bhakti.jap.interface_.OnPageNavigationButtonClick
import dev.bhakti.jap.viewmodels.WelcomeFragmentViewModel
import dev.bhakti.jap.viewmodels.WelcomeFragmentViewModelFactory

class WelcomeFragment : Fragment() {
    /**
     * Created in onCreate, scoped to this fragment through the factory.
     */
    private lateinit var welcomeFragmentViewModel: WelcomeFragmentViewModel
    private var _binding: FragmentWelcomeBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onCreate before any view exists, so the click listener can use it.
     */
    private lateinit var onPageNavigationButtonClick: OnPageNavigationButtonClick

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        welcomeFragmentViewModel = ViewModelProvider(this, WelcomeFragmentViewModelFactory()).get(WelcomeFragmentViewModel::class.java)
        // ensuring that the host activity is MainActivity
        if (activity is MainActivity) {
            // The check is for MainActivity, but the cast is to the interface, so MainActivity
            // must implement it.
            onPageNavigationButtonClick = activity as OnPageNavigationButtonClick
        } else {
            // Handle the case where the host activity is not MainActivity.
            throw Exception("Activity must implement OnButtonClick")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.imgWelcomeFragment?.setOnClickListener {
            // Handle the welcome image click
            Log.d("welcome", "clicked")
            onPageNavigationButtonClick.lastPage() // Method defined in the host activity to navigate to the last page.
        }

        val japImageResource = CommonVar.selectedJapCard.imgJapWelcome
        // Looks up the drawable named by the card; a result of 0 means no drawable has that name.
        val resourceId = resources.getIdentifier(japImageResource, "drawable", activity?.packageName ?:"dev.bhakti.jap.counter")
        if (resourceId != 0) {
            binding.imgWelcomeFragment.setBackgroundResource(resourceId)
        } else {
            // Handle the case where the resource is not found
            binding.imgWelcomeFragment.setBackgroundResource(R.mipmap.ic_launcher_foreground)  // A default drawable resource
        }
    }
}
