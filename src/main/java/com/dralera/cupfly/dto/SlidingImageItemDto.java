/*
 * Holds an image URL with its position in a slide list, and carries both through a Parcel.
 */
package com.dralera.cupfly.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SlidingImageItemDto extends BaseDto implements Parcelable {
    public int position;
    public String img_url;

    public SlidingImageItemDto(){}

    public SlidingImageItemDto(int position, String img_url) {
        this.position = position;
        this.img_url = img_url;
    }

    /**
     * Reads img_url and then position, the same order writeToParcel writes them; reading in any
     * other order would mismatch the two values.
     */
    protected SlidingImageItemDto(Parcel in) {
        img_url = in.readString();
        position = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds items from a Parcel.
     */
    public static final Creator<SlidingImageItemDto> CREATOR = new Creator<SlidingImageItemDto>() {
        @Override
        public SlidingImageItemDto createFromParcel(Parcel in) {
            return new SlidingImageItemDto(in);
        }

        @Override
        public SlidingImageItemDto[] newArray(int size) {
            return new SlidingImageItemDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img_url);
        dest.writeInt(position);
    }
}
