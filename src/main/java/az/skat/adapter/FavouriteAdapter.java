/*
 * Shows favourite advertisements in a RecyclerView using section headers, ad cards and an empty
 * placeholder, chosen per row from the model's data type. The owner fills it with setList. Rows
 * leave through removeItem, which notifies the Listener with the list and its emptiness only when
 * the row was found. Ad cards read paid status from the signed-in repository and write favourite
 * and hidden flags through a DataBaseHelper built from the activity. Unfavouriting a card in the
 * FAV section drops it from the list at once.
 */
package az.skat.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import az.skat.R;
import az.skat.data.model.resource.AdvertisementModel;
import az.skat.data.model.resource.OrderModel;
import az.skat.databinding.EmptyAdViewBinding;
import az.skat.databinding.ItemAdBinding;
import az.skat.databinding.SectionAdDetailBinding;
import az.skat.enums.AdSectionEnum;
import az.skat.enums.DataTypeEnum;
import az.skat.enums.PartnerSiteEnum;
import az.skat.repository.SignInRepo;
import az.skat.utils.DataBaseHelper;
import az.skat.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed to setList is kept by reference and changed in place by removeItem.
     */
    private ArrayList<AdvertisementModel> list;
    private Activity activity;
    /**
     * Order whose type adjusts cards at bind time; only ORDER_PROPERTY has an effect.
     */
    private OrderModel orderModel;
    private Listener listener;
    /**
     * One helper per adapter, used by card handlers for favourite and hide writes.
     */
    private DataBaseHelper dbHelper;

    public FavouriteAdapter(Activity activity, OrderModel orderModel) {
        this.activity = activity;
        this.orderModel = orderModel;
        this.list = new ArrayList<>();
        dbHelper = new DataBaseHelper(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than SECTION or ITEM gets the empty placeholder layout.
        switch (DataTypeEnum.byViewType(viewType)) {
            case SECTION:
                SectionAdDetailBinding sectionViewBinding = SectionAdDetailBinding.inflate(LayoutInflater.from(activity), parent, false);
                return new SectionHolder(sectionViewBinding);
            case ITEM:
                ItemAdBinding itemViewBinding = ItemAdBinding.inflate(LayoutInflater.from(activity), parent, false);
                return new ItemHolder(itemViewBinding);
            default:
                EmptyAdViewBinding emptyViewBinding = EmptyAdViewBinding.inflate(LayoutInflater.from(activity), parent, false);
                return new EmptyHolder(emptyViewBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdvertisementModel model = list.get(position);
        // Only section and ad rows bind data; placeholders are static.
        switch (DataTypeEnum.byViewType(getItemViewType(position))) {
            case SECTION:
                ((SectionHolder) holder).bind(model);
                break;
            case ITEM:
                ((ItemHolder) holder).bind(model);
                break;
            default:
                break;
        }
    }

    public void setList(ArrayList<AdvertisementModel> list) {
        // Every row is rebound, and the listener is not told of this change.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's DataTypeEnum code is the view type that both creation and binding decode.
        return list.get(position).getDataType().getType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void removeItem(AdvertisementModel entity) {
        // Relies on AdvertisementModel equality. When the model is absent, pos is -1 and neither
        // the listener nor RecyclerView is notified.
        int pos = list.indexOf(entity);
        if (pos >= 0) {
            list.remove(pos);
            onChangeList();
            notifyItemRemoved(pos);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Passes the live list and whether it is empty; nothing happens without a listener.
     */
    private void onChangeList() {
        if (listener != null)
            listener.onChangeList(list, list.isEmpty());
    }

    /**
     * Lets the hosting screen react to removals, for example by showing an empty state.
     */
    public interface Listener {

        void onChangeList(ArrayList<AdvertisementModel> list, boolean isEmpty);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private ItemAdBinding binding;

        public ItemHolder(ItemAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint({"SetTextI18n", "CheckResult"})
        void bind(AdvertisementModel model) {
            // Unpaid accounts see neither the old price nor the discount badge.
            boolean paid = SignInRepo.getInstance().getRegisterResponse().isPaid();
            binding.logoImg.setImageResource(PartnerSiteEnum.getPartnerBySiteId(model.getSiteId()).getLogo());
            binding.descTxt.setText(Html.fromHtml(model.getDescription()));
            binding.priceTxt.setText(Html.fromHtml(model.getPrice()));
            binding.oldPriceTxt.setText(paid ? model.getOldPrice() : "");
            binding.titleTxt.setText(model.getTitle());
            binding.dateTxt.setText(model.getAdDate());
            // Badge and old price show only when paid and the old price is non-empty; unpaid hides
            // both in all cases.
            binding.discountImg.setVisibility(paid && !model.getOldPrice().isEmpty() ? View.VISIBLE : View.GONE);
            binding.oldPriceTxt.setVisibility(paid && !model.getOldPrice().isEmpty() ? View.VISIBLE : View.GONE);

            // For ORDER_PROPERTY orders the description is hidden when the property types contain
            // 4 and shown otherwise, which resets recycled cards too.
            switch (orderModel.getType()) {
                case ORDER_PROPERTY:
                    boolean isLand = orderModel.getPropertyRequestData().getPropertyTypes().contains(4);
                    binding.descTxt.setVisibility(isLand ? View.GONE : View.VISIBLE);
                    break;
            }

            // The thumbnail and the full-screen zoomable PhotoView load from the same link; the
            // dialog is rebuilt on each tap.
            Glide.with(activity).load(model.getImgLink()).into(binding.avatarImg);
            binding.avatarImg.setOnClickListener(view -> {
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.dialog);

                PhotoView photoView = dialog.findViewById(R.id.photoview_large_img);
                ImageView imgClose = dialog.findViewById(R.id.img_dialog_close);

                Glide.with(activity).load(model.getImgLink()).into(photoView);

                imgClose.setOnClickListener(v -> {
                    dialog.dismiss();
                });

                dialog.show();
            });


            // NEW ads get the plain web icon; all other sections get the viewed icon.
            if (model.getSectionEnum() == AdSectionEnum.NEW) {
                binding.redirectImg.setImageResource(R.drawable.ic_web);
            } else {
                binding.redirectImg.setImageResource(R.drawable.ic_web_viewed);
            }

            binding.favImg.setImageResource(model.isFavorite() ? R.mipmap.favorite_star_on : R.mipmap.favorite_star_off);
            // Every toggle only updates the stored favourite flag, whatever the section; no row is
            // inserted or deleted.
            binding.favImg.setOnClickListener(view -> {
                model.setFavorite(!model.isFavorite());
                dbHelper.setAdFavorite(model, model.isFavorite() ? 1 : 0);

                binding.favImg.setImageResource(model.isFavorite() ? R.mipmap.favorite_star_on : R.mipmap.favorite_star_off);
                // In the FAV section the row is removed after any toggle, so the list shows only
                // what is still marked.
                if (model.getSectionEnum() == AdSectionEnum.FAV) {
                    removeItem(model);
                }
            });

            // A tap opens the ad link with ACTION_VIEW.
            itemView.setOnClickListener(v -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLink()));
                activity.startActivity(browserIntent);
            });
            // Only VIEWED ads offer the hide dialog; confirming hides the ad for the order in the
            // database and removes the row. Returning true consumes every long press.
            itemView.setOnLongClickListener(view -> {
                if (model.getSectionEnum() == AdSectionEnum.VIEWED) {
                    new MaterialDialog.Builder(activity)
                            .title(Utils.ellipsize(model.getTitle(), 30))
                            .content(R.string.delete_ad_content)
                            .negativeText(R.string.cancel)
                            .positiveText(R.string.ok)
                            .onPositive((dialog, which) -> {
                                dbHelper.hideAdForOrderId(model);
                                removeItem(model);
                            })
                            .build().show();
                }

                return true;
            });
        }
    }

    /**
     * Header row showing the model's section text.
     */
    public static class SectionHolder extends RecyclerView.ViewHolder {

        private SectionAdDetailBinding binding;

        public SectionHolder(SectionAdDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(AdvertisementModel model) {
            binding.titleTxt.setText(model.getSection());
        }
    }

    /**
     * Placeholder row that keeps no binding.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(EmptyAdViewBinding binding) {
            super(binding.getRoot());
        }
    }
}
