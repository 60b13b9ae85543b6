/*
 * Supplies a new fragment for each project tab on every call: index 0 builds a
 * ProjectDashboardFragment, 1 a ProjectExpenseFragment and 2 a ProjectEmployeesFragment. The page
 * count comes from the constructor, and any index past 2 gets another dashboard.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page's fragment is resumed.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.dashboard.ProjectDashboardFragment;
import app.dashboard.ProjectEmployeesFragment;
import app.dashboard.ProjectExpenseFragment;

public final class ExpenseTabPagerAdapter extends FragmentStatePagerAdapter
{
    public int pageCount;

    public ExpenseTabPagerAdapter(final FragmentManager fm, final int pageCount)
    {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount()
    {
        return pageCount;
    }

    @Override
    public Fragment getItem(final int position)
    {
        switch (position)
        {
            case 0: return new ProjectDashboardFragment();
            case 1: return new ProjectExpenseFragment();
            case 2: return new ProjectEmployeesFragment();
            default: return new ProjectDashboardFragment();
        }
    }
}
