/*
 * Holds one story row: a type string plus groups of fields for an image, a day, tags, a reply and
 * a map location, and it can be passed between Android components as a Parcelable. Separate
 * constructors fill the fields each kind of row needs and leave the rest at their defaults.
 * writeToParcel and the Parcel constructor move every field in one fixed sequence of 28 strings
 * and one byte, so the two must always change together.
 */
package com.dralera.cupfly.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemStoryRowDto extends BaseDto implements Parcelable {
    /**
     * These initializers make type, imageurl, imagesize and text empty strings, so a constructor
     * that skips them still leaves them non-null; every other String field starts null.
     */
    public String type = "";
    public String imageurl = ""; //이미지 url
    public String imagesize = ""; //이미지 사이즈(해상도)
    public String text = "";

    public String day;
    public String tag_ids;
    public String tag_names;

    public String otherImageUrls;
    public String otherImageSizes;
    public String otherStoryIds;

    public String image_location;
    public boolean isLocal = false;

    // reply
    public String reply_id;
    public String writer_id;
    public String story_id;
    public String message;

    public String couple_id;
    public String couple_one_name;

    public String couple_two_name;
    public String couple_one_profile_thumbnail;
    public String couple_two_profile_thumbnail;

    public String creation;

    public String couple_one_id;
    public String couple_two_id;

    public String emo_pack;
    public String emo_num;

    // Map
    public String lat;
    public String lng;
    public String address;


    /**
     * Gives an empty row with the four core strings empty and isLocal false.
     */
    public ItemStoryRowDto() {
        this.type = "";
        this.imageurl = "";
        this.imagesize = "";
        this.text = "";
        this.isLocal = false;
    }

    /**
     * Fills type, day and text; imageurl and imagesize keep their empty-string initial values.
     */
    public ItemStoryRowDto(String type,String day,String text) {
        this.type = type;
        this.day = day;
        this.text = text;
    }

    /**
     * Fills the four image-row fields; day, lat, lng and address stay null.
     */
    public ItemStoryRowDto(String type,String imageurl,String imagesize,String text) {
        this.type = type;
        this.imageurl = imageurl;
        this.imagesize = imagesize;
        this.text = text;
    }


    /**
     * The trailing int gives this overload a signature distinct from the four-String constructor,
     * so a row can be built from lat, lng and address; imageurl, imagesize and text keep their
     * empty initial values.
     */
    public ItemStoryRowDto(String type,String lat,String lng,String address,int none) {
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; a Parcel carries no field
     * names, so one read out of place shifts every later value, for example swapping the reply_id
     * and writer_id reads puts the writer id into reply_id.
     */
    protected ItemStoryRowDto(Parcel in) {
        this.type = in.readString();
        this.imageurl = in.readString();
        this.imagesize = in.readString();
        this.text = in.readString();

        this.otherImageUrls = in.readString();
        this.otherImageSizes = in.readString();
        this.otherStoryIds = in.readString();

        this.image_location = in.readString();
        // Any nonzero byte becomes true, matching the 1 or 0 that writeToParcel writes.
        this.isLocal = in.readByte() != 0;

        this.reply_id = in.readString();
        this.writer_id = in.readString();
        this.story_id = in.readString();
        this.message = in.readString();

        this.couple_id =in.readString();
        this.couple_one_name =in.readString();
        this.couple_two_name =in.readString();
        this.couple_one_profile_thumbnail =in.readString();

        this.couple_two_profile_thumbnail  =in.readString();
        this.creation  =in.readString();
        this.couple_one_id =in.readString();
        this.couple_two_id =in.readString();

        this.tag_ids  =in.readString();
        this.tag_names  =in.readString();
        this.emo_pack  =in.readString();
        this.emo_num  =in.readString();
        this.day  =in.readString();
        this.lat  =in.readString();
        this.lng  =in.readString();
        this.address  =in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild rows from a Parcel;
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ItemStoryRowDto> CREATOR = new Creator<ItemStoryRowDto>() {
        @Override
        public ItemStoryRowDto createFromParcel(Parcel in) {
            return new ItemStoryRowDto(in);
        }

        @Override
        public ItemStoryRowDto[] newArray(int size) {
            return new ItemStoryRowDto[size];
        }
    };

    /**
     * Returns 0 because the row holds only strings and a byte, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 28 strings and one byte in the same order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.imageurl);
        dest.writeString(this.imagesize);
        dest.writeString(this.text);

        dest.writeString(this.otherImageUrls);
        dest.writeString(this.otherImageSizes);
        dest.writeString(this.otherStoryIds);

        dest.writeString(this.image_location);
        dest.writeByte((byte)((this.isLocal) ? 1:0));

        dest.writeString(this.reply_id);
        dest.writeString(this.writer_id);
        dest.writeString(this.story_id);
        dest.writeString(this.message);

        dest.writeString(this.couple_id);
        dest.writeString(this.couple_one_name);

        dest.writeString(this.couple_two_name);
        dest.writeString(this.couple_one_profile_thumbnail);
        dest.writeString(this.couple_two_profile_thumbnail);

        dest.writeString(this.creation);

        dest.writeString(this.couple_one_id);
        dest.writeString(this.couple_two_id);

        dest.writeString(this.tag_ids);
        dest.writeString(this.tag_names);

        dest.writeString(this.emo_pack);
        dest.writeString(this.emo_num);

        dest.writeString(this.day);

        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.address);
    }
}
