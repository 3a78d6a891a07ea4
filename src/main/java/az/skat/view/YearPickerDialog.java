/*
 * Builds, at construction, a dialog with two number pickers for a from year and a to year, using
 * the activity from AppLifecycle.getActivity() for both inflation and the dialog. Done reads both
 * pickers and passes them, along with a "from - to" string, to the listener. setListener returns
 * this, so it can be chained before show.
 */
package az.skat.view;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleObserver;

import az.skat.R;
import az.skat.databinding.YearPickerBinding;
import az.skat.manager.AppLifecycle;
import az.skat.utils.Utils;

public class YearPickerDialog implements LifecycleObserver {
    private YearPickerBinding binding;
    private AlertDialog alertDialog;
    private Listener listener;

    public YearPickerDialog() {
        binding = YearPickerBinding.inflate(LayoutInflater.from(AppLifecycle.getActivity()));

        // The current year is formatted as "yyyy" and parsed to an int, then used as both the
        // upper bound and the starting value of the to picker.
        int currentYear = Integer.parseInt(Utils.getDateTimeNow(AppLifecycle.getActivity(), "yyyy"));

        binding.yearTo.setMaxValue(currentYear);
        binding.yearTo.setValue(currentYear);
        // With wrapping off, scrolling stops at the first and last year instead of jumping from
        // one end to the other.
        binding.yearTo.setWrapSelectorWheel(false);
        binding.yearFrom.setWrapSelectorWheel(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(AppLifecycle.getActivity());
        builder.setTitle(R.string.choose_year);
        builder.setView(binding.getRoot());
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel());
        builder.setPositiveButton(R.string.done, (dialogInterface, i) -> {
            int from = binding.yearFrom.getValue();
            int to = binding.yearTo.getValue();
            // Both values are joined with " - ", so the listener gets the two ints and the text
            // shown to users.
            String value = from + " - " + to;
            if (listener != null) {
                listener.onDoneClick(from, to, value);
            }
            dialogInterface.dismiss();
        });
        alertDialog = builder.create();
    }

    /**
     * Returns the shown dialog so the caller can keep a handle on it.
     */
    public AlertDialog show() {
        alertDialog.show();
        return alertDialog;
    }

    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public YearPickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public interface Listener {
        void onDoneClick(int yearFrom, int yearTo, String yearRange);
    }
}
