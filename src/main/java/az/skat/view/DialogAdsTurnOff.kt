/*
 * Shows a dialog about turning off ads and reports the user's choice through two LiveData fields.
 * The message gives the paid and free ad limits from SessionManager, or, when isPaid, the
 * paid-till date with relabelled buttons. Each button posts true to its LiveData and closes the
 * dialog.
 */
package az.skat.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import az.skat.R
import az.skat.databinding.DialogTurnOffAdsBinding
import az.skat.manager.SessionManager

class DialogAdsTurnOff(
    context: Context,
    isPaid: Boolean,
    date: String
) : AlertDialog(context) {

    val approve = MutableLiveData<Boolean>()
    val cancel = MutableLiveData<Boolean>()

    /**
     * Lazy, but first read in init, so the layout is inflated during construction.
     */
    private val binding: DialogTurnOffAdsBinding by lazy {
        DialogTurnOffAdsBinding.inflate(LayoutInflater.from(context))
    }

    init {
        var message = context.getString(
            R.string.dialog_turn_off_desc,
            SessionManager.getAdsLimitPaid().toString(),
            SessionManager.getAdsLimitFree().toString()
        )
        if (isPaid) {
            message = context.getString(R.string.subscription_paid_till_info, date)
            binding.approveBtn.text = context.getString(R.string.prolong_subscription)
            binding.cancelBtn.text = context.getString(R.string.clear)
        }
        binding.messageTxt.text = message


        setView(binding.root)
        // Without this, the back key could close the dialog without posting to either LiveData.
        setCancelable(false)

        binding.approveBtn.setOnClickListener {
            approve.postValue(true)
            // this.cancel() calls the dialog's cancel method, not the cancel field.
            this.cancel()
        }
        binding.cancelBtn.setOnClickListener {
            cancel.postValue(true)
            this.cancel()
        }
    }
}
