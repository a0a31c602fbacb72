/*
 * Hands the id of a reply to delete from a row to its listener.
 */
package com.dralera.cupfly.callback;

public interface OnReplyCallback {
    public void onReplyDelete(String reply_id);
}
