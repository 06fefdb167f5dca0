/*
 * Lets the user pick a city, either from a fixed grid of popular cities or from a text search
 * answered by a remote API. initView wires both lists and the search button. A search click passes
 * the typed text to sendRequest05, whose observer fills the result list or reveals the empty view.
 * Tapping an item in either list hands a name to setCity and closes the activity, so both lists
 * end the same way.
 */
package com.evraria.module_main.activity

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_network.discory.DefaultObserver
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.module_main.adapter.MainB1Adapter01
import com.evraria.module_main.adapter.MainB1Adapter02
import com.evraria.module_main.api.APIBaseRequestEntity
import com.evraria.module_main.api.APIService
import com.evraria.module_main.data.Result05
import com.evraria.module_main.data.ResultEntity05
import com.evraria.module_main.data.mainB1PopularCities
import com.evraria.module_main.data.setCity
import com.evraria.module_main.databinding.ActivityMainB1LocationBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainB1LocationActivity : BaseViewModelActivity<ActivityMainB1LocationBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel = BaseViewModel()
    override fun createViewBinding(): ActivityMainB1LocationBinding = ActivityMainB1LocationBinding.inflate(layoutInflater)

    private val locationAdapter01 by lazy { MainB1Adapter01() }
    private val locationAdapter02 by lazy { MainB1Adapter02() }
    override fun initView() {
        // Both search-result views start hidden; only a search decides which one shows.
        binding.llNull.visibility = View.GONE
        binding.rvList01.visibility = View.GONE

        binding.rvList01.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvList01.adapter = locationAdapter01

        binding.rvList02.layoutManager = GridLayoutManager(this, 4)
        binding.rvList02.adapter = locationAdapter02
        // The popular-city grid is filled once from static data, four cells per row.
        locationAdapter02.refreshData(mainB1PopularCities)

        binding.llSearch.setOnClickListener {
            binding.rvList01.visibility = View.VISIBLE
            val content = binding.etSearch.text.toString()
            // Empty text is rejected before any network call; text of only spaces is not empty
            // here and is sent as is.
            if (content.isEmpty()) {
                toastShort("输入不能为空")
            } else {
                //获取数据
                sendRequest05(content)
            }
        }

        locationAdapter01.setOnListClickListener(object: BaseRvAdapter.OnListClickListener<ResultEntity05> {
            override fun itemClick(view: View, position: Int, data: ResultEntity05) {
                // A search result supplies its areacn field, while the grid passes its String item
                // directly.
                setCity(data.areacn)
                finish()
            }
        })

        locationAdapter02.setOnListClickListener(object: BaseRvAdapter.OnListClickListener<String> {
            override fun itemClick(view: View, position: Int, data: String) {
                setCity(data)
                finish()
            }
        })
    }

    /**
     * Builds a new service on every call; the request runs on the IO scheduler and results arrive
     * on the main thread, which the view updates in onSuccess need.
     */
    fun sendRequest05(area: String) {
        RetrofitUtils.getRetrofitBuilder("https://apis.tianapi.com").build().create(APIService::class.java).sendRequest05(area)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<APIBaseRequestEntity<Result05>>() {
                override fun onSuccess(t: APIBaseRequestEntity<Result05>) {
                    println(t.result)
                    LogUtils.d("成功" + t.result.toString())
                    // A delivered response can still carry a non-200 code; then only msg is shown
                    // and the list keeps its old contents.
                    if (t.code != 200) {
                        toastShort(t.msg)
                    } else {
                        val dataList = t.result.list.toMutableList()
                        // Exactly one of llNull and rvList01 ends up visible: zero results shows
                        // llNull and hides rvList01.
                        binding.llNull.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvList01.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
                        locationAdapter01.refreshData(dataList)
                    }
                }

                override fun onError(msg: String) {
                    toastShort(msg)
                }
            })
    }


}
