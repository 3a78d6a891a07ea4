/*
 * Shows the advertisements of one order in a RecyclerView. Each row is a section header, an ad
 * card, a show-old button or an empty placeholder, chosen from the row model's data type. The
 * owner replaces the whole list with setList. Removals made from inside the adapter go through
 * removeItem, which passes the list and its emptiness to the Listener before animating the row
 * out. Ad cards read the signed-in repository to decide on old prices. They write favourite and
 * hidden state through a DataBaseHelper built from the activity, and open the ad link or a
 * full-screen image dialog on taps.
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
import az.skat.databinding.ItemOldAdBinding;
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

public class AdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed to setList is kept by reference, so removeItem changes the caller's own list
     * object.
     */
    private ArrayList<AdvertisementModel> list;
    private Activity activity;
    /**
     * Order whose type adjusts each card at bind time; only ORDER_PROPERTY changes anything.
     */
    private OrderModel orderModel;
    /**
     * Optional callback set through setListener; onChangeList skips it when null.
     */
    private Listener listener;
    /**
     * One helper per adapter, created in the constructor and used by card click handlers for
     * favourite, insert, delete and hide writes.
     */
    private DataBaseHelper dbHelper;

    public AdAdapter(Activity activity, OrderModel orderModel) {
        this.activity = activity;
        this.orderModel = orderModel;
        this.list = new ArrayList<>();
        dbHelper = new DataBaseHelper(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The int view type is turned back into DataTypeEnum; any value other than SECTION, ITEM
        // or SHOW_OLD gets the empty placeholder layout.
        switch (DataTypeEnum.byViewType(viewType)) {
            case SECTION:
                SectionAdDetailBinding sectionViewBinding = SectionAdDetailBinding.inflate(LayoutInflater.from(activity), parent, false);
                return new SectionHolder(sectionViewBinding);
            case ITEM:
                ItemAdBinding itemBinding = ItemAdBinding.inflate(LayoutInflater.from(activity), parent, false);
                return new ItemHolder(itemBinding);
            case SHOW_OLD:
                ItemOldAdBinding oldBinding = ItemOldAdBinding.inflate(LayoutInflater.from(activity), parent, false);
                return new ShowOldHolder(oldBinding);
            default:
                EmptyAdViewBinding emptyViewBinding = EmptyAdViewBinding.inflate(LayoutInflater.from(activity), parent, false);
                return new EmptyHolder(emptyViewBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdvertisementModel model = list.get(position);
        // Only section and ad rows bind data; show-old and empty rows are static and get their
        // click wiring in their constructors.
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
        // No diff is computed, so every row is rebound; the listener is not told here, only from
        // removeItem.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's DataTypeEnum code is the view type, so creation and binding both decode it
        // with byViewType.
        return list.get(position).getDataType().getType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void removeItem(AdvertisementModel model) {
        // indexOf uses AdvertisementModel equality and yields -1 when the model is not in the
        // list.
        int pos = list.indexOf(model);
        if (pos >= 0) {
            list.remove(pos);
        }
        // The listener sees the list after the removal and before RecyclerView is notified.
        onChangeList();
        notifyItemRemoved(pos);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void onChangeList() {
        if (listener != null)
            listener.onChangeList(list, list.isEmpty());
    }

    /**
     * Callbacks to the hosting screen: list changes after a removal, and taps on the show-old row.
     */
    public interface Listener {

        void onChangeList(ArrayList<AdvertisementModel> list, boolean isEmpty);

        void onClickShowOld();
    }


    /**
     * Row holding a single button that forwards taps to listener.onClickShowOld; it binds no model
     * data.
     */
    private class ShowOldHolder extends RecyclerView.ViewHolder {

        public ShowOldHolder(ItemOldAdBinding binding) {
            super(binding.getRoot());
            binding.showOldBtn.setOnClickListener(v -> {
                listener.onClickShowOld();
            });
        }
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
            // Example: paid with old price "120" shows the badge and the old price; unpaid hides
            // both whatever the old price is.
            binding.discountImg.setVisibility(paid && !model.getOldPrice().isEmpty() ? View.VISIBLE : View.GONE);
            binding.oldPriceTxt.setVisibility(paid && !model.getOldPrice().isEmpty() ? View.VISIBLE : View.GONE);

            // For ORDER_PROPERTY orders the description is hidden when the property types contain
            // 4 and shown otherwise, which also resets a recycled card.
            switch (orderModel.getType()) {
                case ORDER_PROPERTY:
                    boolean isLand = orderModel.getPropertyRequestData().getPropertyTypes().contains(4);
                    binding.descTxt.setVisibility(isLand ? View.GONE : View.VISIBLE);
                    break;
            }

            // The thumbnail and the full-screen PhotoView both load from the same image link; the
            // dialog is rebuilt on each tap and closed by its close icon.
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


            // NEW ads get the plain web icon; every other section gets the viewed icon.
            if (model.getSectionEnum() == AdSectionEnum.NEW) {
                binding.redirectImg.setImageResource(R.drawable.ic_web);
            } else {
                binding.redirectImg.setImageResource(R.drawable.ic_web_viewed);
            }

            // The star reflects the model flag at bind time and is redrawn after each toggle.
            binding.favImg.setImageResource(model.isFavorite() ? R.mipmap.favorite_star_on : R.mipmap.favorite_star_off);
            binding.favImg.setOnClickListener(view -> {
                model.setFavorite(!model.isFavorite());
                // For OLD ads, favouriting inserts the ad into the database and unfavouriting
                // deletes it. Every other section only updates the favourite flag of the stored
                // row.
                switch (model.getSectionEnum()) {
                    case OLD:
                        if (model.isFavorite())
                            dbHelper.insertNewAd(model);
                        else
                            dbHelper.deleteAd(model);
                        break;
                    default:
                        dbHelper.setAdFavorite(model, model.isFavorite() ? 1 : 0);
                        break;
                }
                binding.favImg.setImageResource(model.isFavorite() ? R.mipmap.favorite_star_on : R.mipmap.favorite_star_off);
            });

            // A tap opens the ad link with ACTION_VIEW.
            itemView.setOnClickListener(v -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLink()));
                activity.startActivity(browserIntent);
            });
            // Only VIEWED ads offer the hide dialog. Confirming hides the ad for the order in the
            // database and removes the row. Returning true consumes the long press in every
            // section.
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
