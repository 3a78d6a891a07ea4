/*
 * Bottom sheet that offers two choices. A tap on the transport row or the property row opens the
 * matching order activity and closes the sheet. The fragment is itself the click listener for both
 * rows and routes each tap by view id.
 */
package az.skat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import az.skat.R;
import az.skat.activity.PropertyOrderActivity;
import az.skat.activity.TransportOrderActivity;
import az.skat.databinding.FragmentBottomSheetDialogMainBinding;

public class BottomSheetDialogMain extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    private FragmentBottomSheetDialogMainBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBottomSheetDialogMainBinding.inflate(inflater);
        binding.transportView.setOnClickListener(this);
        binding.propertyView.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // A view other than the two rows falls through both branches and nothing happens. Each
        // branch starts its activity first and only then dismisses the sheet.
        int id = view.getId();
        if (id == R.id.transportView) {
            startActivity(new Intent(getContext(), TransportOrderActivity.class));
            dismiss();
        } else if (id == R.id.propertyView) {
            startActivity(new Intent(getContext(), PropertyOrderActivity.class));
            dismiss();
        }
    }
}
