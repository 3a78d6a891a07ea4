/*
 * Shows OrderModel rows as cards with a type icon, an ad-count badge, price, title, an HTML
 * description and a muted marker. A long press or the options button opens a dialog to toggle
 * notifications, edit or delete the order. Mute and delete go through MainRepo, and only on
 * SUCCESS is the model or the list changed in place. A plain tap is passed to the Listener. The
 * adapter holds the caller's list by reference, and removeItem changes that list.
 */
package az.skat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import az.skat.R;
import az.skat.activity.PropertyOrderActivity;
import az.skat.activity.TransportOrderActivity;
import az.skat.data.model.request.OrderDeleteRequest;
import az.skat.data.model.request.OrderMuteRequest;
import az.skat.data.model.resource.OrderModel;
import az.skat.databinding.ItemOrderBinding;
import az.skat.enums.ViewStateEnum;
import az.skat.repository.MainRepo;
import az.skat.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private Context context;
    private List<OrderModel> list;
    private Listener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemOrderBinding binding;
        // The layout's badge colour, given back to a recycled row whose order has ads.
        private final int badgeColor;

        public ViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Read in the constructor, before any bind can overwrite it with grey.
            badgeColor = binding.badgeView.getBadgeColor();
        }

        void bind(OrderModel model, int position) {
            // Any other type leaves imgSite as the recycled view last had it.
            switch (model.getType()) {
                case ORDER_AUTO:
                    binding.imgSite.setImageResource(R.drawable.cars);
                    break;
                case ORDER_PROPERTY:
                    binding.imgSite.setImageResource(R.drawable.house);
                    break;
            }

            // With no ad ids the badge is blank and grey; with three ad ids it shows "3" in the
            // layout colour. getAdIds must not be null.
            if (model.getAdIds().size() == 0) {
                binding.badgeView.setText("");
                binding.badgeView.setBadgeColor(Color.parseColor("#CCCCCC"));
            } else {
                binding.badgeView.setText(String.valueOf(model.getAdIds().size()));
                binding.badgeView.setBadgeColor(badgeColor);
            }
            binding.priceView.setText(model.getPrice());
            binding.titleView.setText(model.getTitle());

            // Appending "" turns a null description into the text "null" before it is parsed as
            // HTML.
            binding.descrView.setText(Html.fromHtml(model.getDescription() + ""));
            binding.notificatonsOff.setVisibility(model.isIsMuted() ? View.VISIBLE : View.GONE);

            // Returning true consumes the long press, so the click listener below does not also
            // fire.
            binding.cardView.setOnLongClickListener(view -> {
                showContextMenu(model);
                return true;
            });

            binding.orderMenuOptions.setOnClickListener(view -> showContextMenu(model));

            binding.cardView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick(model);
                }
            });
        }
    }

    public OrderAdapter(Context context, List<OrderModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderBinding binding = ItemOrderBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A longer string is cut to size-3 characters plus "...": a 30-character title with size 25
     * becomes 22 characters followed by "...", 25 in all. Null or short strings are returned
     * unchanged. size must be at least 3 whenever the string is longer than size.
     */
    public String ellipsize(String string, int size) {
        return string != null && string.length() > size && string.length() >= 3 ? string.substring(0, size - 3).concat("...") : string;
    }

    /**
     * Finds the order by equality instead of by a stored position, removes only the first match,
     * and notifies that single index so the neighbouring rows animate. An order that is not found
     * is ignored.
     */
    public void removeItem(OrderModel model) {
        int index = list.indexOf(model);
        if (index >= 0) {
            list.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Opens nothing when there is no network. The order in which items are added below must match
     * the index switch.
     */
    private void showContextMenu(OrderModel model) {
        if (!Utils.isNetworkAvailable()) {
            return;
        }

        // Menu items: 0 = toggle notifications, 1 = edit, 2 = delete
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialog, index, item) -> {
            switch (index) {
                case 0:
                    OrderMuteRequest muteRequest = new OrderMuteRequest();
                    muteRequest.setOrderId(model.getId());
                    muteRequest.setMuted(!model.isIsMuted());
                    // Asks for the opposite of the current mute state. The local flag is flipped
                    // only on SUCCESS, so a failed request leaves the row as it was.
                    MainRepo.getInstance().orderMute(muteRequest).observeForever(responseModelViewStatePair -> {
                        if (responseModelViewStatePair.second == ViewStateEnum.SUCCESS) {
                            model.setIsMuted(!model.isIsMuted());
                            // The row is bound again, as by now it may show another order.
                            int row = list.indexOf(model);
                            // Below zero when the order has left the list in the meantime.
                            if (row >= 0) {
                                notifyItemChanged(row);
                            }
                        }
                    });
                    break;
                case 1:
                    Intent intent;
                    // Opens the editor that matches the order type and passes the model as the
                    // "model" extra. Any other type opens nothing.
                    switch (model.getType()) {
                        case ORDER_AUTO:
                            intent = new Intent(context, TransportOrderActivity.class);
                            intent.putExtra("model", model);
                            context.startActivity(intent);
                            break;
                        case ORDER_PROPERTY:
                            intent = new Intent(context, PropertyOrderActivity.class);
                            intent.putExtra("model", model);
                            context.startActivity(intent);
                            break;
                    }
                    break;
                case 2:
                    OrderDeleteRequest deleteRequest = new OrderDeleteRequest();
                    deleteRequest.setOrderId(model.getId());
                    // On success the order is removed by equality, because its position may have
                    // shifted since the menu opened.
                    MainRepo.getInstance().orderDelete(deleteRequest).observeForever(responseModelViewStatePair -> {
                        if (responseModelViewStatePair.second == ViewStateEnum.SUCCESS) {
                            Utils.toast(R.string.order_deleted);
                            removeItem(model);
                        }
                    });
            }
            dialog.dismiss();
        });

        // The first label names the action a tap will take, yet it stays at index 0 in both
        // states.
        if (model.isIsMuted()) {
            adapter.add(new MaterialSimpleListItem.Builder(context)
                    .content(R.string.order_turn_on_notifications)
                    .build());
        } else {
            adapter.add(new MaterialSimpleListItem.Builder(context)
                    .content(R.string.order_turn_off_notifications)
                    .build());
        }

        adapter.add(new MaterialSimpleListItem.Builder(context)
                .content(R.string.order_edit)
                .build());
        adapter.add(new MaterialSimpleListItem.Builder(context)
                .content(R.string.order_delete)
                .build());

        // The title is getTitleWithId cut to at most 25 characters.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .contentColor(Color.BLACK)
                .title(ellipsize(model.getTitleWithId(), 25))
                .adapter(adapter, null)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .autoDismiss(true)
                .build();

        dialog.getRecyclerView().setPadding(0, 0, 0, 0);
        dialog.show();
    }

    /**
     * Receives the model of the card that was tapped.
     */
    public interface Listener {
        void onClick(OrderModel model);
    }
}
