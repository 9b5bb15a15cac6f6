/*
 * Binds each HomeFunction in a quick-adapter list to the item_home_function layout by copying its
 * icon id and name into that item's binding variables.
 */
package com.valvadex.waterhub.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvadex.dxcommon.adapter.DxBaseViewHolder
import com.valvadex.waterhub.R
import com.valvadex.waterhub.data.HomeFunction
import com.valvadex.waterhub.databinding.ItemHomeFunctionBinding

class HomeFunctionAdapter :
    BaseQuickAdapter<HomeFunction, DxBaseViewHolder<ItemHomeFunctionBinding>>(R.layout.item_home_function)
{

    override fun convert(holder: DxBaseViewHolder<ItemHomeFunctionBinding>, item: HomeFunction)
    {
        holder.baseBinding.functionIcon = item.functionIcon
        holder.baseBinding.functionName = item.functionName
    }
}
