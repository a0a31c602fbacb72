/*
 * Holds a result code, a message and an error code, each as text.
 */
package com.dralera.cupfly.dto;

public class APIResultDto extends BaseDto {

    public String code;
    public String message;
    public String error_code;
}
