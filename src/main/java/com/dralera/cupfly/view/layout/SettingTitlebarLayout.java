/*
 * Builds one settings row: it inflates a fixed layout into itself and keeps references to its
 * background image, three buttons and a text view. When XML attributes are given, the mainImage
 * resource picks the background and decides which children show and what text appears. Name and
 * email come from the user info in AppSharedData, and the version line comes from the package
 * manager. Public fields and two setters let callers change the text or hide the change button
 * later.
 */
package com.dralera.cupfly.view.layout;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.data.AppSharedData;
import com.dralera.cupfly.dto.UserInfoDto;

public class SettingTitlebarLayout extends LinearLayout {
    private ImageView bgImageView = null;
    public ImageView changeBtn = null;
    public ImageView onBtn = null;
    public ImageView offBtn = null;
    public TextView textView = null;

    private Context mContext = null;

    /**
     * Without attributes only the inflation runs, so each child keeps the visibility the layout
     * file gives it.
     */
    public SettingTitlebarLayout(Context context) {
        super(context);
        init(context);
    }

    public SettingTitlebarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SettingTitlebarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated views as children of this layout, which is what lets
        // the findViewById calls below find them.
        inflater.inflate(R.layout.layout_setting_titlebar, this, true);

        bgImageView = (ImageView)findViewById(R.id.bgImageView);
        changeBtn = (ImageView)findViewById(R.id.changeBtn);
        onBtn = (ImageView)findViewById(R.id.onBtn);
        offBtn = (ImageView)findViewById(R.id.offBtn);
        textView = (TextView)findViewById(R.id.textView);
    }

    private void init(Context context, AttributeSet attrs) {

        // This must run first, because every branch below uses the fields it fills.
        init(context);

        if (attrs != null)
        {
            TypedArray a = null;
            try
            {
                a = context.obtainStyledAttributes(attrs, R.styleable.SettingTitlebarLayout);

                // An unset mainImage gives -1, which matches none of the branches below, so the
                // text view is hidden.
                int mainImage = a.getResourceId(R.styleable.SettingTitlebarLayout_mainImage, -1);
                bgImageView.setImageResource(mainImage);

                // Name, mail and version rows show the text view, and only the name row also shows
                // the change button.
                if(mainImage == R.mipmap.acc_bg_name || mainImage == R.mipmap.acc_bg_mail || mainImage == R.mipmap.acc_bg_version) {
                    textView.setVisibility(View.VISIBLE);
                    if(mainImage == R.mipmap.acc_bg_name) {
                        UserInfoDto userinfo = AppSharedData.getUserInfo(context);
                        textView.setText(userinfo.name);
                        changeBtn.setVisibility(View.VISIBLE);
                    }
                    else if(mainImage == R.mipmap.acc_bg_mail) {
                        UserInfoDto userinfo = AppSharedData.getUserInfo(context);
                        textView.setText(userinfo.email);
                    }
                    else if(mainImage == R.mipmap.acc_bg_version) {
                        textView.setTextColor(getResources().getColor(R.color.setting_version_textview_color));
                        String versionName = null;
                        try {
                            // For example, a package versionName of 1.2 gives the text "VERSION
                            // 1.2". If the package is not found, the text keeps whatever the
                            // layout set.
                            versionName = "VERSION " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                            textView.setText(versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                else {
                    textView.setVisibility(View.GONE);
                    // Password rows show the change button and notify rows show onBtn; this class
                    // never changes offBtn's visibility.
                    if(mainImage == R.mipmap.acc_bg_password) {
                        changeBtn.setVisibility(View.VISIBLE);
                    }
                    else if(mainImage == R.mipmap.acc_bg_notify) {
                        onBtn.setVisibility(View.VISIBLE);
                    }
                }

            }
            catch (Exception e)
            {
                // Any failure while reading attributes or filling the row is only printed, so the
                // row keeps whatever state it had reached.
                e.printStackTrace();
            }
            finally
            {
                if(a != null) {
                    // Recycling in finally releases the TypedArray even when an exception was
                    // caught.
                    a.recycle();
                }
            }
        }
    }

    public void setTextViewText(String text) {
        // This replaces any name, email or version text set during construction.
        textView.setText(text);
    }

    public void setInvisible() {
        // INVISIBLE keeps the button's space in the row, unlike GONE.
        changeBtn.setVisibility(View.INVISIBLE);
    }
}
