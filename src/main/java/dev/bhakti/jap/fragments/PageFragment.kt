/*
 * Shows one page of today's chant count and lets the user write on the last page. Every page reads
 * the same stored counter for today's date and works out which mala it shows from how far it is
 * from the last page, so pages hold no counts of their own. A write raises today's and the
 * lifetime counters; when the count reaches a multiple of the mala size, the adapter adds a page
 * and the pager moves to it. The host activity supplies navigation and the last page index.
 */
package dev.bhakti.jap.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import dev.bhakti.common.CommonVar
import dev.bhakti.jap.CardPrefManager
import dev.bhakti.jap.CommonPrefManager
import dev.bhakti.jap.MainActivity
import dev.bhakti.jap.R
import dev.bhakti.jap.adapters.ViewPagerAdapter
import dev.bhakti.jap.databinding.FragmentPageOneBinding
import dev.bhakti.jap.interface_.OnPageNavigationButtonClick
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_POSITION = "position"
private const val ARG_PAGE_COUNT = "pageCount"
private const val ARG_FROM_PREVIOUS_PAGE = "fromPreviousPage"

/**
 * One page of today's chants. The last page is today's current mala, where writing happens; each
 * earlier page holds the mala before the page after it.
 */
class PageFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView, so binding throws outside that span; the
     * methods that can run without a view check _binding first.
     */
    private var _binding: FragmentPageOneBinding? = null
    private val binding get() = _binding!!
    private var position = 1
    private var pageCount = ViewPagerAdapter.MIN_PAGE_COUNT
    /**
     * Today's formatted date is the preference key for the daily counter, so the date and the key
     * always use this same pattern.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    companion object {
        fun newInstance(position: Int, fromPreviousPage: Boolean, pageCount: Int) = PageFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
                putBoolean(ARG_FROM_PREVIOUS_PAGE, fromPreviousPage)
                putInt(ARG_PAGE_COUNT, pageCount)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = arguments?.getInt(ARG_POSITION, 1) ?: 1
        // Keeps the default of MIN_PAGE_COUNT when no arguments were given.
        pageCount = arguments?.getInt(ARG_PAGE_COUNT, pageCount) ?: pageCount
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPageOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = CardPrefManager.cardSharedPreferences
        binding.root.setBackgroundColor(prefs.getInt("home_bg_color", Color.WHITE))
        binding.tv1.setTextColor(prefs.getInt("home_text_color", Color.parseColor("#FF9933")))
        binding.tv1.typeface = Typeface.createFromAsset(
            requireContext().assets, if (CommonVar.selectedLang == "en") CommonVar.fontTypeEn else CommonVar.fontType
        )
        binding.btnWrite.setOnClickListener { write() }
        binding.imgPrevious.setOnClickListener { navigation().nextOrPreviousPage(position - 1) }
        binding.imgRight.setOnClickListener { navigation().nextOrPreviousPage(position + 1) }
        binding.navigation.setOnClickListener { (activity as? MainActivity)?.toggleDrawer() }
        // The root must be focusable for the key listener to receive volume key events.
        binding.root.isFocusableInTouchMode = true
        binding.root.setOnKeyListener { _, keyCode, event ->
            val volumeKey = keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
            // Returning true for both key down and key up consumes the event, and writing only on
            // ACTION_DOWN counts one press once.
            if (volumeKey && CommonVar.isVolumeButtonMode == 1) {
                if (event.action == KeyEvent.ACTION_DOWN) write()
                true
            } else false
        }
        changeCenterImage(" ")
        showCounts()
    }

    override fun onResume() {
        super.onResume()
        // Focus is asked for again on resume so the volume keys keep reaching the key listener.
        if (CommonVar.isVolumeButtonMode == 1) binding.root.requestFocus()
        showCounts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * This is a hard cast, so it throws if the host does not implement
     * OnPageNavigationButtonClick.
     */
    private fun navigation() = activity as OnPageNavigationButtonClick

    /**
     * Falls back to pageCount - 1 when the host is not MainActivity.
     */
    private fun lastPage() = (activity as? MainActivity)?.lastPageIndex() ?: pageCount - 1

    /**
     * At least 1, so the division and modulo below never divide by zero.
     */
    private fun malaSize() = CommonVar.selectedJapCard.defaultJapCounter.coerceAtLeast(1)

    private fun write() {
        // Only the last page takes writes; earlier pages show completed malas.
        if (position != lastPage()) {
            Toast.makeText(requireContext(), R.string.cannot_write_on_previous_date, Toast.LENGTH_SHORT).show()
            return
        }
        val context = requireContext()
        val today = dateFormat.format(Date())
        CardPrefManager.incrementWriteButtonCounter(context, today, 1)
        CardPrefManager.incrementWriteButtonCounter(context, CommonPrefManager.PREF_KEY_life_time_counter, 1)
        CardPrefManager.setJapCardData(context, "last_count_date", today)
        if (CommonVar.isHapticMode == 1) vibrate()
        showCounts()
        // Read after the increment. With size 108, the 108th write gives 108 % 108 == 0 and opens
        // a new page.
        val count = CardPrefManager.getWriteButtonClickCount(context, today)
        // While the adapter is still adding a page, a finished mala adds no further page.
        if (count % malaSize() == 0 && !ViewPagerAdapter.isFragmentBeingProcessed) {
            val mainActivity = activity as? MainActivity ?: return
            if (CommonVar.selectedJapCard.isJapDailySoundOnTarget == 1) mainActivity.soundAlert()
            mainActivity.adapter.addPageFragment(false)
            navigation().nextOrPreviousPage(position + 1)
        }
    }

    private fun vibrate() {
        val millis = when (CommonVar.vibrationLevel) {
            "low" -> 20L
            "high" -> 100L
            else -> 50L
        }
        // Returns without vibrating if the device gives no vibrator service.
        val vibrator = requireContext().getSystemService(Vibrator::class.java) ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    fun updatePageCount(pageCount: Int) {
        this.pageCount = pageCount
        // Before the view exists only the field changes; onViewCreated shows the counts later.
        if (_binding != null) showCounts()
    }

    fun changeCenterImage(imageUrl: String) {
        val card = CommonVar.selectedJapCard
        // Only the RAM and RADHA cards have a remote image, and it is skipped for custom cards.
        val remoteUrl = when (card.japCardId) {
            "RAM" -> CommonVar.ram_remote_center_card_img_url
            "RADHA" -> CommonVar.radha_remote_center_card_img_url
            else -> ""
        }
        val glide = Glide.with(this)
        val drawableId = resources.getIdentifier(card.imgJapCenter, "drawable", requireContext().packageName)
        val request = when {
            remoteUrl.isNotEmpty() && !card.isCustomAdded -> glide.load(remoteUrl)
            // Falls back to a drawable named by imgJapCenter, then to imgJapCenter read as a URI,
            // with default_center if loading fails.
            drawableId != 0 -> glide.load(drawableId)
            else -> glide.load(Uri.parse(card.imgJapCenter))
        }
        request.error(R.drawable.default_center).into(binding.imgCenterImage)
    }

    fun resetTodayCounter() {
        // Clears only the displayed values; the stored counters are unchanged.
        if (_binding == null) return
        binding.tv1.text = ""
        binding.tvCounter.text = "0"
        binding.btnWriteDaily.text = "0"
    }

    /**
     * The last page shows mala count / size of today; a page before it the mala before that.
     */
    private fun showCounts() {
        if (_binding == null) return
        val today = dateFormat.format(Date())
        val size = malaSize()
        val count = CardPrefManager.getWriteButtonClickCount(requireContext(), today)
        val lastPage = lastPage()
        // Example with size 108, count 250 and last page 3: page 3 gives mala 2 and 34 on the
        // page; page 2 gives mala 1 and 142, capped at 108; a page too far back goes below zero
        // and shows 0.
        val mala = count / size - (lastPage - position)
        val onPage = if (mala < 0) 0 else (count - mala * size).coerceIn(0, size)
        binding.tv1.text = CommonVar.COUNT_WORD.repeat(onPage)
        binding.tvCounter.text = "$onPage / $size"
        binding.btnWriteDaily.text = count.toString()
        binding.btnWriteLifeTime.text =
            CardPrefManager.getJapCardDataInt(CommonPrefManager.PREF_KEY_life_time_counter, 0).toString()
        // Number of malas finished today.
        binding.tvTargetUp.text = (count / size).toString()
        binding.tvTargetValueDown.text = CommonVar.selectedJapCard.dailyJapTarget.toString()
        binding.tvJapDate.text = today
        binding.tvBottomPageNumber.text = "$position / $lastPage"
    }
}
