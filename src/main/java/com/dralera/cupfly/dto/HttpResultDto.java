/*
 * Holds an HTTP call's success flag, status code, message and auth token values.
 */
package com.dralera.cupfly.dto;

public class HttpResultDto extends BaseDto {

    public String auth_access_token;
    public String auth_signature_key;
    public String resutMessage;
    public boolean isSuccess;
    public String status_code;
}
