/*
 * Renders the home screen's subject sections, turning each SubjectList into one row whose layout
 * is picked by its style value. Each row holds a title and a nested RecyclerView of videos. The
 * init block registers six item types. Each type pairs a binding-backed holder built in onCreate
 * with an onBind that creates a fresh inner adapter, sets the nested list's layout manager and
 * submits all or part of the subject's video_list. Two of the types also show the first video as a
 * large cover card and list only the videos after it. Tapping a video, through the inner adapter's
 * debounced item click or the cover's own click, opens VideoPlayActivity with that video's
 * videoid.
 */
package com.movie.yqs.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.movie.yqs.databinding.ItemVideoLayoutTypeFiveBinding
import com.movie.yqs.databinding.ItemVideoLayoutTypeFourBinding
import com.movie.yqs.databinding.ItemVideoLayoutTypeOneBinding
import com.movie.yqs.databinding.ItemVideoLayoutTypeSixBinding
import com.movie.yqs.databinding.ItemVideoLayoutTypeThreeBinding
import com.movie.yqs.databinding.ItemVideoLayoutTypeTwoBinding
import com.movie.yqs.net.entity.SubjectList
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.video.detail.VideoPlayActivity

class HomeSubjectAdapter : BaseMultiItemAdapter<SubjectList>() {
    companion object {
        /**
         * Set to 0, which lies outside the 10 to 15 range registered in init, so no layout is
         * bound to it in this adapter.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Base of the six view-type ids; the rest follow as 11 through 15. onItemViewType compares
     * these ids with SubjectList.style, so the data must use the same numbers: for example, style
     * 13 selects viewTypeFour.
     */
    val viewTypeOne = 10
    val viewTypeTwo = viewTypeOne + 1
    val viewTypeThree = viewTypeOne + 2
    val viewTypeFour = viewTypeOne + 3
    val viewTypeFive = viewTypeOne + 4
    val viewTypeSix = viewTypeOne + 5

    init {
        // Horizontal strip holding every video of the subject, with the subject's isHot flag
        // passed to the inner adapter.
        addItemType(
            viewTypeOne,
            object : OnMultiItemAdapterListener<SubjectList, VideoLayoutOneVH> {
                override fun onBind(holder: VideoLayoutOneVH, position: Int, item: SubjectList?) {
                    if (item == null) return
                    // A new inner adapter is built on every bind, so a recycled holder never keeps
                    // the previous subject's list or click handler.
                    val vAdapter = ItemLinerVideoAdapter(item.isHot).apply {
                        // The click position comes from the inner adapter and is looked up in
                        // item.video_list; the two line up because the full list is submitted
                        // unchanged.
                        setOnDebouncedItemClick { _, _, position ->
                            val bean = item.video_list[position]
                            VideoPlayActivity.startActivity(this@HomeSubjectAdapter.context, bean.videoid)
                        }
                    }
                    holder.viewBind.apply {
                        txtName.text = item.name

                        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        rv.layoutManager = layoutManager
                        rv.adapter = vAdapter
                        vAdapter.submitList(item.video_list)
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): VideoLayoutOneVH {
                    val viewBind = ItemVideoLayoutTypeOneBinding.inflate(LayoutInflater.from(context), parent)
                    return VideoLayoutOneVH(viewBind)
                }

            }
        )
        // Three-column grid fed with DensityUtil.take(6, video_list), so six items fill two rows
        // of three.
        addItemType(
            viewTypeTwo,
            object : OnMultiItemAdapterListener<SubjectList, VideoLayoutTwoVH> {
                override fun onBind(holder: VideoLayoutTwoVH, position: Int, item: SubjectList?) {
                    if (item == null) return
                    val vAdapter = ItemGridVideoAdapter().apply {
                        // The position is resolved against the full video_list. It matches the
                        // tapped cell only while the submitted list keeps video_list's order from
                        // index 0.
                        setOnDebouncedItemClick { _, _, position ->
                            val bean = item.video_list[position]
                            VideoPlayActivity.startActivity(this@HomeSubjectAdapter.context, bean.videoid)
                        }
                    }
                    holder.viewBind.apply {
                        rv.layoutManager = GridLayoutManager(context, 3)
                        rv.adapter = vAdapter
                        txtName.text = item.name

                        vAdapter.submitList(
                            DensityUtil.take(
                                6,
                                item.video_list
                            )
                        )
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): VideoLayoutTwoVH {
                    val viewBind = ItemVideoLayoutTypeTwoBinding.inflate(LayoutInflater.from(context), parent)
                    return VideoLayoutTwoVH(viewBind)
                }
            }
        )

        // Horizontal strip of every video in the subject, drawn by ItemHorizontalVideoAdapter.
        addItemType(viewTypeThree, object : OnMultiItemAdapterListener<SubjectList, VideoLayoutThreeVH> {
            override fun onBind(holder: VideoLayoutThreeVH, position: Int, item: SubjectList?) {
                if (item == null) return

                val vAdapter = ItemHorizontalVideoAdapter().apply {
                    // Like viewTypeOne, the whole video_list is submitted, so the inner position
                    // indexes it directly.
                    setOnDebouncedItemClick { _, _, position ->
                        val bean = item.video_list[position]
                        VideoPlayActivity.startActivity(this@HomeSubjectAdapter.context, bean.videoid)
                    }
                }
                holder.viewBind.apply {
                    rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    rv.adapter = vAdapter
                    txtName.text = item.name
                    vAdapter.submitList(item.video_list)
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): VideoLayoutThreeVH {
                val viewBind = ItemVideoLayoutTypeThreeBinding.inflate(LayoutInflater.from(context), parent)
                return VideoLayoutThreeVH(viewBind)
            }

        })

        // A cover card for the first video above a two-column grid holding up to four of the
        // following videos.
        addItemType(viewTypeFour, object : OnMultiItemAdapterListener<SubjectList, VideoLayoutFourVH> {
            override fun onBind(holder: VideoLayoutFourVH, position: Int, item: SubjectList?) {
                if (item == null) return

                val vAdapter = ItemHorizontalFull2Adapter().apply {
                    setOnDebouncedItemClick { _, _, position ->
                        // Index into this adapter's own items, which skip the cover video
                        val bean = items[position]
                        VideoPlayActivity.startActivity(this@HomeSubjectAdapter.context, bean.videoid)
                    }
                }
                holder.viewBind.apply {
                    rv.layoutManager = GridLayoutManager(context, 2)
                    rv.adapter = vAdapter
                    txtName.text = item.name

                    // Index 0 is read without a size check, so this type expects at least one
                    // video. That video becomes the cover card and is left out of the grid below.
                    val bean = item.video_list[0]
                    // Prefers the horizontal image and falls back to verticalurl when
                    // horizontalurl is empty.
                    val imgUrl = if (bean.horizontalurl.isEmpty()) bean.verticalurl else bean.horizontalurl

                    ImageLoader.loadImage(
                        holder.viewBind.ivLayout.ivCover,
                        imgUrl,
                        placeholderRes = com.movie.yqs.R.mipmap.placeholder
                    )
                    holder.viewBind.ivLayout.txtMovieTitle.text = bean.title
                    // Each badge is set to VISIBLE when it has text and GONE when it is empty, so
                    // a recycled holder drops the badge state of the previous subject.
                    if (bean.hdvideomark.isNotEmpty()) {
                        holder.viewBind.ivLayout.txtHDMark.text = bean.hdvideomark
                        holder.viewBind.ivLayout.txtHDMark.visibility = View.VISIBLE
                    } else holder.viewBind.ivLayout.txtHDMark.visibility = View.GONE
                    if (bean.score.isNotEmpty()) {
                        holder.viewBind.ivLayout.txtScore.text = bean.score
                        holder.viewBind.ivLayout.txtScore.visibility = View.VISIBLE
                    } else holder.viewBind.ivLayout.txtScore.visibility = View.GONE
                    holder.viewBind.ivLayout.txtRemark.text = bean.remark
                    // The cover card sits outside the inner RecyclerView, so it needs its own
                    // click listener rather than the inner adapter's item click.
                    holder.viewBind.ivLayout.container.setOnClickListener {
                        VideoPlayActivity.startActivity(this@HomeSubjectAdapter.context, bean.videoid)
                    }

                    // The grid gets at most indices 1 to 4. With 8 videos, subList(1, 5) gives
                    // items 1 to 4; with exactly 5, the else branch gives the same four; with 3 it
                    // gives items 1 and 2; with 1 it gives an empty list.
                    if (item.video_list.size > 5) vAdapter.submitList(item.video_list.subList(1, 5))
                    else vAdapter.submitList(item.video_list.subList(1, item.video_list.size))
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): VideoLayoutFourVH {
                val viewBind = ItemVideoLayoutTypeFourBinding.inflate(LayoutInflater.from(context), parent)
                return VideoLayoutFourVH(viewBind)
            }

        })

        // Vertical list fed with DensityUtil.take(3, video_list), using LinearLayoutManager's
        // default vertical orientation.
        addItemType(viewTypeFive, object : OnMultiItemAdapterListener<SubjectList, VideoLayoutFiveVH> {
            override fun onBind(holder: VideoLayoutFiveVH, position: Int, item: SubjectList?) {
                if (item == null) return
                val vAdapter = ItemHorizontalFullAdapter().apply {
                    // As in viewTypeTwo, the position is resolved in the full video_list, relying
                    // on the submitted list starting at index 0 in the same order.
                    setOnDebouncedItemClick { _, _, position ->
                        val bean = item.video_list[position]
                        VideoPlayActivity.startActivity(this@HomeSubjectAdapter.context, bean.videoid)
                    }
                }
                holder.viewBind.apply {
                    rv.layoutManager = LinearLayoutManager(context)
                    rv.adapter = vAdapter
                    txtName.text = item.name
                    vAdapter.submitList(
                        DensityUtil.take(
                            3,
                            item.video_list
                        )
                    )
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): VideoLayoutFiveVH {
                val viewBind = ItemVideoLayoutTypeFiveBinding.inflate(LayoutInflater.from(context), parent)
                return VideoLayoutFiveVH(viewBind)
            }

        })

        // A cover card for the first video followed by a horizontal strip of all the others. It
        // always passes false to ItemLinerVideoAdapter, unlike viewTypeOne, which passes the
        // subject's isHot.
        addItemType(viewTypeSix, object : OnMultiItemAdapterListener<SubjectList, VideoLayoutSixVH> {
            override fun onBind(holder: VideoLayoutSixVH, position: Int, item: SubjectList?) {
                if (item == null) return
                val vAdapter = ItemLinerVideoAdapter(false).apply {
                    setOnDebouncedItemClick { _, _, position ->
                        // Index into this adapter's own items, which skip the cover video
                        val bean = items[position]
                        VideoPlayActivity.startActivity(this@HomeSubjectAdapter.context, bean.videoid)
                    }
                }
                holder.viewBind.apply {
                    txtName.text = item.name

                    val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    rv.layoutManager = layoutManager
                    rv.adapter = vAdapter
                    // As in viewTypeFour, the first video becomes the cover and must exist, and
                    // the same image fallback and badge visibility rules follow.
                    val bean = item.video_list[0]
                    val imgUrl = if (bean.horizontalurl.isEmpty()) bean.verticalurl else bean.horizontalurl
                    ImageLoader.loadImage(
                        holder.viewBind.ivLayout.ivCover,
                        imgUrl,
                        placeholderRes = com.movie.yqs.R.mipmap.placeholder
                    )
                    holder.viewBind.ivLayout.txtMovieTitle.text = bean.title
                    if (bean.hdvideomark.isNotEmpty()) {
                        holder.viewBind.ivLayout.txtHDMark.text = bean.hdvideomark
                        holder.viewBind.ivLayout.txtHDMark.visibility = View.VISIBLE
                    } else holder.viewBind.ivLayout.txtHDMark.visibility = View.GONE
                    if (bean.score.isNotEmpty()) {
                        holder.viewBind.ivLayout.txtScore.text = bean.score
                        holder.viewBind.ivLayout.txtScore.visibility = View.VISIBLE
                    } else holder.viewBind.ivLayout.txtScore.visibility = View.GONE
                    holder.viewBind.ivLayout.txtRemark.text = bean.remark
                    holder.viewBind.ivLayout.container.setOnClickListener {
                        VideoPlayActivity.startActivity(this@HomeSubjectAdapter.context, bean.videoid)
                    }
                    // Unlike viewTypeFour there is no cap: with 7 videos the strip shows indices 1
                    // to 6. That offset of one is why the click handler indexes the inner
                    // adapter's items rather than video_list.
                    vAdapter.submitList(item.video_list.subList(1, item.video_list.size))
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): VideoLayoutSixVH {
                val viewBind = ItemVideoLayoutTypeSixBinding.inflate(LayoutInflater.from(context), parent)
                return VideoLayoutSixVH(viewBind)
            }

        })

        // Returns each subject's style unchanged as its view type; no fallback is given here for a
        // style outside 10 to 15.
        onItemViewType { position, list ->
            list[position].style
        }
    }

    /**
     * Each holder keeps its generated binding, so onBind reaches txtName, rv and, for types four
     * and six, the ivLayout cover views straight from the binding.
     */
    class VideoLayoutOneVH(val viewBind: ItemVideoLayoutTypeOneBinding) :
        RecyclerView.ViewHolder(viewBind.root)

    class VideoLayoutTwoVH(val viewBind: ItemVideoLayoutTypeTwoBinding) :
        RecyclerView.ViewHolder(viewBind.root)

    class VideoLayoutThreeVH(val viewBind: ItemVideoLayoutTypeThreeBinding) :
        RecyclerView.ViewHolder(viewBind.root)

    class VideoLayoutFourVH(val viewBind: ItemVideoLayoutTypeFourBinding) :
        RecyclerView.ViewHolder(viewBind.root)

    class VideoLayoutFiveVH(val viewBind: ItemVideoLayoutTypeFiveBinding) :
        RecyclerView.ViewHolder(viewBind.root)

    class VideoLayoutSixVH(val viewBind: ItemVideoLayoutTypeSixBinding) :
        RecyclerView.ViewHolder(viewBind.root)

}
