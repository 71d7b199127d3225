package app.paper.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class NewsPagerAdapter extends FragmentStateAdapter {
    public NewsPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 is the date-wise editions. Every other position, which with two pages means
        // 1, is offline editions.
        if (position == 0) {
            return new DateWiseEditionFragment();
        } else {
            return new OfflineEditionFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with createFragment, which handles 0 and everything else.
        return 2;
    }
}
