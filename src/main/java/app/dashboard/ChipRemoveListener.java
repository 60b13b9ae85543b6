/*
 * Click handler that takes one chip out of its group, with no check on which chip it is.
 */
package app.dashboard;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ChipRemoveListener implements View.OnClickListener {
    public final ChipGroup chipGroup;
    public final Chip chip;

    public ChipRemoveListener(ChipGroup chipGroup, Chip chip) {
        this.chipGroup = chipGroup;
        this.chip = chip;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The Kotlin checks throw NullPointerException if either field was built as null, before
        // removeView runs.
        Intrinsics.checkNotNullParameter(chipGroup, "$chipGroup");
        Intrinsics.checkNotNullParameter(chip, "$chip");
        chipGroup.removeView(chip);
    }
}
