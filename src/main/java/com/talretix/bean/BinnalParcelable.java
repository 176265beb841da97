/*
 * Wraps a list of BeanBinnal so it can be passed in a Parcel. writeToParcel writes the list with
 * writeList, and the Parcel constructor, reached through CREATOR, reads it back with readArrayList
 * in the same single step. getInfo hands back the held list itself.
 */
package com.talretix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BinnalParcelable implements Parcelable {

    private ArrayList<BeanBinnal> binnal;

    /**
     * Construct from a parcel
     */
    public BinnalParcelable(Parcel source)
    {
        // The class loader is needed so the parcel can rebuild the BeanBinnal elements; it must be
        // the counterpart of the writeList call in writeToParcel.
        binnal = source.readArrayList(BeanBinnal.class.getClassLoader());
    }

    public BinnalParcelable(ArrayList<BeanBinnal> binnal) {
        super();
        this.binnal = binnal;
    }

    @Override
    public int describeContents()
    {
        // Zero reports that the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeList(binnal);
    }

    public ArrayList<BeanBinnal> getInfo() {
        return this.binnal;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must keep
     * that name and be public.
     */
    public static final Parcelable.Creator<BinnalParcelable> CREATOR = new Parcelable.Creator<BinnalParcelable>() {
        // 实现从source中创建出类的实例的功能
        @Override
        public BinnalParcelable createFromParcel(Parcel source) {
            BinnalParcelable mData = new BinnalParcelable(source);
            return mData;
        }

        // 创建指定长度的数组
        @Override
        public BinnalParcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Creator contract expects.
            return new BinnalParcelable[size];
        }
    };
}
