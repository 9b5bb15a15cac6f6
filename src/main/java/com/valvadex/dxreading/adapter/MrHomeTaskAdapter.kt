/*
 * Binds each MrTask to the item_home_task layout by setting the binding's task variable, so the
 * layout's expressions handle every field shown.
 */
package com.valvadex.dxreading.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvadex.dxcommon.adapter.DxBaseViewHolder
import com.valvadex.dxreading.R
import com.valvadex.dxreading.databinding.ItemHomeTaskBinding
import com.valvadex.dxreading.db.entity.MrTask

class MrHomeTaskAdapter :
    BaseQuickAdapter<MrTask, DxBaseViewHolder<ItemHomeTaskBinding>>(R.layout.item_home_task, null) {

    override fun convert(holder: DxBaseViewHolder<ItemHomeTaskBinding>, item: MrTask) {
        holder.baseBinding.task = item
    }

}
