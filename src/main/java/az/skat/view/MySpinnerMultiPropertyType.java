/*
 * A tappable field that opens a multi-choice dialog over a list of SpinnerModel items and shows
 * the accepted choice as text. It keeps the full item set in list, the ticks pending in the open
 * dialog in selectedList, and what Ok accepted in confirmedList, while itemSelects holds the
 * checkbox state for each index of list. setMultiList must run before the selection methods,
 * because they index into list and itemSelects. Each change rebuilds the dialog so it starts from
 * the current itemSelects, and Ok copies the pending ticks into confirmedList, tells the listener
 * and updates the label.
 */
package az.skat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import az.skat.R;
import az.skat.data.model.resource.SpinnerModel;
import az.skat.databinding.ViewgroupSpinnerBinding;
import az.skat.utils.Utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class MySpinnerMultiPropertyType extends FrameLayout {
    private ViewgroupSpinnerBinding binding;
    private AlertDialog dialog;
    private MultiListener multiListener;
    private ArrayList<SpinnerModel> selectedList;
    private ArrayList<SpinnerModel> confirmedList;
    private ArrayList<SpinnerModel> list;
    /**
     * Has the same length as list, and entry i is the checked state of list.get(i); the dialog
     * builder receives it as the initial checkbox states.
     */
    private boolean[] itemSelects;

    public MySpinnerMultiPropertyType(Context context) {
        super(context);
        addView();
        init(null);
    }

    public MySpinnerMultiPropertyType(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView();
        init(attrs);
    }

    private void addView() {
        binding = ViewgroupSpinnerBinding.inflate(LayoutInflater.from(getContext()), null, false);
        // A tap anywhere on the field opens the dialog, which does nothing until setMultiList has
        // built one.
        binding.getRoot().setOnClickListener(v -> showDialog());
        addView(binding.getRoot());
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MySpinnerMulti);
        // The hint also becomes the dialog title each time the dialog is built.
        binding.hintTxt.setText(a.getString(R.styleable.MySpinnerMulti_spinnerHint));
        binding.itemTxt.setText(a.getString(R.styleable.MySpinnerMulti_spinnerText));
        a.recycle();
    }

    /**
     * Both selection lists start as new lists holding clones of every item, and every checkbox
     * starts ticked, so the field begins with everything chosen.
     */
    public void setMultiList(ArrayList<SpinnerModel> list) {
        this.list = list;
        confirmedList = cloneList(list);
        selectedList = cloneList(list);
        itemSelects = getBooleanArray(list);
        initDialog();
    }

    private void initDialog() {
        // A new dialog is built on each call, titled with the hint text; the labels come from list
        // in order, so the callback index i points into list.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(binding.hintTxt.getText())
                .setMultiChoiceItems(Utils.convertToCharArray(list), itemSelects, (dialogInterface, i, b) -> {
                    SpinnerModel item = list.get(i);
                    if (b) {
                        selectedList.add(item);
                        // Ids 4 and 5 are exclusive: choosing one of them clears every other choice
                        if (item.getId() == 4 || item.getId() == 5) {
                            // Closes the dialog, narrows the pending choice to this one id, then
                            // reopens the rebuilt dialog. For example, with 1 and 2 pending,
                            // ticking 4 leaves only 4 pending, while confirmedList stays unchanged
                            // because isNotify is false.
                            dialog.dismiss();
                            ArrayList<Integer> selectedIds = new ArrayList<>(Arrays.asList(item.getId()));
                            setSelectedItems(selectedIds, false);
                            showDialog();
                        } else if (selectedList.contains(SpinnerModel.createWithId(4))
                                || selectedList.contains(SpinnerModel.createWithId(5))) {
                            // Ticking an ordinary item while 4 or 5 is pending drops them and
                            // keeps the rest; for example, pending [4] plus a tick on 2 leaves ids
                            // [2], and the dialog reopens showing that.
                            selectedList.remove(SpinnerModel.createWithId(4));
                            selectedList.remove(SpinnerModel.createWithId(5));
                            dialog.dismiss();
                            ArrayList<Integer> selectedIds = new ArrayList<>();
                            for (SpinnerModel model: selectedList) {
                                selectedIds.add(model.getId());
                            }
                            setSelectedItems(selectedIds, false);
                            showDialog();
                        }
                    } else {
                        // An unticked item is removed only when a pending entry shares its id, and
                        // contains compares by id alone.
                        if (contains(selectedList, item)) {
                            selectedList.remove(item);
                        }
                    }
                })
                .setOnCancelListener(dialogInterface -> onCancel())
                .setPositiveButton("Ok", (dialogInterface, i) -> {
                    // Ok promotes the pending ticks to the accepted selection, and the listener
                    // receives both the list and its ids before the label refreshes.
                    confirmedList = cloneList(selectedList);
                    if (multiListener != null) {
                        multiListener.onSelectedList(confirmedList, getIds());
                    }
                    setText(confirmedList);
                })
                .create();
    }


    /**
     * Unticks and drops every item whose id is not in items, and never ticks or adds any, so it
     * can only narrow the choice. With isNotify false only the pending state changes, which is how
     * the dialog callback uses it; with true the accepted selection narrows too and the listener
     * is told.
     */
    public void setSelectedItems(ArrayList<Integer> items, boolean isNotify) {
        for (int i = 0; i < list.size(); i++) {
            SpinnerModel model = list.get(i);
            if (!items.contains(model.getId())) {
                selectedList.remove(model);
                if (isNotify) {
                    confirmedList.remove(model);
                }
                itemSelects[i] = false;
            }
        }
        Log.e("sd", new Gson().toJson(confirmedList));
        // The dialog is rebuilt so it reads the updated itemSelects.
        initDialog();
        if (multiListener != null && isNotify) {
            multiListener.onSelectedList(confirmedList, getIds());
        }
        setText(confirmedList);
    }

    public void onCancel() {
        // Resets the checkboxes and the pending choices to the accepted ids, dropping unconfirmed
        // ticks.
        selectedList = cloneList(confirmedList);
        // Matches by id: with list ids [1,2,3,4] and confirmed ids [2,3], itemSelects becomes
        // [false,true,true,false].
        for (int i = 0; i < list.size(); i++) {
            SpinnerModel item = list.get(i);
            boolean add = false;
            for (SpinnerModel item2 : confirmedList) {
                if (item2.getId() == item.getId()) {
                    add = true;
                }
            }
            itemSelects[i] = add;
        }
        initDialog();
    }

    /**
     * selectAll true selects every item, and false clears every item. Only giveCallback reports to
     * the listener and refreshes the label.
     */
    public void setAllSelected(boolean selectAll, boolean giveCallback) {
        // Starts from everything in both lists and, when clearing, removes each item again, which
        // overrides any earlier choice.
        selectedList = cloneList(list);
        confirmedList = cloneList(list);
        itemSelects = getBooleanArray(list);
        for (int i = 0; i < list.size(); i++) {
            SpinnerModel item = list.get(i);
            if (!selectAll) {
                selectedList.remove(item);
                confirmedList.remove(item);
                itemSelects[i] = false;
            }
        }
        initDialog();
        if (giveCallback) {
            if (multiListener != null) {
                multiListener.onSelectedList(confirmedList, getIds());
            }
            // Here selectedList holds the same items as confirmedList, so the label matches what
            // the listener received.
            setText(selectedList);
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Only the counts are compared: when the given list is as long as the full list, for example 5
     * of 5, the label shows the "any" string, and otherwise the text from Utils.listToString.
     */
    private void setText(ArrayList<SpinnerModel> list) {
        if (this.list.size() == list.size()) {
            binding.itemTxt.setText(R.string.any);
        } else {
            binding.itemTxt.setText(Utils.listToString(list));
        }
    }

    public void setText(String txt) {
        binding.itemTxt.setText(txt);
    }


    private static ArrayList<SpinnerModel> cloneList(ArrayList<SpinnerModel> selectedItems) {
        ArrayList<SpinnerModel> clonedList = new ArrayList<>();
        for (SpinnerModel item : selectedItems) {
            clonedList.add((SpinnerModel) item.clone());
        }
        return clonedList;
    }

    private boolean contains(ArrayList<SpinnerModel> list, SpinnerModel item) {
        for (SpinnerModel item2 : list) {
            if (item2.getId() == item.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the position of the first entry with the same id, or -1 when there is none.
     */
    private int indexOf(ArrayList<SpinnerModel> list, SpinnerModel item) {
        for (int i = 0; i < list.size(); i++) {
            SpinnerModel item2 = list.get(i);
            if (item2.getId() == item.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Lists the ids from the accepted selection in confirmedList order; pending ticks are not
     * included.
     */
    public ArrayList<Integer> getIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (SpinnerModel item : confirmedList) {
            ids.add(item.getId());
        }
        return ids;
    }

    /**
     * Every entry is true, which matches the starting state of everything selected.
     */
    private boolean[] getBooleanArray(ArrayList<SpinnerModel> items) {
        boolean[] bool = new boolean[items.size()];
        Arrays.fill(bool, true);
        return bool;
    }


    public void setMultiListener(MultiListener multiListener) {
        this.multiListener = multiListener;
    }

    public interface MultiListener {
        void onSelectedList(ArrayList<SpinnerModel> list, ArrayList<Integer> ids);
    }
}
