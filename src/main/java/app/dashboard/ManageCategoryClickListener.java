/*
 * Opens the expense category editor from SettingsFragment. The first Tag in the fragment's realm
 * supplies the categories, each shown as a closable chip in a ChipGroup. The text field's end icon
 * adds chips through CategoryAddListener, and the save button passes the Tag, the chip group and
 * the dialog to SaveUserDataListener.
 */
package app.dashboard;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import app.ads.RealmWriter;
import app.model.Tag;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ManageCategoryClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ManageCategoryClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Each click replaces the fragment's appSettings with a new RealmWriter before anything
        // else runs.
        fragment.appSettings = new RealmWriter();
        Realm realm = fragment.realm;
        RealmQuery<Tag> query = realm.where(Tag.class);
        Intrinsics.checkExpressionValueIsNotNull(query, "this.where(T::class.java)");
        // findFirst gives the first Tag in query order, or null when none exists.
        Tag tag = (Tag) query.findFirst();
        View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dlg_manage_expense_category, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "from(context).inflate(R.layout.dlg_manage_expense_category, null)");
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setView(dialogView);
        ChipGroup chipGroup = dialogView.findViewById(R.id.dlg_manageExpenseCategoryChipGroup);
        Intrinsics.checkNotNullExpressionValue(chipGroup, "dialogView.findViewById(R.id.dlg_manageExpenseCategoryChipGroup)");

        Button saveCategories = dialogView.findViewById(R.id.dlg_btn_save_manageCategory);
        Intrinsics.checkNotNullExpressionValue(saveCategories, "dialogView.findViewById(R.id.dlg_btn_save_manageCategory)");
        Button cancelCategories = dialogView.findViewById(R.id.dlg_btn_Cancel_manageCategory);
        Intrinsics.checkNotNullExpressionValue(cancelCategories, "dialogView.findViewById(R.id.dlg_btn_Cancel_manageCategory)");

        TextInputLayout categoryTextLayout = dialogView.findViewById(R.id.dlg_manageExpenseCategoryLayout);
        Intrinsics.checkNotNullExpressionValue(categoryTextLayout, "dialogView.findViewById(R.id.dlg_manageExpenseCategoryLayout)");
        TextInputEditText categoryText = dialogView.findViewById(R.id.dlg_manageExpenseCategoryEditText);
        Intrinsics.checkNotNullExpressionValue(categoryText, "dialogView.findViewById(R.id.dlg_manageExpenseCategoryEditText)");

        // Converts 10 dp to pixels for the current density, and the result is shared by the add
        // listener and the chips built below, e.g. a density of 2.75 gives 27.5, truncated to 27.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, fragment.getResources().getDisplayMetrics());
        categoryTextLayout.setEndIconOnClickListener(new CategoryAddListener(categoryTextLayout, fragment, chipGroup, padding, categoryText));

        RealmList categoryList = tag == null ? null : tag.getExpenseCategories();
        // With no Tag, or a Tag without expenseCategories, this check throws and no dialog is
        // shown.
        Intrinsics.checkNotNull(categoryList);
        // The size is read once before the loop; an empty list adds no chips.
        int maxCategory = categoryList.size();
        for (int i = 0; i < maxCategory; i++) {
            RealmList tCategory = tag.getExpenseCategories();
            Intrinsics.checkNotNull(tCategory);
            String category = (String) tCategory.get(i);
            Chip chip = new Chip(fragment.getContext(), null);
            chip.setPadding(padding, padding, padding, padding);
            chip.setText(category);
            chip.setCloseIconResource(R.drawable.ic_baseline_close_24);
            chip.setCloseIconVisible(true);
            // Each chip's close icon gets its own listener that holds that chip and the group.
            chip.setOnCloseIconClickListener(new CategoryChipListener(chip, fragment, chipGroup));
            chipGroup.addView(chip);
        }

        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");

        // Half the display in each direction, e.g. 1080 x 2400 pixels gives a 540 x 1200 window;
        // the int cast truncates odd halves.
        int width = (int) (fragment.getResources().getDisplayMetrics().widthPixels * 0.50);
        int height = (int) (fragment.getResources().getDisplayMetrics().heightPixels * 0.50);
        Window window = dialog.getWindow();
        // The window exists once create has run, so the size can be set before show.
        Intrinsics.checkNotNull(window);
        window.setLayout(width, height);

        dialog.show();

        cancelCategories.setOnClickListener(new AlertDismissOnClickListener(dialog));
        // Save receives the Tag found above and the chip group as it stands when the button is
        // pressed.
        saveCategories.setOnClickListener(new SaveUserDataListener(tag, chipGroup, fragment, dialog));
    }
}
