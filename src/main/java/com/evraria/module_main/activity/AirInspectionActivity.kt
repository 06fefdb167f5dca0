/*
 * Shows weather and air-quality readings for the city held in the shared top-level city value.
 * Each refresh sends two independent requests through a Retrofit APIService. Each runs on the io
 * scheduler and is observed on the main thread, where its handler fills the binding views or shows
 * a toast. initView, onResume and setCityLocation all trigger both requests with the current city,
 * and the change button opens MainB1LocationActivity.
 */
package com.evraria.module_main.activity

import android.content.Intent
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_network.discory.DefaultObserver
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.module_main.api.APIBaseRequestEntity
import com.evraria.module_main.api.APIService
import com.evraria.module_main.data.Result0201
import com.evraria.module_main.data.Result06
import com.evraria.module_main.data.city
import com.evraria.module_main.databinding.ActivityAirInspeBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AirInspectionActivity : BaseViewModelActivity<ActivityAirInspeBinding, BaseViewModel>(){
    override fun createViewModel(): BaseViewModel = BaseViewModel()
    override fun createViewBinding(): ActivityAirInspeBinding = ActivityAirInspeBinding.inflate(layoutInflater)

    override fun initView() {
        sendRequest0201(city = city);
        sendRequest0203(city = city);
        binding.change.setOnFastClickListener{
            this.startActivity(Intent(this, MainB1LocationActivity::class.java));
        }
    }

    /**
     * Overwrites the shared city before refetching, so later onResume calls also use the new city.
     */
    fun setCityLocation(cityV: String) {
        city = cityV;
        this.sendRequest0201(city = city);
        this.sendRequest0203(city = city);
    }

    /**
     * 天气
     * @param city {String} 城市
     */
    private fun sendRequest0201(city:String = "北京") {
        val apiService: APIService = RetrofitUtils.getRetrofitBuilder("https://apis.tianapi.com").build()
            .create(
                APIService::class.java
            )
        apiService.sendRequest0201(city = city)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<APIBaseRequestEntity<Result0201>>(){
                override fun onSuccess(response: APIBaseRequestEntity<Result0201>) {
                    kotlin.run {
                        if(response.code != 200) {
                            toastShort(response.msg);
                            // Because run is inline, this return exits onSuccess, so a non-200
                            // code only shows the message and leaves the views unchanged.
                            return
                        };
                        val result = response.result;
                        // humidity is parsed as a whole number. For the temperature below, a
                        // reading of 23.5 becomes 23, while a value starting with neither a minus
                        // nor a digit yields an empty string that toInt rejects.
                        binding.text.setHum(result.humidity.toInt());
                        // The leading sign and digits of real are the temperature.
                        binding.text.setTemp(result.real.takeWhile { it == '-' || it.isDigit() }.toInt());
                    }
                }

                // Failures reported by DefaultObserver arrive as a message and are only toasted;
                // the views keep their previous values.
                override fun onError(message: String) {
                    toastShort(message);
                }
            });
    }

    /**
     * 空气质量
     * @param city {String} 城市
     */
    private fun sendRequest0203(city:String = "北京") {
        val apiService: APIService = RetrofitUtils.getRetrofitBuilder("https://apis.tianapi.com").build()
            .create(
                APIService::class.java
            )
        apiService.sendRequest06(area = city)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<APIBaseRequestEntity<Result06>>() {
                override fun onSuccess(response: APIBaseRequestEntity<Result06>) {
                    kotlin.run {
                        if (response.code != 200) {
                            toastShort(response.msg);
                            return
                        }
                        val result: Result06 = response.result;

                        binding.zhil.setText(result.aqi);
                        // Each pollutant string gets the unit appended; aqi is shown without one.
                        binding.pm25.setText(result.pm2_5 + " (μg/m³)");
                        binding.so2.setText(result.so2 + " (μg/m³)");
                        binding.o3.setText(result.o3 + " (μg/m³)");
                        binding.co.setText(result.co + " (μg/m³)");
                        binding.no2.setText(result.no2 + " (μg/m³)");
                        binding.pm10.setText(result.pm10 + " (μg/m³)");

                        // Keeps the part after the first space and then its first eight
                        // characters, so a time part of 09:05:30 shows unchanged. The value must
                        // contain a space and at least eight characters after it, or the index or
                        // substring call throws.
                        val time:String = result.time.split(" ")[1];
                        binding.time.setText(time.substring(0,8));
                    }
                }

                override fun onError(message: String) {
                    toastShort(message);
                }
            });
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here as well as in initView makes the label and readings follow any change to
        // city made while another screen was in front.
        binding.cityName.setText("当前城市:" + city);
        this.sendRequest0201(city = city);
        this.sendRequest0203(city = city);
    }
}
