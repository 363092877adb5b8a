/*
 * Wraps a protobuf Error as a checked exception whose code, item and message all read straight
 * from that Error.
 */
package com.oblaza.trivia.android.domain;

import trivia.protobuf.core.messages.Error;

public class ApiException extends Exception {
    private Error error;

    public ApiException(Error error) {
        super();
        this.error = error;
    }

    public String getCode() {
        return this.error.Code;
    }

    public String getItem() {
        return this.error.Item;
    }

    @Override
    public String getMessage() {
        return this.error.toString();
    }
}
