package app.dashboard

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.model.Tag
import io.realm.ImportFlag

/**
 * Writes the chips' texts as the tag's categories, then closes the dialog.
 */
class SaveUserDataListener(
    private val userData: Tag,
    private val chipGroup: ChipGroup,
    private val view: SettingsFragment,
    private val alertDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // A new Tag copies id, value, label and colour from userData, then takes the chips in
        // display order as its categories; if getExpenseCategories() returns null, no chip is added.
        val updatedCategory = Tag()
        updatedCategory.setObjectId(userData.getObjectId()!!)
        updatedCategory.setValue(userData.getValue())
        updatedCategory.setLabel(userData.getLabel())
        updatedCategory.setColor(userData.getColor())
        for (i: Int in 0..chipGroup.childCount - 1) {
            val chip = chipGroup.getChildAt(i) as Chip
            updatedCategory.getExpenseCategories()?.add(chip.text.toString())
            Log.d("CHIP TEXT", chip.text.toString())
        }
        val realm = view.realm
        try {
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(updatedCategory, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
            realm.commitTransaction()
        } catch (e: Exception) {
            // a failed save is cancelled and shown, and the dialog stays open
            if (realm.isInTransaction) realm.cancelTransaction()
            Toast.makeText(view.context, "Error in saving categories", Toast.LENGTH_SHORT).show()
            return
        }
        alertDialog.dismiss()
    }
}
