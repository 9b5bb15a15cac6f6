/*
 * Fills the user-picking dialog list. Each MrRecord row shows its book page number, code with
 * name, and water user address. The row equal to the record passed to the constructor gets a
 * highlighted card foreground.
 */
package com.valvadex.dxreading.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvadex.dxcommon.adapter.DxBaseViewHolder
import com.valvadex.dxreading.R
import com.valvadex.dxreading.databinding.ItemChooseUserDialogBinding
import com.valvadex.dxreading.db.entity.MrRecord

class MrChooseUserAdapter(private val mCurrentRecord: MrRecord?) :
    BaseQuickAdapter<MrRecord, DxBaseViewHolder<ItemChooseUserDialogBinding>>(
        R.layout.item_choose_user_dialog,
        null
    ) {

    override fun convert(
        holder: DxBaseViewHolder<ItemChooseUserDialogBinding>,
        item: MrRecord
    ) {
        val binding = holder.baseBinding
        // The match uses equals. With a null mCurrentRecord, no row is highlighted.
        if (item == mCurrentRecord) {
            binding.cvUser.foreground = context.getDrawable(R.drawable.mr_card_view_foreground)
        } else {
            // Holders are recycled, so the foreground must be cleared here or a reused row would
            // keep the highlight.
            binding.cvUser.foreground = null
        }
        binding.userNo.text = item.bookPageNo
        binding.userName.text = item.strCodeWithName()
        binding.userAddress.text = item.waterUserAddress
    }

}
