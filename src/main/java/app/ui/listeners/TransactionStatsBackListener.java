/*
 * Click handler that sends a click on the statistics screen's back control through the activity's
 * onBackPressed, the same path the system back key takes.
 */
package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.TransactionStatisticsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionStatsBackListener implements View.OnClickListener {
    public final TransactionStatisticsActivity activity;

    public TransactionStatsBackListener(TransactionStatisticsActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
