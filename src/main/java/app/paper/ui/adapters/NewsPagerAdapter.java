package app.paper.ui.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telmeLix.telugu.dailynews.epapers.ui.fragments.StateFragment;

public class NewsPagerAdapter extends FragmentStateAdapter {
    public NewsPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each page is one state's papers: position 0 is the first state and every other
        // position, which with two pages means 1, the second.
        Bundle arguments = new Bundle();
        arguments.putInt("statePos", position);
        StateFragment fragment = new StateFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must stay in step with createFragment, which handles 0 and everything else.
        return 2;
    }
}
