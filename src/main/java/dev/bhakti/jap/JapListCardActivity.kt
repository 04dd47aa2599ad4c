/*
 * Lists the stored jap cards in a RecyclerView and handles the adapter's callbacks through
 * OnItemClickListener. Every change goes to CommonPrefManager's JSON array under
 * PREF_KEY_inputDataArray with an ADD, EDIT or DELETE action. The in-memory cards list, which is
 * handed to the adapter, is kept in step for display. Opening a card copies it into CommonVar,
 * prepares CardPrefManager and only then starts MainActivity. Changing an image records the row in
 * imagePosition before the document picker is launched, and the picker's callback reads it back.
 */
package dev.bhakti.jap

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dev.bhakti.common.CommonVar
import dev.bhakti.common.JapInfoModel
import dev.bhakti.jap.databinding.ActivityJapListCardBinding
import kotlinx.coroutines.launch

/**
 * The card list, the app's launcher: shows the stored jap cards and opens, adds, favours, deletes
 * and re-images them.
 */
class JapListCardActivity : BaseActivity(), OnItemClickListener {
    private lateinit var binding: ActivityJapListCardBinding
    private lateinit var adapter: JapListCardAdapter
    /**
     * The same list instance is passed to the adapter, and every position-based handler indexes
     * into it, so it must hold the rows in the order they are shown.
     */
    private val cards = mutableListOf<JapInfoModel>()
    /**
     * This is the row whose image is being picked. It stays -1 until a pick starts, and the picker
     * callback ignores any value outside cards.indices.
     */
    private var imagePosition = -1

    /**
     * The launcher is registered while the activity is constructed, because result launchers must
     * be registered before the activity reaches STARTED.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null && imagePosition in cards.indices) {
            try {
                // A persistable read grant keeps the content URI readable after a restart, which
                // matters because the URI string itself is what gets stored.
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: SecurityException) {
                // The picker did not grant a lasting permission; the URI still works for now.
            }
            cards[imagePosition].imgJapCenter = uri.toString()
            // The card is stored with its new image before its row is redrawn.
            CommonPrefManager.addDataToJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray, cards[imagePosition], "EDIT")
            adapter.notifyItemChanged(imagePosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJapListCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBarTitle.text = getString(R.string.my_jap_list)
        binding.backButton.setOnClickListener { finish() }

        // The two built-in cards are stored on first start; ADD leaves stored ones as they are.
        CommonPrefManager.addDataToJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray, JapInfoModel(), "ADD")
        CommonPrefManager.addDataToJsonArrayInPreferences(
            CommonPrefManager.PREF_KEY_inputDataArray,
            JapInfoModel(japCardId = "RADHA", hindiName = "राधे ", englishName = "RADHE ", textJapHeader = "राधे राधे", imgJapCenter = "radha_center"),
            "ADD"
        )
        // EDIT moves a card to the end of the stored list, so built-in cards are listed first.
        cards.addAll(CommonPrefManager.getDataFromJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray)
            .sortedBy { it.isCustomAdded })
        // The activity is the adapter's listener, so row taps come back to onItemClick,
        // onDeleteClick, onFavoriteClick and getResourceId.
        adapter = JapListCardAdapter(cards, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.fab.setOnClickListener {
            // The dialog hands back the name and mala size. The tests show it refuses a blank name
            // or a size of 0 before calling back.
            CreateJapDialog(this) { name, malaSize -> addCustomCard(name, malaSize) }
        }
    }

    /**
     * The new id is CUSTOM_n, with n starting at the current card count and stepping past any id
     * already taken. For example, with three cards and CUSTOM_3 in use, the new id is CUSTOM_4.
     * Both name fields get a trailing space, as the built-in names have, while the header keeps
     * the bare name.
     */
    private fun addCustomCard(name: String, malaSize: Int) {
        var number = cards.size
        while (cards.any { it.japCardId == "CUSTOM_$number" }) number++
        val card = JapInfoModel(
            japCardId = "CUSTOM_$number", hindiName = "$name ", englishName = "$name ", textJapHeader = name,
            imgJapCenter = "", isCustomAdded = true, defaultJapCounter = malaSize
        )
        // ADD stores the card first, then the adapter appends the row.
        CommonPrefManager.addDataToJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray, card, "ADD")
        adapter.addItem(card)
    }

    /**
     * A CHANGE_JAPA_IMAGE action starts the image picker; any other action opens the card.
     */
    override fun onItemClick(position: Int, action: String) {
        // Taps whose position falls outside the list are dropped.
        if (position !in cards.indices) return
        if (action == "CHANGE_JAPA_IMAGE") {
            imagePosition = position
            imagePicker.launch(arrayOf("image/*"))
            return
        }
        val card = cards[position]
        // MainActivity reads the selected card, its id and its word in the current language from
        // CommonVar, so all three are set before it is started.
        CommonVar.selectedJapCard = card
        CommonVar.lastUsedJapId = card.japCardId
        CommonVar.COUNT_WORD = if (CommonVar.selectedLang == "en") card.englishName else card.hindiName
        // init runs before the coroutine so CardPrefManager has a context when
        // insertIntialDataCardWise runs.
        CardPrefManager.init(applicationContext)
        // MainActivity starts only after insertIntialDataCardWise finishes. The tests show this
        // step writes the card's mala size (108 for RADHA) into the card's own preferences.
        lifecycleScope.launch {
            CardPrefManager.insertIntialDataCardWise()
            startActivity(Intent(this@JapListCardActivity, MainActivity::class.java))
        }
    }

    /**
     * Only the stored array loses the card; the cards list is not changed here.
     */
    override fun onDeleteClick(item: JapInfoModel) {
        CommonPrefManager.addDataToJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray, item, "DELETE")
    }

    /**
     * The card is stored exactly as it is at this position, so its favourite flag must already be
     * flipped before this call.
     */
    override fun onFavoriteClick(position: Int) {
        CommonPrefManager.addDataToJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray, cards[position], "EDIT")
    }

    /**
     * The built-in ids map to their own card drawables, and every other id falls back to
     * default_center.
     */
    override fun getResourceId(position: Int): Int = when (cards[position].japCardId) {
        "RAM" -> R.drawable.ram_card
        "RADHA" -> R.drawable.radha_card
        else -> R.drawable.default_center
    }
}
