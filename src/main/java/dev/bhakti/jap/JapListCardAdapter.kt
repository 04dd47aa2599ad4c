/*
 * Binds a mutable list of JapInfoModel cards to RecyclerView rows and forwards taps to an
 * OnItemClickListener. The adapter edits cardList in place on add, remove and favorite toggle,
 * then notifies RecyclerView. The list is shared with the caller, so any outside change needs a
 * matching notify call. Card taps report the bound position with "" and edit taps with
 * "CHANGE_JAPA_IMAGE"; deletes pass through a confirmation dialog before removeItem.
 */
package dev.bhakti.jap

import android.app.AlertDialog
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dev.bhakti.common.CommonVar
import dev.bhakti.common.JapInfoModel
import dev.bhakti.common.MyApplication

class JapListCardAdapter(
    private val cardList: MutableList<JapInfoModel>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<JapListCardAdapter.CardViewHolder>() {

    /**
     * Row views are looked up once per holder; holders are reused across positions, so anything
     * set conditionally in onBindViewHolder stays until it is set again.
     */
    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTextView: TextView = itemView.findViewById(R.id.itemTextView)
        val deleteButton: ImageButton = itemView.findViewById(R.id.deleteButton)
        val editButton: ImageButton = itemView.findViewById(R.id.editButton)
        val favoriteButton: ImageButton = itemView.findViewById(R.id.favoriteButton)
        val itemCardImage: ImageView = itemView.findViewById(R.id.itemCardImage)
        val itemCardImageCircle: ImageView = itemView.findViewById(R.id.itemCardImageCircle)

        init {
            // Handle delete click
            deleteButton.setOnClickListener {
                // adapterPosition is read at tap time, so it reflects the row's current place;
                // NO_POSITION means the row is being removed or is not laid out yet.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The position captured here is removed when Delete is confirmed; Cancel has a
                    // null listener and only closes the dialog.
                    AlertDialog.Builder(itemView.context)
                        .setTitle(itemView.context.getString(R.string.app_name))
                        .setMessage(
                            itemView.context.getString(
                                R.string.are_you_sure_you_want_to_delete_this
                            )
                        )
                        .setPositiveButton(itemView.context.getString(R.string.delete)) { _, _ ->
                            removeItem(position)
                        }
                        .setNegativeButton(itemView.context.getString(R.string.cancel), null)
                        .show()
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_card, parent, false)
        return CardViewHolder(view)
    }

    /**
     * Returns true as soon as any character lies in the Devanagari block U+0900 to U+097F, and
     * false for an empty string. For "राम" the first character matches; for "Ram" none does.
     */
    fun isHindi(text: String): Boolean {
        for (char: Char in text) {
            // Check if the character is within the Hindi Unicode range
            if (char in '\u0900'..'\u097F') {
                return true
            }
        }
        return false
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val model = cardList[position]


        // The typeface is built from assets on every bind, from the path currently held in
        // CommonVar.fontType.
        val typeface = Typeface.createFromAsset(MyApplication.instance?.getAssets(), CommonVar.fontType);

        // Delete and edit buttons are made visible only for custom cards past the first two
        // positions; a custom card at position 0 or 1 does not get them shown here.
        if (model.isCustomAdded && position > 1) {
            holder.deleteButton.visibility = View.VISIBLE
            holder.editButton.visibility = View.VISIBLE
        }

        // Clear existing images
        Glide.with(holder.itemCardImage.context).clear(holder.itemCardImage)
        // A reused row may come from a custom card that showed only the circle image.
        holder.itemCardImage.visibility = View.VISIBLE
        // The circle view is shown again below only for custom cards that have an image URI.
        holder.itemCardImageCircle.visibility = View.GONE

        Log.d("onBindViewHolder-2", model.englishName)
        // The match is exact, trailing space included, so "RAM" without the space gets no special
        // image or hidden buttons here.
        if (model.englishName == "RAM ") {
            holder.deleteButton.visibility = View.INVISIBLE
            holder.editButton.visibility = View.INVISIBLE

            // Set the background resource directly
            holder.itemCardImage.setBackgroundResource(R.drawable.ram_card)


            // Glide loads the same drawable set as the background just above into the foreground
            // image, and shows default_center if loading fails.
            Glide.with(holder.itemCardImage.context).load(R.drawable.ram_card)
                .error(R.drawable.default_center)
                .into(holder.itemCardImage)

        }

        // Handled like the RAM card but with radha_card and no background set.
        if (model.englishName == "RADHE ") {
            holder.deleteButton.visibility = View.INVISIBLE
            holder.editButton.visibility = View.INVISIBLE
            Glide.with(holder.itemCardImage.context) // Use the context from the ViewHolder
                .load(R.drawable.radha_card)
                .error(R.drawable.default_center) // Fallback image
                .into(holder.itemCardImage)
        }


        // The asset typeface is applied only to custom cards whose name contains Devanagari text.
        if (model.isCustomAdded && isHindi(model.englishName)) {
            holder.itemTextView.setTypeface(typeface)
        }
        // Set item text
        if (!model.isCustomAdded && !CommonVar.selectedLang.equals("en")) {
            // Built-in cards use hindiName whenever the language is anything but "en"; custom
            // cards always show englishName, which may itself hold Hindi text.
            holder.itemTextView.text = "\uD83D\uDE4F श्री " + model.hindiName + model.hindiName
        } else {
            holder.itemTextView.text = "\uD83D\uDE4F " + model.englishName + model.englishName
        }


        if (model.isCustomAdded) {

            // An empty imgJapCenter means no picked image, so the square view shows
            // default_center. Otherwise the string is parsed as a URI and loaded into the circle
            // view, with default_center shown on error.
            if (cardList[position].imgJapCenter.length == 0) {
                holder.itemCardImage.visibility = View.VISIBLE
                holder.itemCardImageCircle.visibility = View.GONE

                holder.itemCardImage.setImageResource(R.drawable.default_center) // Placeholder image
            } else {
                holder.itemCardImage.visibility = View.GONE
                holder.itemCardImageCircle.visibility = View.VISIBLE
                Glide.with(holder.itemCardImage.context) // Use the context from the ViewHolder
                    .load(Uri.parse(cardList[position].imgJapCenter)) // Load the URI
                    .error(R.drawable.default_center) // Fallback image
                    .into(holder.itemCardImageCircle)

            }
        }

        // Set favorite button image
        if (model.isFavorite) {
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite) // Filled heart
        } else {
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite_border) // Outline heart
        }

        // Handle edit click
        holder.editButton.setOnClickListener {

            // The position sent is the one captured when this row was bound.
            listener.onItemClick(position, "CHANGE_JAPA_IMAGE")
        }

        // Handle favorite button click
        holder.favoriteButton.setOnClickListener {
            toggleFavorite(position)
        }

        // Handle clicks on the whole card
        holder.itemView.setOnClickListener {

            // An empty action string marks a plain card tap, unlike "CHANGE_JAPA_IMAGE" from the
            // edit button.
            listener.onItemClick(position, "")

        }


    }

    override fun getItemCount(): Int = cardList.size

    // Method to add an item to the list
    fun addItem(item: JapInfoModel) {
        cardList.add(item)
        // Items are always appended, so the new index is size minus one; adding to 3 items
        // notifies index 3.
        notifyItemInserted(cardList.size - 1)
    }

    // Method to remove an item from the list
    fun removeItem(position: Int) {
        // The model is read before removal so the listener still receives the deleted object; a
        // position outside the list throws.
        val model = cardList[position]
        cardList.removeAt(position)
        notifyItemRemoved(position)

        // To update position indexes after removal
        notifyDataSetChanged()
        // The listener is told only after the list and the view have been updated.
        listener.onDeleteClick(model)

    }

    // Method to toggle favorite status
    fun toggleFavorite(position: Int) {
        // Flips the flag on the shared model object, then rebinds just that row so the heart icon
        // changes; the listener gets the position, not the model.
        cardList[position].isFavorite = !cardList[position].isFavorite
        notifyItemChanged(position) // Update the specific item
        listener.onFavoriteClick(position)
    }
}
