/*
 * Runs a Facebook login and returns the Facebook user id to the caller through setResult, then
 * finishes. On start, initFacebook reuses a current access token if there is one and returns at
 * once. Otherwise doLogin opens the Facebook login asking for the email permission. The login
 * result comes back through onActivityResult into the callback manager. Its success callback
 * stores the token, requests the user's profile fields, fills mUserInfo and calls doFacebookLogin.
 * Cancel and error both finish the activity without setting a result.
 */
package com.dralera.cupfly.activities.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.dralera.cupfly.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FacebookLoginActivity extends FragmentActivity {

    /**
     * Filled from the Graph response under the key constants below. Only the id goes into the
     * result intent, so these values stay inside this activity.
     */
    private Map<String, Object> mUserInfo = null;

    private final String FB_ID = "fb_id";
    private final String TOKEN = "token";
    private final String USR_NM = "usr_nm";
    private final String EMAIL = "email";
    private final String USR_SEX = "usr_sex";
    private final String PICTURE = "picture";

    /**
     * Only the email permission is requested when opening the login.
     */
    List<String> permissionNeeds = Arrays.asList("email");

    private CallbackManager mCallbackManager = null;
    private AccessToken mAccessToken = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_facebook_login);

        // Created before initFacebook, because the Graph callback writes into this map.
        mUserInfo = new HashMap<String, Object>();

        initFacebook();
    }

    private void initFacebook() {
        // The SDK is initialized before the callback manager is created and before the current
        // token is read.
        FacebookSdk.sdkInitialize(getApplicationContext());
        mCallbackManager = CallbackManager.Factory.create();
        mAccessToken = AccessToken.getCurrentAccessToken();
        // With a current token, the login screen and the Graph request are skipped, and the
        // token's user id is returned at once.
        if (isLogin()) {
            String fb_id = mAccessToken.getUserId();
            String token = mAccessToken.getToken();
            doFacebookLogin(fb_id, token);
        } else {
            doLogin();
        }
    }

    private boolean isLogin() {
        return mAccessToken != null;
    }

    FacebookCallback mFacebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResults) {
            // Saving the new token as the SDK's current token lets a later start of this activity
            // take the isLogin shortcut.
            AccessToken.setCurrentAccessToken(loginResults.getAccessToken());
            mAccessToken = loginResults.getAccessToken();
            // 사용자 정보 요청 후 콜백 동작
            GraphRequest request = GraphRequest.newMeRequest(loginResults.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    try {
                        // Data is read from response.getJSONObject() rather than the object
                        // parameter. getString throws if id, name, email or gender is missing; the
                        // catch only prints the trace, so no result is set and the activity is not
                        // finished.
                        JSONObject userObj = response.getJSONObject();
                        if (userObj != null) {
                            String id = userObj.getString("id");
                            String name = userObj.getString("name");
                            String email = userObj.getString("email");
                            String gender = userObj.getString("gender");
                            String token = "";
                            if (mAccessToken != null) {
                                token = mAccessToken.getToken();
                            }
                            // Profile picture address built from the user id, asking for the large
                            // size.
                            String picture = "https://graph.facebook.com/" + id + "/picture?type=large";

                            if (id != null)
                                mUserInfo.put(FB_ID, id);
                            if (token != null)
                                mUserInfo.put(TOKEN, token);
                            if (name != null)
                                mUserInfo.put(USR_NM, name);
                            if (email != null)
                                mUserInfo.put(EMAIL, email);
                            if (gender != null)
                                mUserInfo.put(USR_SEX, "male".equalsIgnoreCase(gender) ? "M" : "F");
                            mUserInfo.put(PICTURE, picture);

                            doFacebookLogin(id, token);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            Bundle parameters = new Bundle();
            // Names the fields the me request returns; birthday is requested but not read in the
            // callback above.
            parameters.putString("fields", "id,name,email,gender,birthday");
            request.setParameters(parameters);
            // Runs in the background; the response is handled in onCompleted above.
            request.executeAsync();
        }

        @Override
        public void onCancel() {
            // Shows a toast, then finishes without setting a result, so the caller receives
            // RESULT_CANCELED.
            Toast.makeText(getApplicationContext(), "onCancel()", Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        public void onError(FacebookException e) {
            // Shows the exception text in a dialog; the activity finishes only when the dialog's
            // confirm button is pressed.
            AlertDialog.Builder alert = new AlertDialog.Builder(FacebookLoginActivity.this);
            alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    finish();
                }
            });
            alert.setTitle("FacebookLoginActivity.java");
            alert.setMessage(e.toString());
            alert.show();
        }
    };

    private void doLogin() {
        // The login result reaches mFacebookCallback only when onActivityResult passes it to
        // mCallbackManager, so registering the callback after starting the login still catches it.
        LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
        LoginManager.getInstance().registerCallback(mCallbackManager, mFacebookCallback);
    }

    private void doLogout() {
        LoginManager.getInstance().logOut();
    }

    private void doFacebookLogin(String fb_id, String token) {
        Intent intent = new Intent();
        // Only the Facebook id is put in the result intent; the token argument is not added.
        intent.putExtra("id", fb_id);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10001 with RESULT_OK finishes with RESULT_OK and no id extra. Other OK
        // results go to the callback manager, which invokes mFacebookCallback. Any non-OK result
        // finishes directly, without passing through the callback manager.
        if(requestCode == 10001 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        } else if(resultCode == RESULT_OK) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            finish();
        }
    }
}
