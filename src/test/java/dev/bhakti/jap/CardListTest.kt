/*
 * Drives JapListCardActivity under Robolectric through its real views: it starts the activity,
 * taps rows and buttons, fills the create dialog and feeds a picked document back. Each test then
 * checks both the rows shown and the array CommonPrefManager stores. start() builds a fresh
 * activity. A second start() in the same test reads back what the first stored, so restarts are
 * covered without leaving the test.
 */
package dev.bhakti.jap

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import dev.bhakti.common.CommonVar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CardListTest : HostedTest() {
    /**
     * setup() runs create, start and resume, and idle() then lets posted work such as row binding
     * finish before any row is looked up.
     */
    private fun start() = Robolectric.buildActivity(JapListCardActivity::class.java).setup().get().also { idle() }

    private fun rows(activity: JapListCardActivity) = activity.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * findViewHolderForAdapterPosition is null for a row that is not laid out, so the !! fails the
     * test at once rather than later.
     */
    private fun row(activity: JapListCardActivity, position: Int) =
        rows(activity).findViewHolderForAdapterPosition(position)!!.itemView

    private fun stored() = CommonPrefManager.getDataFromJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray)

    /**
     * Opens the create dialog with the FAB, types both fields and submits. The dialog is returned
     * so callers can check whether a refusal kept it open.
     */
    private fun addCard(activity: JapListCardActivity, name: String, size: String): AlertDialog {
        activity.findViewById<android.view.View>(R.id.fab).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputEditText>(R.id.inputField1)!!.setText(name)
        dialog.findViewById<TextInputEditText>(R.id.inputField2)!!.setText(size)
        dialog.findViewById<Button>(R.id.submitButton)!!.performClick()
        idle()
        return dialog
    }

    @Test
    fun listsTheBuiltInCardsInTheLanguage() {
        val activity = start()
        // A first start stores only the two built-in cards, RAM before RADHA.
        assertEquals(listOf("RAM", "RADHA"), stored().map { it.japCardId })
        assertEquals(activity.getString(R.string.my_jap_list), activity.findViewById<TextView>(R.id.appBarTitle).text)
        // With no language set, row 1 shows the Hindi header.
        assertTrue(row(activity, 1).findViewById<TextView>(R.id.itemTextView).text.contains("राधे राधे"))
        assertEquals(R.drawable.radha_card, activity.getResourceId(1))

        // A new activity is started to pick up the language set here.
        CommonPrefManager.setAppLanguage("en")
        val english = start()
        assertTrue(row(english, 0).findViewById<TextView>(R.id.itemTextView).text.contains("RAM RAM"))
        activity.findViewById<android.view.View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun openingACardSelectsItAndStartsTheCounter() {
        val activity = start()
        // Opening a card starts MainActivity from a coroutine. The loop therefore polls up to 100
        // times, 10 ms apart, idling the looper until the start is recorded.
        row(activity, 1).performClick()
        var started: Intent? = null
        repeat(100) {
            if (started == null) { Thread.sleep(10); idle(); started = shadowOf(activity).nextStartedActivity }
        }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        assertEquals("RADHA", CommonVar.selectedJapCard.japCardId)
        assertEquals("RADHA", CommonVar.lastUsedJapId)
        // Without English chosen, COUNT_WORD takes the Hindi name, trailing space included.
        assertEquals("राधे ", CommonVar.COUNT_WORD)
        assertEquals(108, context.getSharedPreferences("RADHA", 0).getInt(CommonPrefManager.PREF_NAME_MALA_SIZE, 0))
    }

    @Test
    fun addingACardRefusesAnEmptyNameOrSizeAndStoresACustomCard() {
        val activity = start()
        // A name of a single space is refused like an empty one, and the dialog stays up.
        val refused = addCard(activity, " ", "21")
        assertTrue(refused.isShowing)
        assertEquals(activity.getString(R.string.please_enter_your_japa_name), ShadowToast.getTextOfLatestToast())
        refused.dismiss()
        // A size of 0 is refused with its own toast.
        val noSize = addCard(activity, "Shiv", "0")
        assertTrue(noSize.isShowing)
        assertEquals(activity.getString(R.string.please_enter_the_1_cycle_mala_size), ShadowToast.getTextOfLatestToast())
        noSize.dismiss()

        val added = addCard(activity, "Shiv", "21")
        assertFalse(added.isShowing)
        val card = stored().last()
        assertTrue(card.isCustomAdded)
        // The stored name keeps the trailing space that addCustomCard adds.
        assertEquals("Shiv ", card.englishName)
        assertEquals(21, card.defaultJapCounter)
        assertEquals(3, rows(activity).adapter!!.itemCount)
        addCard(activity, "Ganesh", "11")
        // Four distinct ids after a second add show that the CUSTOM_n numbering did not reuse an
        // id.
        assertEquals(4, stored().map { it.japCardId }.toSet().size)
    }

    @Test
    fun favouriteIsStoredAndSurvivesARestart() {
        val activity = start()
        // On a first start row 0 is RAM.
        row(activity, 0).findViewById<ImageButton>(R.id.favoriteButton).performClick()
        idle()
        assertTrue(stored().single { it.japCardId == "RAM" }.isFavorite)
        val again = start()
        // The restarted list is searched by text rather than position, because an edited card
        // moves within the stored order.
        val ramRow = (0 until 2).map { row(again, it) }.single { it.findViewById<TextView>(R.id.itemTextView).text.contains("राम") }
        // createdFromResId tells which drawable the heart button shows after the restart.
        assertEquals(R.drawable.ic_favorite, shadowOf(ramRow.findViewById<ImageButton>(R.id.favoriteButton).drawable).createdFromResId)
    }

    @Test
    fun deletingACustomCardAsksThenRemovesIt() {
        val activity = start()
        addCard(activity, "Shiv", "21")
        // Row 2 is the custom card just added, and only such rows show delete.
        val delete = row(activity, 2).findViewById<ImageButton>(R.id.deleteButton)
        assertEquals(android.view.View.VISIBLE, delete.visibility)
        delete.performClick()
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(2, rows(activity).adapter!!.itemCount)
        // The stored array is back to the two built-in cards.
        assertEquals(listOf("RAM", "RADHA"), stored().map { it.japCardId })
    }

    @Test
    fun changingTheImageOfACustomCardStoresThePickedUri() {
        val activity = start()
        addCard(activity, "Shiv", "21")
        // The edit button raises CHANGE_JAPA_IMAGE, which launches the OpenDocument picker.
        row(activity, 2).findViewById<ImageButton>(R.id.editButton).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        // receiveResult delivers the URI as if the picker had returned it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        // The picked URI string is what gets stored as the card's imgJapCenter.
        assertEquals(picked.toString(), stored().last().imgJapCenter)
        // With a picked image the custom row shows its circular image view.
        assertEquals(android.view.View.VISIBLE, row(activity, 2).findViewById<android.view.View>(R.id.itemCardImageCircle).visibility)
        // The same row, reused for the RAM card, shows its square image again.
        val reused = rows(activity).findViewHolderForAdapterPosition(2) as JapListCardAdapter.CardViewHolder
        (rows(activity).adapter as JapListCardAdapter).onBindViewHolder(reused, 0)
        // Binding RAM into the holder must bring its square image view back, with nothing left
        // over from the custom card.
        assertEquals(android.view.View.VISIBLE, reused.itemView.findViewById<android.view.View>(R.id.itemCardImage).visibility)
    }
}
