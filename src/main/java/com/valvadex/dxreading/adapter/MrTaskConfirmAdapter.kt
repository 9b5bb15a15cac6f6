/*
 * Shows one task confirmation card per MrStatistics, with an area and book label, the counts to
 * read and not to read, and a commit button labelled with the constructor's name. The button
 * accepts clicks only once the upload count matches the count to be read. Tapping the card
 * collapses or expands the quantity panel, and the collapse runs through createDropAnimator.
 */
package com.valvadex.dxreading.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvadex.dxcommon.adapter.DxBaseViewHolder
import com.valvadex.dxcommon.util.showToast
import com.valvadex.dxreading.R
import com.valvadex.dxreading.databinding.ItemTaskConfirmBinding
import com.valvadex.dxreading.db.view.MrStatistics

class MrTaskConfirmAdapter(private var mBtnName: String) :
    BaseQuickAdapter<MrStatistics, DxBaseViewHolder<ItemTaskConfirmBinding>>(
        R.layout.item_task_confirm,
        null
    ) {
    private var mBinding: ItemTaskConfirmBinding? = null

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: DxBaseViewHolder<ItemTaskConfirmBinding>,
        item: MrStatistics
    ) {
        mBinding = holder.baseBinding
        val binding = holder.baseBinding
        binding.mrStatistics = item
        binding.btnCommit.text = mBtnName
        binding.tvAreaBook.text = "${item.areaNo}区${item.bookNo}本"
        // The count to read is total minus not read: a totalCount of 50 with a noReadCount of 5
        // gives 45.
        binding.tvShouldRead.text = "应抄 ${item.totalCount - item.noReadCount}"
        binding.tvUnRead.text = "不抄 ${item.noReadCount}"
        binding.btnCommit.setOnClickListener { showToast("待开发...") }

        // This runs after setOnClickListener, which itself makes the view clickable, so these
        // lines set the final state. With 45 to read, the button is clickable only when
        // uploadCount is exactly 45.
        binding.btnCommit.isClickable = item.totalCount - item.noReadCount == item.uploadCount
        binding.btnCommit.isFocusable = item.totalCount - item.noReadCount == item.uploadCount

        // Tapping the card toggles the quantity panel: a visible panel shrinks to height 0 and is
        // then hidden; a hidden one gets its wrap_content height back and fades in over 500 ms.
        binding.cvStatistics.setOnClickListener{
            if (binding.clQuantity.visibility == View.VISIBLE) {
                // The collapse starts from the panel's measured height, so it shrinks smoothly to
                // 0 before being hidden.
                val height = binding.clQuantity.height
                val animator = createDropAnimator(binding.clQuantity, height, 0)
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.clQuantity.visibility = View.GONE
                    }
                })
                animator.start()
            } else {
                binding.clQuantity.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.clQuantity.alpha = 0f
                binding.clQuantity.visibility = View.VISIBLE
                val animator = binding.clQuantity.animate().alpha(1f)
                animator.duration = 500
            }
        }
    }

    /**
     * Animates the view's height from start to end pixels over 500 ms. Each frame's value is
     * written into layoutParams, and reassigning them triggers a new layout.
     */
    private fun createDropAnimator(v: View, start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = 500
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = v.layoutParams
            layoutParams.height = value
            v.layoutParams = layoutParams
        }
        return animator
    }

}
