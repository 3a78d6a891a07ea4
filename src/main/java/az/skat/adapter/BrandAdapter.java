/*
 * Lists brands, each with a checkbox and a collapsible nested list of its models driven by a
 * ModelAdapter, and keeps brand, model and overall check states in step. Ticking a brand ticks all
 * its models. A change inside the model list sets the brand's check from isAllUnchecked. Both
 * paths refresh the brand's all-models flag and then report through Listener whether every brand
 * and all its models are checked. checkAll applies one state to everything, and tapping a brand
 * row toggles its model list while collapsing the brand opened before.
 */
package az.skat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import az.skat.data.model.resource.BrandsModel;
import az.skat.data.model.resource.ModelModel;
import az.skat.databinding.ItemBrandBinding;

import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.ItemHolder> {

    /**
     * Held by reference; all check and expand state lives in these models, so rebinding restores
     * it.
     */
    private List<BrandsModel> list;
    private Context context;

    private Listener listener;
    /**
     * Binding and position of the brand tapped last, used to collapse it when another brand opens;
     * the position is -1 until the first tap.
     */
    private ItemBrandBinding lastOpenBinding;

    private int lastOpenedPosition = -1;

    public BrandAdapter(Context context, List<BrandsModel> list, Listener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBrandBinding binding = ItemBrandBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.executePendingBindings();
        return new ItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sets each brand and all its models to one state, refreshes each brand's aggregate flag, then
     * rebinds every row; the listener is not called.
     */
    public void checkAll(boolean isChecked) {
        for (BrandsModel model : list) {
            model.setChecked(isChecked);
            for (ModelModel m : model.getModels()) {
                m.setChecked(isChecked);
            }
            model.checkAllModelChecked();
        }

        notifyDataSetChanged();
    }

    /**
     * A brand counts only when both its own check and its all-models flag are true; one failing
     * brand gives false, and an empty list gives true.
     */
    private void checkAllItems() {
        boolean allChecked = true;
        for (BrandsModel model : list) {
            if (!(model.isChecked() && model.isAllModelChecked()))
                allChecked = false;
        }

        listener.allCheckedItems(allChecked);
    }

    public interface Listener {

        void allCheckedItems(boolean isAllChecked);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        private ItemBrandBinding binding;
        private ModelAdapter adapter;

        public ItemHolder(ItemBrandBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @SuppressLint("SetTextI18n")
        void bind(BrandsModel model, int pos) {
            binding.titleTxt.setText(model.getName());
            // The nested adapter is created once per holder and refilled through update when the
            // holder is recycled for another brand.
            if (adapter == null) {
                adapter = new ModelAdapter(context, model.getModels());
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.update(model.getModels());
            }

            // Built on every bind so it captures the brand now shown; it pushes the new state to
            // all models and then recomputes the totals.
            CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
                model.setChecked(isChecked);
                adapter.checkAll(isChecked);

                model.checkAllModelChecked();
                checkAllItems();
            };

            // The listener is detached before setChecked so that restoring a recycled checkbox
            // does not fire the handler and overwrite the models.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(model.isChecked());
            binding.checkBox.setOnCheckedChangeListener(listener);

            adapter.setListener(() -> {
                // The same detach trick keeps a model-driven update of the brand box from
                // cascading back into checkAll on the models.
                binding.checkBox.setOnCheckedChangeListener(null);
                model.setChecked(!model.isAllUnchecked());
                binding.checkBox.setChecked(model.isChecked());
                binding.checkBox.setOnCheckedChangeListener(listener);

                model.checkAllModelChecked();
                checkAllItems();
            });

            // The earlier brand is collapsed only when it is another, still-open row.
            binding.getRoot().setOnClickListener(v -> {
                if (lastOpenBinding != null && lastOpenBinding != binding && list.get(lastOpenedPosition).isModelVisible() &&
                        lastOpenedPosition != pos) {
                    list.get(lastOpenedPosition).setModelVisible(false);
                    lastOpenBinding.recyclerView.setVisibility(View.GONE);
                    lastOpenBinding.downBtn.animate().rotation(0);
                }

                // Reads the flag before flipping it. For example, a closed brand goes from GONE to
                // VISIBLE, the arrow rotates to -180 and the flag becomes true.
                binding.recyclerView.setVisibility(model.isModelVisible() ? View.GONE : View.VISIBLE);
                binding.downBtn.animate().rotation(model.isModelVisible() ? 0 : -180);
                model.setModelVisible(!model.isModelVisible());
                lastOpenBinding = binding;
                lastOpenedPosition = pos;
            });

            // Restores the arrow and the list visibility from the model so that recycled rows
            // match their brand.
            binding.downBtn.setRotation(model.isModelVisible() ? -180 : 0);
            binding.recyclerView.setVisibility(model.isModelVisible() ? View.VISIBLE : View.GONE);
        }
    }

}
