/*
 * Carries an activity reference and an application reference; both start null until a caller
 * assigns them.
 */
package com.dralera.cupfly.dto;

import com.dralera.cupfly.BaseApplication;
import com.dralera.cupfly.activities.BaseActivity;

public class ApiContextInfoDto extends BaseDto {
    public BaseActivity mActivity = null;
    public BaseApplication mApp = null;
}
