/*
 * Holds one reply's id, message, creation time, writer id and writer name as strings, all empty
 * right after construction.
 */
package com.dralera.cupfly.dto;

public class ItemReply {

    public String info_reply_id;
    public String message;
    public String creation;
    public String writer_id;
    public String writer_name;

    public ItemReply() {
        this.info_reply_id = "";
        this.message = "";
        this.creation = "";
        this.writer_id = "";
        this.writer_name = "";
    }

    /**
     * The reply argument is stored in message; a single call replaces all five fields at once.
     */
    public void init(String info_reply_id,String reply,String creation,String writer_id,String writer_name){
        this.info_reply_id = info_reply_id;
        this.message = reply;
        this.creation = creation;
        this.writer_id = writer_id;
        this.writer_name = writer_name;

    }
}
