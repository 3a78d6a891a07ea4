/*
 * Base class for the app's bottom sheets. Its onCreate applies the normal style with the shared
 * bottom-sheet theme, so every subclass gets the same look.
 */
package az.skat.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import az.skat.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
    }
}
