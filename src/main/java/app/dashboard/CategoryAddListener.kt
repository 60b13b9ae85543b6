/*
 * Adds the typed category as a closable chip in the settings chip group when its button is
 * clicked. It refuses blank text and text already on a chip. Both the check and the new chip use
 * the trimmed field text, so stored chip texts and the candidate compare on equal terms. The input
 * is cleared only after a successful add.
 */
package app.dashboard

import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talretix.projectmanager.R

/**
 * The layout is used for reading the text and categoryTextView for clearing it;
 * chipHorizontalPadding is applied to all four sides of the chip.
 */
class CategoryAddListener(
    val categoryTextLayout: TextInputLayout,
    val view: SettingsFragment,
    val chipGroup: ChipGroup,
    val chipHorizontalPadding: Int,
    val categoryTextView: TextInputEditText
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when{
            // A field with no characters, or only spaces, is rejected here; surrounding spaces are
            // trimmed further down.
            categoryTextLayout.editText?.text.toString().trim() == "" -> {
                Toast.makeText(view.context, "Category cannot be empty", Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                //check if already added
                var chipText = ArrayList<String?>()
                val childChipCount = chipGroup.childCount

                for (i in 0 until childChipCount) {
                    // Every child of chipGroup must be a Chip, or this cast throws.
                    val c: Chip = chipGroup.getChildAt(i) as Chip
                    chipText.add(c.text.toString())

                }
                Log.d("List",chipText.toString())
                
                // This is an exact, case-sensitive match: with a chip "Food", typing " Food "
                // trims to "Food" and is refused, but "food" is added.
                if (chipText.contains(categoryTextLayout.editText?.text?.trim()?.toString()))
                {
                    //already added
                    Toast.makeText(view.context, "Already added", Toast.LENGTH_SHORT)
                        .show()
                }
                else
                {
                    //add to chips
                    var chip = Chip(view.context)
                    chip.text = categoryTextLayout.editText?.text?.trim()
                    chip.setPadding(
                        chipHorizontalPadding,
                        chipHorizontalPadding,
                        chipHorizontalPadding,
                        chipHorizontalPadding
                    )
                    chip.setCloseIconResource(R.drawable.ic_baseline_close_24)
                    chip.isCloseIconVisible = true
                    // Clicks on the close icon go to ChipRemoveListener, which is given this group
                    // and this chip.
                    chip.setOnCloseIconClickListener(
                        ChipRemoveListener(
                            chipGroup,
                            chip
                        )
                    )
                    chipGroup.addView(chip)
                    // The field is left as it is on both rejected paths, so the user can correct
                    // the entry.
                    categoryTextView.setText("")
                }
            }
        }
    }
}
