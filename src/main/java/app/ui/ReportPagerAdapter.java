/*
 * Supplies the pages of a report view pager. The page count is whatever the caller passes in, and
 * each position builds a new expense or income fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.dashboard.ExpenseFragment;
import app.dashboard.IncomeFragment;

public final class ReportPagerAdapter extends FragmentStatePagerAdapter {
    public int pageCount;

    public ReportPagerAdapter(FragmentManager fm, int pageCount) {
        // With this behavior, only the visible page's fragment is resumed; the others are held at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is expenses and 1 is income; any other position falls back to expenses. A
        // pageCount of 3 would therefore show the expense page twice.
        if (position == 0) {
            return new ExpenseFragment();
        }
        if (position == 1) {
            return new IncomeFragment();
        }
        return new ExpenseFragment();
    }
}
