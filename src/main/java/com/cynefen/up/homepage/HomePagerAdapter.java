/*
 * Supplies the home pager's three tab fragments by position and builds the view events that the
 * activity posts.
 */
package com.cynefen.up.homepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cynefen.up.invitation2.InvitationsFragment;
import com.cynefen.up.jobs.JobsFragment;
import com.cynefen.up.image.MyFragment;
import com.cynefen.up.ui.fragment.BlankFragment;

public final class HomePagerAdapter extends FragmentPagerAdapter {
    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 give the invitations, jobs and my fragments, matching the tab order
        // in HomePageActivity; any other position gives a BlankFragment. FragmentPagerAdapter
        // calls this only when it holds no fragment for that position yet.
        switch (position) {
            case 0:
                return new InvitationsFragment();
            case 1:
                return new JobsFragment();
            case 2:
                return new MyFragment();
            default:
                return new BlankFragment();
        }
    }

    public final HomePageViewEvent newViewEvent(int position, boolean start) {
        return new HomePageViewEvent(position, start);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No titles are returned; the bottom bar supplies the tab labels.
        return null;
    }
}
