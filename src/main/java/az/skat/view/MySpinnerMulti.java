/*
 * A multi-choice picker that keeps two selections: selectedList holds the choices being made in
 * the open dialog, and confirmedList holds the ones last accepted with Ok. setMultiList must come
 * first, and it starts with every item selected. Each method that changes these lists ends by
 * rebuilding the dialog through initDialog, so the new dialog starts from the current flags. Ok
 * copies the pending choices into confirmed, and cancel copies confirmed back into pending.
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
import java.util.Arrays;

public class MySpinnerMulti extends FrameLayout
{
    private ViewgroupSpinnerBinding binding;

    private ArrayList<SpinnerModel> list;
    private ArrayList<SpinnerModel> selectedList;
    private ArrayList<SpinnerModel> confirmedList;
    /**
     * Parallel to list: index i is the checked flag for list.get(i), and the array is handed to
     * the dialog as its initial checked items.
     */
    private boolean[] itemSelects;
    private AlertDialog dialog;

    private MultiListener multiListener;

    public interface MultiListener
    {
        void onSelectedList(ArrayList<SpinnerModel> selectedList, ArrayList<Integer> ids);
    }

    public MySpinnerMulti(Context context)
    {
        super(context);
        addView();
        init(null);
    }

    public MySpinnerMulti(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        addView();
        init(attrs);
    }

    private void addView()
    {
        binding = ViewgroupSpinnerBinding.inflate(LayoutInflater.from(getContext()), null, false);
        binding.getRoot().setOnClickListener(v -> showDialog());
        addView(binding.getRoot());
    }

    private void init(AttributeSet attrs)
    {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MySpinnerMulti);
        binding.hintTxt.setText(array.getString(R.styleable.MySpinnerMulti_spinnerHint));
        binding.itemTxt.setText(array.getString(R.styleable.MySpinnerMulti_spinnerText));
        array.recycle();
    }

    public void setMultiList(ArrayList<SpinnerModel> list)
    {
        this.list = list;
        this.confirmedList = cloneList(this.list);
        this.selectedList = cloneList(this.list);
        this.itemSelects = getBooleanArray(this.list);
        initDialog();
    }

    private void initDialog()
    {
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(binding.hintTxt.getText())
                .setMultiChoiceItems(Utils.convertToCharArray(this.list), itemSelects, (dialog, which, isChecked) ->
                {
                    SpinnerModel model = this.list.get(which);
                    if (isChecked)
                    {
                        selectedList.add(model);
                    } else
                    {
                        // The guard matches by id, while ArrayList.remove matches by equals.
                        if (contains(selectedList, model))
                            selectedList.remove(model);
                    }
                })
                .setOnCancelListener(dialog -> onCancel())
                .setPositiveButton("Ok", (dialog, which) ->
                {
                    // A fresh copy, so toggles in a later dialog change only selectedList until Ok
                    // is pressed again.
                    confirmedList = cloneList(selectedList);

                    if (multiListener != null)
                        multiListener.onSelectedList(confirmedList, getIds());

                    setText(confirmedList);
                })
                .create();
    }

    /**
     * Only unchecks: each item whose id is not in selectedItems is removed from both lists and its
     * flag is cleared, and listed ids are never re-added. For list ids 1, 2, 3 and selectedItems
     * [2], items 1 and 3 are dropped and the flags become false, true, false.
     */
    public void setSelectedItems(ArrayList<Integer> selectedItems)
    {
        for (int i = 0; i < list.size(); i++)
        {
            SpinnerModel model = list.get(i);
            if (!selectedItems.contains(model.getId()))
            {
                selectedList.remove(model);
                confirmedList.remove(model);
                itemSelects[i] = false;
            }
        }
        initDialog();

        if (multiListener != null)
            multiListener.onSelectedList(confirmedList, getIds());

        setText(confirmedList);
    }

    public void onCancel()
    {
        // restore the checked state and the pending choices from the last confirmed selection
        selectedList = cloneList(confirmedList);
        for (int i = 0; i < list.size(); i++)
        {
            SpinnerModel model = list.get(i);

            boolean exist = false;
            // Presence is tested by id, so the clones in confirmedList match the originals in
            // list.
            for (SpinnerModel spinnerModel : confirmedList)
            {
                if (spinnerModel.getId() == model.getId())
                    exist = true;
            }
            itemSelects[i] = exist;
        }
        initDialog();
    }

    /**
     * Starts from every item selected and, when selectAll is false, removes each one, leaving both
     * lists empty and all flags false. With giveCallback false only the state and the dialog
     * change; the listener is not called and the label keeps its text.
     */
    public void setAllSelected(boolean selectAll, boolean giveCallback)
    {
        selectedList = cloneList(list);
        confirmedList = cloneList(list);
        itemSelects = getBooleanArray(list);

        for (int i = 0; i < list.size(); i++)
        {
            SpinnerModel model = list.get(i);

            if (!selectAll)
            {
                selectedList.remove(model);
                confirmedList.remove(model);
                itemSelects[i] = false;
            }
        }
        initDialog();

        if (giveCallback)
        {
            if (multiListener != null)
                multiListener.onSelectedList(confirmedList, getIds());

            setText(selectedList);
        }
    }

    public void showDialog()
    {
        if (dialog != null)
            dialog.show();
    }

    private void setText(ArrayList<SpinnerModel> items)
    {
        // Only sizes are compared: when the chosen list is as long as the full list, the any
        // string is shown instead of names. For example, 3 of 3 chosen shows any, and 2 of 3 shows
        // the joined titles.
        if (list.size() == items.size())
            binding.itemTxt.setText(R.string.any);
        else
            binding.itemTxt.setText(Utils.listToString(items));
    }

    public void setText(String text)
    {
        binding.itemTxt.setText(text);
    }

    /**
     * Builds a new list of clone() results, so adding to or removing from one list does not change
     * another.
     */
    private static ArrayList<SpinnerModel> cloneList(ArrayList<SpinnerModel> list)
    {
        ArrayList<SpinnerModel> clonedList = new ArrayList<>();
        for (SpinnerModel spinnerModel : list)
            clonedList.add((SpinnerModel) spinnerModel.clone());
        return clonedList;
    }

    private boolean contains(ArrayList<SpinnerModel> list, SpinnerModel value)
    {
        for (SpinnerModel spinnerModel : list)
            if (spinnerModel.getId() == value.getId())
                return true;
        return false;
    }

    private int indexOf(ArrayList<SpinnerModel> list, SpinnerModel value)
    {
        for (int i = 0; i < list.size(); i++)
        {
            SpinnerModel model = list.get(i);
            if (model.getId() == value.getId())
                return i;
        }
        return -1;
    }

    /**
     * Ids come from confirmedList in its order, so pending choices in the open dialog are not
     * reported.
     */
    public ArrayList<Integer> getIds()
    {
        ArrayList<Integer> idList = new ArrayList<>();
        for (SpinnerModel model : confirmedList)
            idList.add(model.getId());
        return idList;
    }

    private boolean[] getBooleanArray(ArrayList<SpinnerModel> list)
    {
        boolean[] boolArray = new boolean[list.size()];
        Arrays.fill(boolArray, true);
        return boolArray;
    }

    public void setMultiListener(MultiListener listener)
    {
        this.multiListener = listener;
    }
}
