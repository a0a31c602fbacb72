/*
 * Shows the replies on one info story, whose ID comes from an intent extra, in a paged
 * RecyclerView. The user can post a new reply, or delete a reply after confirming. List data
 * arrives in responseReviewList, which appends to listOfItems, or replaces it after a reload, and
 * hands it to ReplyRecyclerAdapter. Scrolling to the end asks for the next page, using the
 * creation time of the last loaded reply as the cursor. bRequesting allows one list request at a
 * time, bReloadState makes the next response clear the list, and bNextData gates paging. A
 * successful post reloads the list, and a successful delete removes the matching item locally.
 */
package com.dralera.cupfly.activities.cafe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.adapter.ReplyRecyclerAdapter;
import com.dralera.cupfly.callback.OnReplyCallback;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.ItemReply;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.http.FinderAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;

import java.util.ArrayList;
import java.util.Map;

public class CafeReplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page size sent with each list request; the total list size is compared against it to decide
     * whether more pages may be fetched.
     */
    static public final int LIST_COUNT = 40;
    static public final String EXTRA_KEY_INFO_STORY_ID = "extraKeyInfoStoryId";
    static public final String EXTRA_KEY_STORE_NAME = "extraKeyInfoStoreName";
    private SwipeRefreshLayout swipeRefreshLayout = null;
    private ReplyRecyclerAdapter mainAdapter = null;
    private RecyclerView recyclerView = null;
    private TextView titleTextView = null;
    private EditText reviewEditText = null;
    private ImageView top_btn_back = null;
    private ImageView sendBtn = null;
    private ImageView noImageView = null;
    /**
     * Null until the first successful list response. The adapter is built while it is still null
     * and receives the real list later through setListOfItems.
     */
    private ArrayList<ItemReply> listOfItems = null;
    private String infoStoryIdString = null;
    /**
     * Reply chosen for deletion; deleteReplyListItem matches it by info_reply_id once the server
     * confirms the delete.
     */
    private String willDeleteReplyIdString = null;
    /**
     * Paging cursor: the creation value of the last loaded reply, parsed as a long; reloads send 0
     * instead.
     */
    private long last_time = 0;
    private boolean doNotScrollK = false;
    private boolean listEnd = false;
    /**
     * True from sending a list request until its callback clears it; it blocks overlapping
     * requests from scrolling and reloads.
     */
    private boolean bRequesting = false;
    /**
     * Set by a reload request so that the matching response clears the old items before it appends
     * the new ones.
     */
    private boolean bReloadState = false;
    /**
     * True only while the list holds at least LIST_COUNT items; onScrolled asks for more only
     * while it is true.
     */
    private boolean bNextData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cafe_reply);
        overridePendingTransition(R.anim.slide_up_in_fast, R.anim.empty);

        initView();
        initData();

        // The first load is a reload: the cursor is 0 and bReloadState is set.
        requestInfoStoryReply(true);
    }

    private void initView() {
        top_btn_back = (ImageView) findViewById(R.id.top_btn_back);
        top_btn_back.setOnClickListener(this);

        noImageView = (ImageView) findViewById(R.id.noReviewImageView);
        sendBtn = (ImageView) findViewById(R.id.sendBtn);
        sendBtn.setOnClickListener(this);
        reviewEditText = (EditText) findViewById(R.id.reviewEditText);

        if (mainAdapter == null) {
            // The adapter receives onReplyCallback, which is how a delete tapped in a row reaches
            // this activity.
            mainAdapter = new ReplyRecyclerAdapter(mActivity, listOfItems, USIF.user_id, onReplyCallback);
        }
        if (recyclerView == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mainAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // This scroll listener is the only trigger for loading further pages.
            recyclerView.addOnScrollListener(onScrollListener);
        }

        titleTextView = (TextView)findViewById(R.id.cafeReplyTitleTextView);
        String storeNameString = getIntent().getStringExtra(EXTRA_KEY_STORE_NAME);
        // The layout's default title is kept when the store name extra is missing or empty.
        if(false == StringUtils.isEmpty(storeNameString))
        {
            titleTextView.setText(storeNameString);
        }
    }

    private void initData() {
        infoStoryIdString = getIntent().getStringExtra(EXTRA_KEY_INFO_STORY_ID);
    }

    private void deleteReplyListItem() {
        Boolean result = false;
        int willDeleteIndex = 0;

        // willDeleteIndex counts the items passed, so on a match it equals that item's position.
        // For example, a match on the third item removes index 2. With no match nothing is
        // removed, but the adapter is still refreshed.
        for (int index = 0; index < listOfItems.size(); index++) {
            ItemReply itemReply = listOfItems.get(index);
            if (willDeleteReplyIdString != null && willDeleteReplyIdString.equals(itemReply.info_reply_id)) {
                result = true;
                break;
            }
            willDeleteIndex++;
        }
        if (result) {
            listOfItems.remove(willDeleteIndex);
        }
        mainAdapter.notifyDataSetChanged();

        // The empty-state image follows the adapter count after the removal.
        if (mainAdapter.getItemCount() > 0) {
            noImageView.setVisibility(View.GONE);
        }
        else {
            noImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.empty, R.anim.slide_down_out_fast);
    }

    @Override
    public void onClick(View src) {
        switch (src.getId()) {
            case R.id.top_btn_back :        {
                onBackPressed();
                break;
            }
            case R.id.sendBtn :             {
                reviewSend();
                break;
            }
            default             :           { break; }
        }
    }

    ////////////////////////////////////////////////////
    //			 Listeners					  		  //
    ////////////////////////////////////////////////////
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 목록 끝에 도달하면 다음 페이지를 요청한다
            int visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

            // The last item counts as visible once the first visible position plus the number of
            // attached child views reaches the total. For example, with 40 items, the first
            // visible at 32 and 8 children, 40 <= 40, so the next page is requested if no request
            // is in flight and bNextData is true.
            boolean lastItemVisibility = (totalItemCount <= (firstVisibleItem + visibleItemCount));
            if (true == lastItemVisibility) {
                if( !bRequesting )
                {
                    if( bNextData )
                    {
                        // false keeps last_time as the cursor, and the response is appended to the
                        // list.
                        requestInfoStoryReply(false);
                    }
                }
            }
        }
    };

    public OnReplyCallback onReplyCallback = new OnReplyCallback() {
        @Override
        public void onReplyDelete(final String replyIdString) {
            // Stored at once, even if the user then cancels; reviewDelete stores the same ID again
            // on confirm.
            willDeleteReplyIdString = replyIdString;
            String reviewDeleteMsg = "리뷰를 삭제 하시겠습니까";
            // The positive button sends the delete request; the negative button closes the dialog
            // without any request.
            DialogUtils.confirm(mActivity, reviewDeleteMsg,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reviewDelete(replyIdString);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    }
            );
        }
    };

    ////////////////////////////////////////////////////
    //			 Server Requests				  	  //
    ////////////////////////////////////////////////////
    private void requestInfoStoryReply(boolean bReload) {
        // A call made while a request is in flight is dropped, not queued.
        if (bRequesting == false) {
            bRequesting = true;
            long _time = bReload ? 0 : last_time;
            if( bReload )
                bReloadState = true;

            // The reply list arrives in responseReviewList.
            FinderAPI.getInfoStoryReply(mActivity, bReload, USIF.accesskey, infoStoryIdString, LIST_COUNT, _time, false,
                responseReviewList);
        }
    }

    private void reviewSend() {
        // The text is trimmed first, so input that is only whitespace sends nothing.
        String reviewString = String.valueOf(reviewEditText.getText()).trim();
        if (StringUtils.isEmpty(reviewString) == false) {
            hideKeyboard(reviewEditText, 0);
            // On success ResponseReplyWrite reloads the whole list so that the new reply appears.
            FinderAPI.sendInfoStoryReply(mActivity, true, USIF.accesskey, infoStoryIdString, reviewString,
                ResponseReplyWrite);
        }
    }

    private void reviewDelete(String infoReplyIdString) {
        willDeleteReplyIdString = infoReplyIdString;
        // On success ResponseReplyDelete removes the item locally without reloading.
        FinderAPI.deleteInfoStoryReply(mActivity, true, USIF.accesskey, infoReplyIdString, ResponseReplyDelete);
    }

    ////////////////////////////////////////////////////
    //			 Server Responses				  	  //
    ////////////////////////////////////////////////////
    private BaseAPI.ApiMapListenerWithFailed responseReviewList = new BaseAPI.ApiMapListenerWithFailed() {
        @Override
        public void onComplete(Map<String, Object> map) {
            APIResultDto resultBody = (APIResultDto) map.get("result");

            int error_code = BaseAPI.getErrorCode(resultBody.error_code);
            switch (error_code) {
                case BaseAPI.SUCCESS:   {
                    // The input box is cleared on every successful list load, including paging, so
                    // a sent reply's text disappears once the list comes back.
                    reviewEditText.setText(null);
                    if (listOfItems == null) {
                        listOfItems = new ArrayList<ItemReply>();
                    }

                    // Only the first response after a reload clears the list; later pages append
                    // to it.
                    if (bReloadState == true) {
                        listOfItems.clear();
                        bReloadState = false;
                    }

                    ArrayList<ItemReply> itemList = (ArrayList<ItemReply>)map.get("array_list");
                    if (itemList != null) {
                        for (int i = 0; i < itemList.size(); i++) {
                            ItemReply itemReply = itemList.get(i);
                            listOfItems.add(itemReply);
                        }
                    }
                    doNotScrollK = false;

                    if( itemList.size() > 0 )
                    {
                        // Advances the cursor to the last item's creation value, parsed with
                        // Long.valueOf.
                        last_time = Long.valueOf(itemList.get(itemList.size()-1).creation);
                        LogUtil.I("last_time = " + last_time);
                    }

                    if( itemList.size() < LIST_COUNT)
                    {
                        listEnd = true;
                    }

                    // Decided by the total list size, not by the page size. For example, a first
                    // page of 12 gives 12 < 40, so bNextData becomes false and scrolling requests
                    // nothing more.
                    if (listOfItems.size() > 0) {
                        if (listOfItems.size() >= LIST_COUNT) {
                            bNextData = true;
                        } else {
                            bNextData = false;
                        }
                        // The adapter is given the same list object that this activity keeps
                        // appending to.
                        mainAdapter.setListOfItems(listOfItems);
                        mainAdapter.notifyDataSetChanged();
                    } else {
                        bNextData = false;
                    }

                    if (mainAdapter.getItemCount() > 0) {
                        noImageView.setVisibility(View.GONE);
                    } else {
                        noImageView.setVisibility(View.VISIBLE);
                    }
                    // Clears the in-flight flag so the next scroll or reload can send a request.
                    bRequesting = false;
                    break;
                   }
                // Access key errors stop paging without showing any dialog.
                case BaseAPI.WRONG_ACCESS_KEY:
                case BaseAPI.EMPTY_ACCESS_KEY:   {
                    bNextData = false;
                    bRequesting = false;
                    break;
                }
                case BaseAPI.ERROR_FAILED:     {
                    bNextData = false;
                    bRequesting = false;
                    DialogUtils.alert(mActivity, R.string.error_network);
                    break;
                }
            }
        }

        @Override
        public void onFailed(AjaxStatus status) {
            // Also resets bReloadState, so a later paging response does not clear the list.
            bReloadState = false;
            bNextData = false;
            bRequesting = false;
            DialogUtils.alert(mActivity, R.string.error_network);
        }
    };

    private BaseAPI.ApiMapListenerWithFailed ResponseReplyWrite = new BaseAPI.ApiMapListenerWithFailed() {
        @Override
        public void onComplete(Map<String, Object> map) {
            APIResultDto resultBody = (APIResultDto) map.get("result");

            int error_code = BaseAPI.getErrorCode(resultBody.error_code);

            switch (error_code) {
                case BaseAPI.SUCCESS:   {
                    // A reload fetches from cursor 0, so the new reply appears in a freshly built
                    // list.
                    requestInfoStoryReply(true);
                    break;
                }
                case BaseAPI.ERROR_FAILED:     {
                    // Network Error Alert
                    DialogUtils.alert(mActivity, R.string.error_network);
                    break;
                }
            }
        }

        @Override
        public void onFailed(AjaxStatus status) {
            DialogUtils.alert(mActivity, R.string.error_network);
        }
    };

    private BaseAPI.ApiMapListenerWithFailed ResponseReplyDelete = new BaseAPI.ApiMapListenerWithFailed() {
        @Override
        public void onComplete(Map<String, Object> map) {
            APIResultDto resultBody = (APIResultDto) map.get("result");

            int error_code = BaseAPI.getErrorCode(resultBody.error_code);

            switch (error_code) {
                case BaseAPI.SUCCESS:   {
                    // Removes the item locally by willDeleteReplyIdString and updates the
                    // empty-state image.
                    deleteReplyListItem();
                    break;
                }
                case BaseAPI.ERROR_FAILED:     {
                    // Network Error Alert
                    DialogUtils.alert(mActivity, R.string.error_network);
                    break;
                }
            }
        }

        @Override
        public void onFailed(AjaxStatus status) {
            DialogUtils.alert(mActivity, R.string.error_network);
        }
    };
}
