/*
 * Shows one of several fixed content lists on a single screen, chosen by the "title" string read
 * in initView. Two lazily built adapters target the same homeSecAdapter view, and initView sets
 * the screen title, attaches one adapter and fills it from a module-level list. Tapping a video
 * row opens a player with its bid, while tapping a Hot row opens a full-screen video by its url.
 */
package com.evraria.module_main.activity

import android.content.Intent
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_main.data.Hot
import com.evraria.module_main.data.VideoData
import com.evraria.module_main.data.hotList
import com.evraria.module_main.data.videoList
import com.evraria.module_main.data.videoListI
import com.evraria.module_main.data.videoListII
import com.evraria.module_main.databinding.ActivityHomeSecBinding
import com.evraria.module_main.databinding.ItemHomeFirBinding
import com.evraria.module_main.databinding.ItemThreeSecBinding
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import com.evraria.module_video.utils.JumpVideoActivityUtils

class HomeSecActivity : BaseViewModelActivity<ActivityHomeSecBinding, BaseViewModel>() {
    /**
     * Built only on first access, so bindAdapter runs only when a branch uses it; three of the
     * four titles share this adapter and differ only in the list passed to refreshData.
     */
    private val threeSec: BaseRvAdapter<VideoData, ItemThreeSecBinding> by lazy {
        binding.homeSecAdapter.bindAdapter<VideoData, ItemThreeSecBinding>(this) {
            onBindView { adapterBinding, itemData, _, _ ->
                adapterBinding.apply {
                    tvName.text = itemData.content
                    ImageGlideUtils.glideLoad(this@HomeSecActivity, itemData.img, sivImage)
                    root.setOnFastClickListener {
                        // Passes the item's bid under "VIDEO_PLAY_URL" and a fixed 0 under
                        // "VIDEO_PLAY_NUMBER".
                        startActivity(Intent(this@HomeSecActivity,NewBiliVideoPlayerActivity::class.java)
                            .putExtra("VIDEO_PLAY_URL", itemData.bid)
                            .putExtra("VIDEO_PLAY_NUMBER", 0))
                    }
                }
            }
        }
    }
    /**
     * Used only for the "建工注意事项" title, where each row shows a Hot item's people, title, time and
     * image.
     */
    private val homeFir: BaseRvAdapter<Hot, ItemHomeFirBinding> by lazy {
        binding.homeSecAdapter.bindAdapter<Hot, ItemHomeFirBinding>(this) {
            onBindView { adapterBinding, itemData, _, _ ->
                adapterBinding.apply {
                    itemPeople.text = itemData.people
                    title.text = itemData.title
                    itemTime.text = itemData.time
                    ImageGlideUtils.glideLoad(this@HomeSecActivity, itemData.img, threeFirSi)
                    root.setOnFastClickListener {
                        // Unlike the threeSec rows, this goes through the helper with the item's
                        // url rather than building an intent here.
                        JumpVideoActivityUtils.jumpFullScreenVideo(this@HomeSecActivity, itemData.url)
                    }
                }
            }
        }
    }
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityHomeSecBinding {
        return ActivityHomeSecBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A title that matches none of the four cases sets no title and attaches no adapter, so
        // the list stays empty and neither lazy adapter is created.
        when(getString("title")){
            "建工考核"->{
                binding.homeTitle.setTitle("建工考核")
                binding.homeSecAdapter.setAdapter(threeSec)
                threeSec.refreshData(videoList)
            }
            "建工学习"->{
                binding.homeTitle.setTitle("建工学习")
                binding.homeSecAdapter.setAdapter(threeSec)
                threeSec.refreshData(videoListI)
            }
            "建工注意事项"->{
                binding.homeTitle.setTitle("建工注意事项")
                binding.homeSecAdapter.setAdapter(homeFir)
                homeFir.refreshData(hotList)
            }
            "噪音与健康"->{
                binding.homeTitle.setTitle("噪音与健康")
                binding.homeSecAdapter.setAdapter(threeSec)
                threeSec.refreshData(videoListII)
            }
        }
    }
}
