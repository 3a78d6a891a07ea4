/*
 * Supplies ViewPager pages, one per IntroEnum constant in declaration order, each showing that
 * constant's image and title. Tapping any page except the last asks the Listener to move to the
 * next index.
 */
package az.skat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import az.skat.databinding.IntroBinding;
import az.skat.enums.IntroEnum;

public class IntroAdapter extends PagerAdapter {

    private IntroEnum[] values = IntroEnum.values();
    private Listener listener;

    public IntroAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return values.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        IntroBinding binding = IntroBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        binding.img.setImageResource(values[position].getPhotoRes());
        binding.titleTxt.setText(values[position].getTitleRes());
        binding.getRoot().setOnClickListener(v -> {
            // With three constants, taps on pages 0 and 1 request 1 and 2, while a tap on page 2
            // does nothing.
            if (position < getCount() - 1)
                listener.onClickNext(position + 1);
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes the intro layout's root view is a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public interface Listener {
        void onClickNext(int pos);
    }
}
