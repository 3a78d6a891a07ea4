/*
 * Collects a transport order's filters (brands and models, year range, fuel types, gearboxes,
 * price, engine capacity and colors) into a TransportUtilRequest and sends them either as a new
 * order or as an update to an existing one. The host TransportOrderActivity supplies the order
 * model, the brand page and the progress dialog. Options arrive through setData, which may run
 * before or after the view exists, so loadData fills the form only once both are present. The host
 * calls selectedCars to copy checked brands into the request. The save button validates the input,
 * checks the network and sends the request, then watches LiveData to toggle progress and to finish
 * the activity on success.
 */
package az.skat.fragment

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import az.skat.R
import az.skat.activity.TransportOrderActivity
import az.skat.data.model.request.transport.AddTransportRequest
import az.skat.data.model.request.transport.TransportRequestBrandsUtil
import az.skat.data.model.request.transport.TransportUtilRequest
import az.skat.data.model.request.transport.UpdateTransportRequest
import az.skat.data.model.response.BaseResponse
import az.skat.data.model.response.TransportDataResponse
import az.skat.databinding.FragmentTransportFormBinding
import az.skat.enums.OrderTypeEnum
import az.skat.enums.ViewStateEnum
import az.skat.repository.TransportRepo
import az.skat.utils.Utils
import az.skat.view.RangeBar
import az.skat.view.YearPickerDialog

class TransportFormFragment : BaseFragment(), View.OnClickListener {

    /**
     * Lets loadData tell whether the form exists yet; if setData runs first, filling waits until
     * onCreateView calls loadData itself.
     */
    private var isCreatedView: Boolean = false
    private var isUpdate: Boolean = false
    private var response: TransportDataResponse? = null
    /**
     * The listeners and onClick write into this field. It is replaced in onCreateView and
     * checkDefault, so each lambda uses whichever instance is current when it runs.
     */
    private lateinit var util: TransportUtilRequest

    private val binding: FragmentTransportFormBinding by lazy {
        FragmentTransportFormBinding.inflate(layoutInflater)
    }

    private var repo: TransportRepo = TransportRepo()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // On update, the stored engine capacity range seeds minSeek and maxSeek on the RangeBar
        // type itself, not on this form's capacityRange view. Index 0 is the minimum and index 1
        // the maximum, so [1, 3] gives 1.0f and 3.0f.
        isUpdate = transportActivity.orderModel.isUpdate
        isCreatedView = true

        if (isUpdate) {
            util = transportActivity.orderModel.transportRequestData
            RangeBar.minSeek = util.engineCapacityRange[0].toFloat()
            RangeBar.maxSeek = util.engineCapacityRange[1].toFloat()
        }

        util = TransportUtilRequest()

        // Calling loadData here covers the case where setData already ran before the view was
        // inflated.
        initListeners()
        loadData()
        return binding.root
    }

    fun setData(response: TransportDataResponse?) {
        this.response = response
        loadData()
    }

    /**
     * Fills the gearbox and fuel lists from the response and selects every entry. For an update,
     * checkDefault then overwrites that selection and the other fields with the stored request.
     * Without both a view and a response, nothing happens.
     */
    private fun loadData() {
        if (isCreatedView) {
            val response = this.response
            if (response != null) {

                binding.gearbox.setMultiList(response.gearboxSP)

                binding.fuelType.setMultiList(response.fuelSP)

                binding.gearbox.setAllSelected(true, true)

                binding.fuelType.setAllSelected(true, true)

                if (transportActivity.orderModel.isUpdate)
                    checkDefault()
            }
        }
    }

    /**
     * Makes the stored request the current util and shows its values. An empty brand list means
     * any brand and is reported to the activity as all checked; otherwise matching brands are
     * marked in the response and their names shown. A year range of [2010, 2020] is shown as "2010
     * - 2020".
     */
    private fun checkDefault() {
        util = transportActivity.orderModel.transportRequestData!!

        transportActivity.setAllItemsChecked(util.brandList.size == 0)

        util.let {
            if (it.brandList.size != 0) {
                Utils.brandsSelectIds(response?.brands, it.brandList)
                binding.brands.setText(Utils.listBrandToString(Utils.brandsContains(response?.brands, it.brandList)))
            } else {
                resources.getString(R.string.any).also { binding.brands.setText(it) }
            }
            binding.year.setText("${it.yearRange[0]} - ${it.yearRange[1]}")
            binding.fuelType.setSelectedItems(it.fuelTypes)
            binding.gearbox.setSelectedItems(it.gearboxIds)
            binding.priceMin.setText(it.priceRange[0].toString())
            binding.priceMax.setText(it.priceRange[1].toString())
            binding.whiteCb.isChecked = it.colors.contains(1)
            binding.blackCb.isChecked = it.colors.contains(2)
            binding.otherCb.isChecked = it.colors.contains(3)
        }
    }

    private fun initListeners() {
        binding.brands.setOnClickListener(this)
        binding.year.setOnClickListener(this)
        binding.saveBtn.setOnClickListener(this)

        // Each change replaces the whole id list in util instead of adding to it.
        binding.fuelType.setMultiListener { _, integers ->
            util.fuelTypes = integers
        }

        binding.gearbox.setMultiListener { _, integers ->
            util.gearboxIds = integers
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.brands -> {
                // Moves the host activity to item 0 with animation; the brands field is only
                // refreshed later through selectedCars.
                transportActivity.setCurrentItem(0, true)
            }
            // The dialog returns the minimum year, the maximum year and a display string; util
            // keeps [min, max], and the field shows the string.
            R.id.year -> YearPickerDialog().setListener { min: Int, max: Int, minMax: String ->
                util.yearRange = arrayListOf(min, max)
                binding.year.setText(minMax)
            }.show()
            R.id.saveBtn -> {

                // Price and engine capacity are read only at save time, whereas fuel and gearbox
                // follow every change; capacity comes from the slider's left and right pins.
                util.apply {
                    priceRange = Utils.intValues(binding.priceMin, binding.priceMax)
                    setEngineCapacityRange(arrayListOf(
                        binding.capacityRange.leftPinValue,
                        binding.capacityRange.rightPinValue
                    ))
                }

                // Color ids: 1 - white, 2 - black, 3 - other
                val colors: ArrayList<Int> = ArrayList()

                if (binding.whiteCb.isChecked) colors.add(1)
                if (binding.blackCb.isChecked) colors.add(2)
                if (binding.otherCb.isChecked) colors.add(3)

                // Colors are rebuilt from the checkboxes on each save, so white and other give [1,
                // 3], and no checks give an empty list.
                util.colors = colors

                // Failing validation or having no network stops the save before progress is shown
                // or any request is built.
                if (!Utils.isValidTransportRequest(util)) return

                if (!Utils.isNetworkAvailable()) return

                transportActivity.showProgress()

                // A new order carries the order type, and an update carries the existing order id
                // instead; both take util as their data.
                if (!transportActivity.orderModel.isUpdate) {
                    val request = AddTransportRequest()
                    request.setType(OrderTypeEnum.ORDER_AUTO.type)
                    request.setData(util)
                    addTransport(request)
                } else {
                    val request = UpdateTransportRequest()
                    request.setOrderId(transportActivity.orderModel.id)
                    request.setData(util)
                    updateTransportOrder(request)
                }
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner stops updates once the view is destroyed. SUCCESS shows a
     * toast and finishes the host. LOADING keeps progress visible, and every other state,
     * including SUCCESS and null, dismisses it.
     */
    private fun addTransport(request: AddTransportRequest) {
        val data: MutableLiveData<Pair<BaseResponse?, ViewStateEnum?>> =
            repo.addTransportOrder(request)

        data.observe(viewLifecycleOwner, Observer { responseViewStatePair: Pair<BaseResponse?, ViewStateEnum?> ->
            if (responseViewStatePair.second == ViewStateEnum.SUCCESS) {
                Utils.toast(getString(R.string.added_order))
                activity?.finish()
            }

            if (responseViewStatePair.second == ViewStateEnum.LOADING) {
                transportActivity.showProgress()
            } else {
                transportActivity.dismissProgress()
            }
        })
    }

    /**
     * Same state handling as addTransport, with the updated-order message, finishing through
     * transportActivity rather than the nullable activity.
     */
    private fun updateTransportOrder(request: UpdateTransportRequest) {
        val data: MutableLiveData<Pair<BaseResponse?, ViewStateEnum?>> =
            repo.updateTransportOrder(request)

        data.observe(viewLifecycleOwner, Observer { responseViewStatePair: Pair<BaseResponse?, ViewStateEnum?> ->
            if (responseViewStatePair.second == ViewStateEnum.SUCCESS) {
                Utils.toast(getString(R.string.updated_order))
                transportActivity.finish()
            }

            if (responseViewStatePair.second == ViewStateEnum.LOADING) {
                transportActivity.showProgress()
            } else {
                transportActivity.dismissProgress()
            }
        })
    }

    /**
     * Expects the response's brands to already carry isChecked flags and returns unchanged if
     * there is no response or no brand list. When every item is checked, the brand list is cleared
     * to mean any brand. Otherwise, brand 5 with model 9 checked of 7 and 9 becomes {id 5, models
     * [9]}; a checked brand with no checked models gets an empty list.
     */
    fun selectedCars() {
        if (response == null) return

        val list = response!!.brands ?: return

        val isAllItemsChecked = Utils.isAllItemsChecked(list)

        if (isAllItemsChecked) {
            resources.getString(R.string.any).also { binding.brands.setText(it) }
            util.brandList = ArrayList()
        } else {
            // Only the checked brands are sent; the loaded list stays whole for the car picker.
            val checkedBrands = ArrayList(list.filter { it.isChecked })

            binding.brands.setText(Utils.listBrandToString(checkedBrands))

            val reqBrandList: ArrayList<TransportRequestBrandsUtil> = ArrayList()

            for (model in checkedBrands) {

                val brandUtil = TransportRequestBrandsUtil()
                brandUtil.setId(model.id)
                val models: ArrayList<Int> = ArrayList()

                for (carModel in model.models) {
                    if (carModel.isChecked) {
                        models.add(carModel.id)
                    }
                }
                brandUtil.setModels(models)

                reqBrandList.add(brandUtil)
            }
            util.brandList = reqBrandList
        }
    }

    /**
     * Casts on every access, so it throws when the fragment is detached or hosted by another
     * activity type.
     */
    private val transportActivity: TransportOrderActivity
        get() = activity as TransportOrderActivity

}
