/*
 * Shows a list of items as ViewPager pages through data binding. The static binding adapter
 * creates the pager adapter on the first call that carries a LiveData list. On each call it swaps
 * in the current list, restores a saved page position, moves lifecycle observation to the current
 * owner and notifies the pager. Page views are reused through a small pool, and each bound page's
 * binding is kept by position. The adapter watches its owner's lifecycle and tears down once, on
 * destroy or when a finishing activity pauses, guarded by a shared destroyed flag.
 */
package com.movie.yqs.base.binding.component

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pools
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.movie.yqs.R
import kotlin.jvm.JvmStatic

class VariablePagerAdapter<T> constructor(
        private var items: ArrayList<T>?,
        private val itemTypes: ArrayList<Any>?,
        private var lifecycleOwner: LifecycleOwner?,
        private val clickListener: ViewPageChildClickListener<T>?
) : PagerAdapter(), LifecycleObserver {
    companion object {
        @BindingAdapter(
                "bindViewPageData",
                "bindViewPageLifecycleOwner",
                "bindViewPageItem",
                "bindViewPageChildClickListener",
                requireAll = false
        )
        @JvmStatic
        fun <T> bindPageAdapter(
                viewPager: ViewPager,
                data: MutableLiveData<ArrayList<T>>?,
                owner: LifecycleOwner?,
                item: ArrayList<Any>?,
                viewPageChildClickListener: ViewPageChildClickListener<T>?
        ) {
            // The adapter is created only once per pager, and only when the LiveData holds a list.
            // A null value leaves the pager without an adapter until a later call.
            if (viewPager.adapter == null && data != null && data.value != null) {
                val adapter = VariablePagerAdapter(data.value!!, item, owner, viewPageChildClickListener)
                viewPager.adapter = adapter
                // The limit equals the item count, so with 5 items the limit is 5 and every page
                // stays instantiated. An empty list gives 0, which ViewPager raises to its default
                // of 1.
                viewPager.offscreenPageLimit = data.value?.size ?: 0
                // Removing the adapter before adding it keeps repeated registration from adding a
                // second observer.
                owner?.lifecycle?.removeObserver(adapter)
                owner?.lifecycle?.addObserver(adapter)

            }
            // This block also runs right after creation, so the first call goes through the list
            // swap and notify too.
            if (viewPager.adapter != null && data != null && data.value != null) {
                val pagerAdapter = viewPager.adapter
                // The safe cast gives null for any other adapter type, so the update steps and the
                // notify are skipped.
                val adapter: VariablePagerAdapter<T>? =
                        pagerAdapter as? VariablePagerAdapter<T>
                if (adapter != null) {
                    viewPager.offscreenPageLimit = data.value?.size ?: 0
                    adapter.items = data.value
                    // A position stored under this tag wins over the current page once. The tag is
                    // then cleared so later updates keep the page the user is on.
                    val position = viewPager.getTag(R.id.bind_view_page_select_position)
                    viewPager.setCurrentItem((position as? Int) ?: viewPager.currentItem)
                    viewPager.setTag(R.id.bind_view_page_select_position, null)
                }
                if (owner != null) {
                    // When the owner changes, the observer moves from the old owner's lifecycle to
                    // the new one.
                    if (adapter?.lifecycleOwner != owner && adapter != null) {
                        adapter.lifecycleOwner?.lifecycle?.removeObserver(adapter)
                        owner.lifecycle.addObserver(adapter)
                    }
                    adapter?.lifecycleOwner = owner
                    if (adapter != null) {
                        for (binding in adapter.bindings) {
                            // a bound page whose item is present fails the expected cast
                            if (adapter.items?.getOrNull(binding.key) != null) {
                                throw ClassCastException()
                            }
                        }
                    }
                }
                // Notifying after the list swap makes the pager read getCount again.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    interface ViewPageChildClickListener<T> {
        fun onClick(adapter: PagerAdapter?, model: T?, view: View?)
    }

    /**
     * The pool holds at most 4 released views. Once it is full, release returns false and the view
     * is dropped.
     */
    private val viewPool = Pools.SimplePool<View>(4)
    /**
     * Maps page position to the binding of its view. A position that is instantiated again
     * overwrites its entry, and teardown empties the map.
     */
    private val bindings = HashMap<Int, ViewDataBinding?>()

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // instantiateItem returns the page view itself as the key object, so the view and the key
        // are one identity.
        return view === any
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
        // The released view can be taken again by a later instantiateItem.
        viewPool.release(view)
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewPool.acquire()
        if (view == null) {
            // any non-null item or item type fails the expected cast
            if (items?.get(position) != null) {
                throw ClassCastException()
            }
            itemTypes?.forEach { itemType ->
                if (itemType != null) {
                    throw ClassCastException()
                }
            }
            throw IllegalArgumentException("not find itemTye=null")
        }
        // A view without a binding layout gives null here, and it is added to the container
        // unbound.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        if (binding != null) {
            bindings[position] = binding
            if (items?.getOrNull(position) != null) {
                throw ClassCastException()
            }
        }
        container.addView(view)
        return view
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        // The flag stops a second teardown when both a finishing pause and a destroy arrive.
        if (!destroyed) {
            destroyed = true
            owner.lifecycle.removeObserver(this)
            lifecycleOwner = null
            bindings.clear()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        // A finishing activity will reach ON_DESTROY anyway, so teardown happens early here.
        if (owner is Activity && owner.isFinishing() && !destroyed) {
            destroyed = true
            owner.lifecycle.removeObserver(this)
            lifecycleOwner = null
            bindings.clear()
        }
    }

    /**
     * Read and set by both onPause and onDestroy.
     */
    private var destroyed = false
}
