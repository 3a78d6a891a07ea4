/*
 * Shows a list of brands in a vertical RecyclerView and passes check state between that list and
 * the hosting TransportOrderActivity. The host must hand over the list with setData before the
 * view is created, because loadData runs only from onCreateView and builds no adapter while the
 * list is null. Going up, the boolean from the adapter's callback is forwarded to the activity's
 * setAllItemsChecked. Going down, setAllCheck pushes a check-all into the adapter.
 */
package az.skat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import az.skat.activity.TransportOrderActivity;
import az.skat.adapter.BrandAdapter;
import az.skat.data.model.resource.BrandsModel;
import az.skat.databinding.FragmentCarsBinding;

import java.util.List;

public class CarsFragment extends Fragment {

    private List<BrandsModel> list;
    private FragmentCarsBinding binding;
    private BrandAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentCarsBinding.inflate(inflater);
        loadData();
        return binding.getRoot();
    }

    public void setData(List<BrandsModel> list) {
        this.list = list;
    }

    private void loadData() {
        if (binding != null && list != null) {
            // The cast in getTransportActivity assumes the host activity is a
            // TransportOrderActivity.
            adapter = new BrandAdapter(getContext(), list, isChecked -> getTransportActivity().setAllItemsChecked(isChecked));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
        }
    }

    public void setAllCheck(boolean isChecked) {
        adapter.checkAll(isChecked);
    }

    private TransportOrderActivity getTransportActivity() {
        return (TransportOrderActivity) getActivity();
    }

}
