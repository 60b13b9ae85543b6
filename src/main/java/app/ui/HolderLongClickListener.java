package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HolderLongClickListener implements View.OnLongClickListener {
    public final ProjectViewHolder holder;

    public HolderLongClickListener(ProjectViewHolder holder) {
        this.holder = holder;
    }

    /// <summary>
    /// Turns a long click on the row into a click on the holder's button.
    /// </summary>
    /// <param name="vw">: The view that was long clicked.
    /// </param>
    /// <returns>: The result of the button's performClick().
    /// </returns>
    @Override
    public final boolean onLongClick(View vw) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // performClick returns true only when the button has a click listener. Without one, the
        // long click is not consumed.
        return holder.getExpandButton().performClick();
    }
}
