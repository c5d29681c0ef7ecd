/*
 * Carries a picked place, meaning its short and full address text plus latitude and longitude,
 * between activities as a Parcelable that the platform rebuilds through CREATOR.
 */
package com.lanradex.appointment2.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A place picked in SelectAddressActivity and handed back to AddPlanActivity.
 */
class AddressBean() : Parcelable {
    var simpleAddress: String? = null
    var fullAddress: String? = null
    var lat: Double = 0.0
    var lng: Double = 0.0

    /**
     * Reads in the same order writeToParcel writes: two strings, then lat, then lng. Reordering
     * only one side scrambles the values.
     */
    constructor(parcel: Parcel) : this() {
        simpleAddress = parcel.readString()
        fullAddress = parcel.readString()
        lat = parcel.readDouble()
        lng = parcel.readDouble()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(simpleAddress)
        dest.writeString(fullAddress)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressBean> {
            override fun createFromParcel(source: Parcel): AddressBean = AddressBean(source)

            override fun newArray(size: Int): Array<AddressBean?> = arrayOfNulls(size)
        }
    }
}
