/*
 * Fills a RecyclerView with MyEquipment rows from a list given at construction. onCreateViewHolder
 * inflates one row binding and passes along the adapter's context, and onBindViewHolder hands the
 * item at that position to AdapterHolder.bind. bind sizes the picture from a stored screen height,
 * chooses the display name, shows or hides the selection dot and loads the device image. The item
 * count always follows the list's current size.
 */
package com.alretra.alretra3.module.equipmentManage.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ItemEquipmentSelectBinding
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName

class EquipmentListAdapter(private val mContext: Context,
    private val list: List<MyEquipment>) : RecyclerView.Adapter<EquipmentListAdapter.AdapterHolder>() {


    class AdapterHolder(private val itemBinding: ItemEquipmentSelectBinding,
        private val mContext: Context) : RecyclerView.ViewHolder(itemBinding.root)  {
        fun bind(bean: MyEquipment) {
            // Picture height is a fifth of the stored screen height, with a 3:2 width
            val screenWidth=PreferencesUtils.getInstance().getInt(Constants.SCREEN_HEIGHT,200)/5
            // The font is loaded from assets again on every bind.
            itemBinding.showName.typeface= Typeface.createFromAsset(mContext.assets, "fonts/DIN-Regular_0.otf")
            val controlLayoutParams=itemBinding.itemPic.layoutParams
            // Example: a stored height of 2000 gives 400, so the picture is 600 wide and 400 high;
            // with the default 200 it is 60 by 40.
            controlLayoutParams.width=(screenWidth*3.0/2.0).toInt()
            controlLayoutParams.height=screenWidth
            itemBinding.itemPic.layoutParams=controlLayoutParams
            // The name comes from AirName by sku, and bean.name is used whenever that result is
            // null or empty.
            var deviceName:CharSequence?= AirName.obtainDevicName(mContext,bean.sku)
            if (!TextUtils.isEmpty(deviceName)){
                itemBinding.showName.text= deviceName
            }else{
                itemBinding.showName.text= bean.name
            }
            // Both branches set the visibility because holders are reused, so a recycled row would
            // otherwise keep a dot from an earlier item.
            if (bean.isSelect){
                itemBinding.connectPoint.visibility= View.VISIBLE
                itemBinding.connectPoint.background= ContextCompat.getDrawable(mContext,R.drawable.equipment_item_point)
            }else{
                itemBinding.connectPoint.visibility= View.GONE
            }
            // A null or empty sku gets the placeholder picture; setting an image in both branches
            // also clears any image left from reuse.
            if (!TextUtils.isEmpty(bean.sku)){
                itemBinding.itemPic.setImageBitmap(AirImage.obtainDevicImg(mContext,bean.sku))
            }else{
                itemBinding.itemPic.setImageResource(R.drawable.alretra_photo_bg)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterHolder {
        // Not attached to the parent here, because RecyclerView attaches the row view itself.
        return AdapterHolder(ItemEquipmentSelectBinding.inflate(LayoutInflater.from(parent.context),parent,false),mContext)
    }

    override fun onBindViewHolder(holder: AdapterHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
