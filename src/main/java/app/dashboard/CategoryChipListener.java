/*
 * Click handler for a category chip in the settings screen. It removes the chip from its group,
 * but it keeps a chip labelled Other and shows a short toast from the fragment's context instead.
 */
package app.dashboard;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryChipListener implements View.OnClickListener {

    public final Chip chip;
    public final SettingsFragment settingsFragment;
    public final ChipGroup chipGroup;

    public CategoryChipListener(Chip chip, SettingsFragment settingsFragment, ChipGroup chipGroup) {
        this.chip = chip;
        this.settingsFragment = settingsFragment;
        this.chipGroup = chipGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(chip, "$chip");
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(chipGroup, "$chipGroup");
        // Only an exact, case-sensitive match on the chip text blocks removal: a chip reading
        // Other stays and shows the toast, while one reading Travel or other is removed at once.
        if (Intrinsics.areEqual(chip.getText(), "Other"))
            Toast.makeText(settingsFragment.getContext(), "The category Other can't be removed", Toast.LENGTH_SHORT).show();
        else
            chipGroup.removeView(chip);

    }

}
