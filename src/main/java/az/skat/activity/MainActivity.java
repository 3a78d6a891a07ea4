/*
 * Home screen with the list of orders and a navigation drawer. Each resume runs a chain of
 * requests: device registration, then transport data, whose settings are saved to SessionManager,
 * then property data, then every order, with each step sent only after the one before succeeds.
 * Every step goes through the network check and updates the multi-state view. Tapping an order
 * decides by subscription state whether to open the detail, warn, or first show an interstitial
 * ad. When the ad closes, the detail opens through the shared close LiveData.
 */
package az.skat.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import az.skat.R;
import az.skat.adapter.OrderAdapter;
import az.skat.data.model.resource.OrderModel;
import az.skat.data.model.response.RegisterDeviceResponse;
import az.skat.databinding.ActivityMainBinding;
import az.skat.enums.LanguageEnum;
import az.skat.enums.ViewStateEnum;
import az.skat.fragment.BottomSheetDialogMain;
import az.skat.manager.AdMobManager;
import az.skat.manager.SessionManager;
import az.skat.repository.MainRepo;
import az.skat.repository.PropertyRepo;
import az.skat.repository.SignInRepo;
import az.skat.repository.TransportRepo;
import az.skat.utils.ResponseUtil;
import az.skat.utils.StringUtils;
import az.skat.utils.Utils;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityMainBinding binding;
    private TransportRepo transportRepo;
    private PropertyRepo propertyRepo;
    /**
     * The order tapped last. openDetail and the ad-close observer read it, sometimes well after
     * the tap.
     */
    private OrderModel clickedModel;
    // Set when this screen's click shows the interstitial; the close event is shared by all screens.
    private boolean isAdShown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.changeLocale(this);
        transportRepo = new TransportRepo();
        propertyRepo = new PropertyRepo();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // On Android 13 and above, the notification permission is requested on each onCreate, and
        // a denial shows a snackbar. The launcher must be registered here, before the activity
        // starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (!isGranted) {
                            Utils.showSnackBarPermission(this, findViewById(android.R.id.content),
                                    R.string.in_push_notification_permission_title,
                                    R.string.in_push_notification_permission_action);
                        }
                    }).launch(Manifest.permission.POST_NOTIFICATIONS);
        }
        init();
        initAd();
        initLiveData();
    }

    private void init() {
        setSupportActionBar(binding.toolbar);
        // Pull-to-refresh stays off until the orders load successfully.
        binding.swipeRL.setEnabled(false);
        binding.swipeRL.setOnRefreshListener(this);
        binding.navView.setNavigationItemSelectedListener(this);

        Utils.setSwipeRefreshLayoutColor(binding.swipeRL);
        Utils.initDrawerToggle(this, binding.drawerLayout, binding.toolbar);
        // The saved language key picks both the name and the flag shown on the drawer's language
        // item.
        String key = SessionManager.getLanguage();
        View actionView = binding.navView.getMenu().findItem(R.id.nav_language).getActionView();
        TextView languageNameTextView = actionView.findViewById(R.id.language_name);
        languageNameTextView.setText(LanguageEnum.getLang(key).getFull());
        ImageView flagImageView = actionView.findViewById(R.id.flag_image);
        flagImageView.setImageResource(LanguageEnum.getLang(key).getFlagRes());
    }

    private void initLiveData() {
        MainRepo.getInstance().getAllOrdersLiveData().observe(this, orderData -> {
            List<OrderModel> orders;
            switch (orderData.second) {
                case SUCCESS:
                    orders = orderData.first.getOrders();
                    setAdapter(orders);
                    // An empty order list shows the empty state instead of an empty RecyclerView.
                    if (orders.size() == 0) binding.msv.showEmpty();
                    else binding.msv.showContent();
                    binding.swipeRL.setRefreshing(false);
                    break;
                case LOADING:
                    // During a refresh the list stays visible under the swipe spinner; the loading
                    // view appears only when no content is shown yet.
                    if (!binding.msv.isShowingContent()) {
                        binding.msv.showLoading();
                    }
                    break;
                default:
                    binding.swipeRL.setRefreshing(false);
                    ResponseUtil.responseMsv(orderData.second, binding.msv, true);
                    break;
            }
            // Any state but success turns the swipe off, so a new pull can't start while a load is
            // running or after a failure.
            binding.swipeRL.setEnabled(orderData.second == ViewStateEnum.SUCCESS);
        });

        SignInRepo.getInstance().getRegisterLiveData().observe(this, registerData -> {
            if (registerData.second == ViewStateEnum.SUCCESS) {
                // Registration success starts the next step of the chain, the transport request.
                getAvailableRequestMsv(binding.msv, () -> transportRepo.getTransportData());
            }
            ResponseUtil.responseMsv(registerData.second, binding.msv, false);
        });

        transportRepo.getTransportLiveData().observe(this, data -> {
            if (data.second == ViewStateEnum.SUCCESS) {
                // These server settings are saved before the property request, so SessionManager
                // has them for its ad counting.
                SessionManager.setAdsLimitFree(data.first.getSettings().getAdsLimitFree());
                SessionManager.setAdsLimitPaid(data.first.getSettings().getAdsLimitPaid());
                SessionManager.setAdOpenInCount(data.first.getSettings().getAdSilenceCount());
                SessionManager.setAdOpenInHour(data.first.getSettings().getAdSilenceHours());
                getAvailableRequestMsv(binding.msv, () -> propertyRepo.getPropertyData());
            }
            ResponseUtil.responseMsv(data.second, binding.msv, false);
        });

        propertyRepo.getPropertyLiveData().observe(this, data -> {
            if (data.second == ViewStateEnum.SUCCESS) {
                // Property success is the last step before the orders themselves are requested.
                getAvailableRequestMsv(binding.msv, () -> MainRepo.getInstance().getAllOrders());

            }
            ResponseUtil.responseMsv(data.second, binding.msv, false);
        });
    }

    private void setAdapter(List<OrderModel> data) {
        // Each successful load builds a new adapter rather than updating the old one.
        OrderAdapter adapter = new OrderAdapter(this, data);
        adapter.setListener(model -> {
            // The order is saved before checkItemClick, because the detail may open only later,
            // after the ad closes.
            clickedModel = model;
            checkItemClick();
        });

        binding.recyclerView.setAdapter(adapter);
    }


    private void initAd() {
        AdMobManager.instance()
                .getCloseLiveData()
                .observe(this, isClose -> {
                    // The close event is ignored unless this screen showed the ad. The flag is
                    // reset first, so a repeated event does nothing.
                    if (!isAdShown) return;
                    isAdShown = false;
                    // Marks the order so that AdsActivity shows its turn-off dialog once it opens.
                    clickedModel.setShowTurnOffDialog(true);
                    openDetail();
                });
        AdMobManager.instance().initInterstitial(false);
    }

    private void checkItemClick() {
        // Every tap counts first. If the ad cannot be shown, that count is taken back.
        SessionManager.increaseAdCount();
        RegisterDeviceResponse response = SignInRepo.getInstance().getRegisterResponse();
        boolean isPaid = response.isPaid();
        boolean isTrial = response.isIsTrial();
        boolean isShowTurnOffDialog = !isPaid && !isTrial;
        String paidDate = response.getPaymentExpireDate(false);


        // A paid user opens the detail whatever the trial flag says. The isTrial branch is reached
        // only when the user has not paid and is on trial.
        if (isPaid) {
            openDetail();
        } else if (isShowTurnOffDialog) {
            Utils.WarnTrial(this, isPaid, paidDate);
        } else if (isTrial) {
            if (SessionManager.isAdAvailable()) {
                if (AdMobManager.instance().isLoaded()) {
                    // Showing the ad resets the counter, and the detail then waits for the close
                    // event.
                    SessionManager.resetAdOfDateCount();
                    isAdShown = true;
                    AdMobManager.instance().showInterstitial();
                } else {
                    // No ad is loaded: the tap's count is taken back and the detail opens
                    // directly.
                    SessionManager.decreaseAdCount();
                    openDetail();
                }
            } else {
                openDetail();
            }
        }
    }


    private void openDetail() {
        // Without a network the tap does nothing, and no message is shown here.
        if (Utils.isNetworkAvailable()) {
            Intent intent = new Intent(this, AdsActivity.class);
            intent.putExtra(AdsActivity.TITLE, clickedModel.getTitleWithId());
            intent.putExtra(AdsActivity.MODEL, clickedModel);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        boolean available = Utils.isNetworkAvailable();
        // Resetting the registration state and registering again reruns the whole chain down to
        // the orders.
        SignInRepo.getInstance().setRegisterState(ViewStateEnum.NONE);
        getAvailableRequestMsv(binding.msv, () -> SignInRepo.getInstance().registerDevice());
        // The spinner shows only when a request actually goes out.
        binding.swipeRL.setRefreshing(available);
    }

    public void onClickMain(View view) {
        int id = view.getId();
        if (id == R.id.addBtn || id == R.id.newOrderBtn) {
            showBottomMenu();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads registration, settings and orders.
        onRefresh();
    }

    public void showBottomMenu() {
        new BottomSheetDialogMain().show(getSupportFragmentManager(), BottomSheetDialogMain.class.getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home opens the drawer instead of going back, and returning true consumes every item
        // without calling BaseActivity.
        if (item.getItemId() == android.R.id.home) {
            binding.drawerLayout.openDrawer(Gravity.LEFT);
        }
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_orders: {
                startActivity(new Intent(this, MainActivity.class));
            }
            break;
            case R.id.nav_favorite_ads: {
                startActivity(new Intent(this, FavoriteAdsActivity.class));
            }
            break;
            case R.id.nav_language: {
                String current = SessionManager.getLanguage();
                // The saved language moves to the next one, and the locale is applied before the
                // restart.
                SessionManager.setLanguage(LanguageEnum.getNextLang(current).getKey());
                Utils.changeLocale(this);
                // 300 ms later the task is cleared and MainActivity starts fresh, so every screen
                // is rebuilt in the new language.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }, 300);
            }
            break;
            case R.id.nav_about: {
                Intent intent = new Intent(this, InfoActivity.class);
                intent.putExtra("isManual", true);
                startActivity(intent);
            }
            break;
            case R.id.nav_help: {
                startActivity(new Intent(this, HelpActivity.class));
            }
            break;
            case R.id.nav_update: {
                Utils.openPlayStore();
            }
            break;
        }
        // The drawer closes after any item, including ones matching no case.
        binding.drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_info_text, menu);
        MenuItem item = menu.findItem(R.id.infoItem);
        View view = item.getActionView();
        TextView textView = view.findViewById(R.id.infoTxt);

        textView.setVisibility(View.GONE);
        // An observer is added each time the menu is created. The info text stays hidden until a
        // registration succeeds.
        SignInRepo.getInstance().getRegisterLiveData().observe(this, data -> {
            if (data.second == ViewStateEnum.SUCCESS) {
                RegisterDeviceResponse response = data.first;
                String paidDate = response.getPaymentExpireDate(true);
                // A non-empty expiry date from the true variant shows the paid-till text,
                // formatted with the false variant. Trial and non-trial users without a date both
                // see the subscribe text.
                if (!StringUtils.isNullOrEmpty(paidDate)) {
                    textView.setText(String.format(getString(R.string.paid_till), response.getPaymentExpireDate(false)));
                    textView.setVisibility(View.VISIBLE);
                } else if (response.isIsTrial()) {
                    textView.setText(getString(R.string.subscribe));
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setText(getString(R.string.subscribe));
                    textView.setVisibility(View.VISIBLE);
                }
                // Tapping the text shows the same trial warning as tapping an order does for a
                // user who has not paid.
                textView.setOnClickListener(v -> Utils.WarnTrial(this, response.isPaid(), response.getPaymentExpireDate(false)));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

}
