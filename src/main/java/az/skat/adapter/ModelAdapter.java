/*
 * Shows a checkable list of ModelModel rows in a RecyclerView and keeps each row's checked state
 * on the model itself, so the state survives view recycling. The holder binds the name and the
 * check state. Both a checkbox toggle and a tap on the row write the new state back to the model
 * and notify the optional Listener. checkAll and update change the whole list and rebind every
 * row. The list is held by reference, so its owner sees every change to checked state.
 */
package az.skat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import az.skat.data.model.resource.ModelModel;
import az.skat.databinding.ItemModelBinding;

import java.util.List;

public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ItemHolder> {
    private Context context;
    private List<ModelModel> list;
    private Listener listener;

    class ItemHolder extends RecyclerView.ViewHolder {
        private ItemModelBinding binding;

        public ItemHolder(ItemModelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ModelModel model, int position) {
            binding.titleTxt.setText(model.getName());

            // Built again on each bind, so it captures this row's model and stores the new state b
            // on it.
            CompoundButton.OnCheckedChangeListener checkedChangeListener = (compoundButton, b) -> {
                model.setChecked(b);
                if(listener != null) {
                    listener.onCheckedChange();
                }
            };

            // Detach the listener while restoring state so recycled views don't fire it
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(model.isChecked());
            binding.checkBox.setOnCheckedChangeListener(checkedChangeListener);


            // Flips the model from the checkbox's current state, then rebinds the row. The rebind
            // sets the checkbox while its listener is detached, so one tap calls onCheckedChange
            // exactly once.
            binding.getRoot().setOnClickListener(view -> {
                model.setChecked(!binding.checkBox.isChecked());
                if(listener != null) {
                    listener.onCheckedChange();
                }
                notifyItemChanged(position);
            });
        }

    }

    public ModelAdapter(Context context, List<ModelModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
    /**
     * Sets every model to isChecked and skips models that already match. The Listener is not
     * called, because only models change and the rebind restores the checkboxes with their
     * listeners detached.
     */
    public void checkAll(boolean isChecked) {
        for(ModelModel modelModel : list) {
            if(modelModel.isChecked() != isChecked) {
                modelModel.setChecked(isChecked);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the stored reference without copying the list, then rebinds all rows.
     */
    public void update(List<ModelModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemModelBinding binding = ItemModelBinding.inflate(LayoutInflater.from(context),parent,false);
        binding.executePendingBindings();
        return new ItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.bind(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Reports only that some checked state changed, not which row, so the receiver must read the
     * models again.
     */
    public interface Listener {
        void onCheckedChange();
    }
}
