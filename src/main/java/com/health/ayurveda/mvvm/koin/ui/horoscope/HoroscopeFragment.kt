/*
 * Shows a grid of the twelve zodiac signs and opens a details screen for the tapped sign. The
 * fragment gets HoroscopeViewModel lazily from Koin and registers itself as its navigator in
 * updateUI. It then has the model build the sign list and gives that list to a HoroscopeAdapter on
 * the grid. A tap's grid position is used as an index into the same list, so the adapter and the
 * click handler must read one list. Progress calls are passed on to the host HomeActivity captured
 * in onAttach.
 */
package com.health.ayurveda.mvvm.koin.ui.horoscope

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.Toast
import com.base.BaseFragment
import com.health.ayurveda.R
import com.health.ayurveda.databinding.FragmentAyurvedaTipsBinding
import com.health.ayurveda.mvvm.koin.adapter.HoroscopeAdapter
import com.health.ayurveda.mvvm.koin.adapter.ItemClickListener
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.mvvm.koin.ui.horoscope.hcdetails.HoroscopeDetailsActivity
import com.health.ayurveda.utils.Utils
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HoroscopeFragment : BaseFragment<FragmentAyurvedaTipsBinding, HoroscopeViewModel>(),
    HoroscopeNavigator, ItemClickListener, View.OnClickListener {

    /**
     * Host activity, set in onAttach and null until then; the toolbar and progress calls check it
     * before use.
     */
    private var mContext: HomeActivity? = null

    /**
     * Created on first access through getViewModel(); NONE skips synchronization, so access must
     * stay on one thread.
     */
    private val dailyTipsViewModel: HoroscopeViewModel  by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<HoroscopeViewModel>()
    }
    private var myAppAdapter: HoroscopeAdapter? = null
    private var gridView: GridView? = null

    companion object {
        /**
         * Factory that attaches the caller's bundle as the fragment's arguments.
         */
        fun newInstance(bundle: Bundle): HoroscopeFragment {
            return HoroscopeFragment().apply {
                this.arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun getViewModel(): HoroscopeViewModel {
        return dailyTipsViewModel
    }
    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_horoscope
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Registers this fragment as the navigator before the list is built and shown.
        getViewModel().navigator=this
        setUIData();
    }

    private fun setUIData() {
        // requireView throws if the view does not exist yet, so this must run only after the
        // layout is inflated.
        gridView = requireView().findViewById<View>(R.id.horoscopeGridView) as GridView
        if (mContext != null) {
            mContext?.updateToolBarTitle(getString(R.string.horoscope))
        }

        // Each call builds a new list, so the adapter below gets a fresh twelve-item list rather
        // than an appended one.
        getViewModel().addHoroscopeData()
        if (getViewModel().horoscopeData != null){
            // After addHoroscopeData the list is non-null, so this branch always runs here.
            myAppAdapter =
                HoroscopeAdapter(getViewModel().horoscopeData!!, activity!!)
            gridView?.adapter = myAppAdapter
        }

        gridView?.onItemClickListener =
            AdapterView.OnItemClickListener { _, view, position, _ ->
                if (Utils.checkInternetConnection(activity!!)) {
                    val intent = Intent(activity, HoroscopeDetailsActivity::class.java)
                    // The position is sent as a string; for example, the fourth cell gives "3",
                    // which is list index 3, Cancer.
                    intent.putExtra("IMAGE_ID", "" + position)
                    // The names are read from the same list the adapter shows, so they match the
                    // tapped cell.
                    intent.putExtra(
                        "IMAGE_NAME",
                        getViewModel().horoscopeData?.get(position)?.titile
                    )
                    intent.putExtra(
                        "TITILE_HINDI_NAME",
                        getViewModel().horoscopeData?.get(position)?.titleHindi
                    )
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        activity,
                        getString(R.string.check_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    override fun onClick(view: View?, position: Int) {

    }

    override fun onClick(v: View?) {

    }

    /**
     * Both progress relays do nothing while no host is attached.
     */
    override fun showProgress() {
        if (mContext != null)
            mContext?.showProgress()
    }

    override fun hideProgress() {
        if (mContext != null)
            mContext?.hideProgress()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if any activity other than HomeActivity hosts the
        // fragment.
        mContext = context as HomeActivity
    }
}
