/*
 * Holds one notification's id, writer, text and creation as strings; the constructor sets all four
 * to empty strings, and init overwrites them together.
 */
package com.dralera.cupfly.dto;

public class ItemNoti {
    public String id;
    public String writer_id;
    public String text;
    public String creation;

    public ItemNoti() {
        this.id = "";
        this.writer_id = "";
        this.text = "";
        this.creation = "";
    }

    public void init(String id,String writer_id,String text,String creation){
        this.id = id;
        this.writer_id = writer_id;
        this.text = text;
        this.creation = creation;
    }
}
