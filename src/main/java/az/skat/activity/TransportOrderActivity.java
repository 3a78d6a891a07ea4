/*
 * Builds a transport order across two pages of a ViewPager2: page 0 is the CarsFragment, which
 * gets the brands, and page 1 is the TransportFormFragment. Swiping is off, so pages change only
 * through setCurrentItem, the done item and Back. The response from TransportRepo is sorted and
 * handed to both fragments. The all-cars switch shown with page 0 checks or clears every car in
 * the cars fragment.
 */
package az.skat.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import az.skat.R;
import az.skat.adapter.FragmentPagerAdapter;
import az.skat.data.model.resource.BrandsModel;
import az.skat.data.model.resource.OrderModel;
import az.skat.data.model.response.TransportDataResponse;
import az.skat.databinding.ActivityTransportOrderBinding;
import az.skat.enums.ViewStateEnum;
import az.skat.fragment.CarsFragment;
import az.skat.fragment.TransportFormFragment;
import az.skat.repository.TransportRepo;
import az.skat.utils.ResponseUtil;

import java.util.Collections;

public class TransportOrderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private ActivityTransportOrderBinding binding;
    private CarsFragment carsFragment;
    private TransportFormFragment formFragment;
    private TransportRepo transportRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transport_order);
        transportRepo = new TransportRepo();
        init();
        initFragments();
        // Data loading is started through getAvailableRequestMsv with the status view, passing
        // getData as the action.
        getAvailableRequestMsv(binding.msv, this::getData);
    }

    private void init() {
        setTitle(getOrderModel().getTitle());
        binding.allCarSc.setOnCheckedChangeListener(this);
    }

    private void getData() {
        transportRepo.getTransportLiveData().observe(this, pair -> {
            ResponseUtil.responseMsv(pair.second, binding.msv, true);
            if (pair.second == ViewStateEnum.SUCCESS) {
                initResponse(pair.first);
            }
        });
        transportRepo.getTransportData();
    }

    private void initResponse(TransportDataResponse response) {
        // Brands, and then each brand's models, are sorted ascending by getOrder, so orders 3, 1,
        // 2 become 1, 2, 3. The lists are sorted in place before the fragments receive them.
        Collections.sort(response.getBrands(), (o1, o2) -> Integer.compare(o1.getOrder(), o2.getOrder()));
        for (BrandsModel brand : response.getBrands()) {
            Collections.sort(brand.getModels(), (o1, o2) -> Integer.compare(o1.getOrder(), o2.getOrder()));
        }
        formFragment.setData(response);
        carsFragment.setData(response.getBrands());
    }

    private void initFragments() {
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(this);
        adapter.addFragment(carsFragment = new CarsFragment());
        adapter.addFragment(formFragment = new TransportFormFragment());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setUserInputEnabled(false);

        // Opens on the form page without animation.
        setCurrentItem(1, false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.allCarSc.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                // action_ok stays hidden on both pages. action_done shows only on the cars page,
                // where it confirms the choice.
                binding.toolbar.getMenu().findItem(R.id.action_ok).setVisible(false);
                binding.toolbar.getMenu().findItem(R.id.action_done).setVisible(position == 0);

                if (position != 0) {
                    binding.titleTxt.setText(R.string.looking_transport);
                } else {
                    binding.titleTxt.setText(R.string.choose_model);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwarded to the cars fragment, so the switch checks or clears all cars.
        getCarsFragment().setAllCheck(isChecked);
    }

    public CarsFragment getCarsFragment() {
        return carsFragment;
    }

    public TransportFormFragment getFormFragment() {
        return formFragment;
    }

    public OrderModel getOrderModel() {
        if (getIntent().hasExtra("model")) {
            return getIntent().getParcelableExtra("model");
        } else {
            return new OrderModel();
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        this.binding.viewPager.setCurrentItem(item, smoothScroll);
    }

    public void setAllItemsChecked(boolean checked) {
        // The listener is removed while the state is set, so a programmatic change does not call
        // setAllCheck back into the cars fragment.
        binding.allCarSc.setOnCheckedChangeListener(null);
        binding.allCarSc.setChecked(checked);
        binding.allCarSc.setOnCheckedChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back on the cars page returns to the form instead of leaving the screen.
        if (binding.viewPager.getCurrentItem() == 0) {
            setCurrentItem(1, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            // The form's selectedCars runs before the pager shows the form again.
            getFormFragment().selectedCars();
            setCurrentItem(1, true);
        }
        // Done is not consumed here, so it also reaches the base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
