/*
 * A single-choice picker: a row showing a hint and the current choice opens an AlertDialog list of
 * SpinnerModel titles when tapped. setList must be called before the dialog can appear or
 * setSelectedItemById can run, since both rely on the list and dialog it builds. Choosing an item,
 * by tap or by id, goes through selectedItem, which shows the title and notifies the listener with
 * the item's position.
 */
package az.skat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import az.skat.R;
import az.skat.data.model.resource.SpinnerModel;
import az.skat.databinding.ViewgroupSpinnerBinding;
import az.skat.utils.Utils;

import java.util.ArrayList;

public class MySpinner extends FrameLayout
{
    private ViewgroupSpinnerBinding binding;
    private ArrayList<SpinnerModel> list;
    private AlertDialog dialog;
    private SpinnerModel selectedItem;
    private Listener listener;

    public interface Listener
    {
        void onSelected(SpinnerModel spinnerModel, int position);
    }

    public MySpinner(Context context)
    {
        super(context);
        addView();
        init(null);
    }

    public MySpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        addView();
        init(attrs);
    }

    private void addView()
    {
        binding = ViewgroupSpinnerBinding.inflate(LayoutInflater.from(getContext()), null, false);
        // Taps on the inflated row open the dialog.
        binding.getRoot().setOnClickListener(v -> showDialog());
        addView(binding.getRoot());
    }

    private void init(AttributeSet attrs)
    {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MySpinner);
        binding.hintTxt.setText(array.getString(R.styleable.MySpinner_spinnerHint));
        binding.itemTxt.setText(array.getString(R.styleable.MySpinner_spinnerText));
        array.recycle();
    }

    public void setList(ArrayList<SpinnerModel> list)
    {
        this.list = list;
        // The dialog title is copied from the hint text now, so a later hint change does not reach
        // an existing dialog; each new list replaces the dialog.
        dialog = new AlertDialog
                .Builder(getContext())
                .setTitle(binding.hintTxt.getText())
                .setItems(Utils.convertToCharArray(list),
                        (dialogInterface, i) -> selectedItem(list.get(i), i))
                .create();
    }

    /**
     * Linear search for the first model with this id; when none matches, nothing changes and no
     * callback fires.
     */
    public void setSelectedItemById(int id)
    {
        for (int i = 0; i < list.size(); i++)
        {
            SpinnerModel model = list.get(i);
            if (model.getId() == id)
            {
                selectedItem(model, i);
                break;
            }
        }
    }

    private void selectedItem(SpinnerModel selectedItem, int position)
    {
        this.selectedItem = selectedItem;
        setText(this.selectedItem.getTitle());

        if (listener != null)
            listener.onSelected(this.selectedItem, position);
    }

    public void showDialog()
    {
        if (dialog != null)
            dialog.show();
        // performClick lets click listeners set on this view itself run after the dialog opens.
        performClick();
    }

    public void setText(String text)
    {
        binding.itemTxt.setText(text);
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }
}
