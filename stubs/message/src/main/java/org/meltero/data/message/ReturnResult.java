/*
 * Stand-in for the maker's org.meltero.data.message library, which no registry serves.
 */
package org.meltero.data.message;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Either a value or an error code; orElseThrow throws the code.
 */
public class ReturnResult<T> {
    private final T data;
    private final String error;

    @JsonCreator
    private ReturnResult(@JsonProperty("data") T data, @JsonProperty("error") String error) {
        this.data = data;
        this.error = error;
    }

    public static <T> ReturnResult<T> of(T data) {
        return new ReturnResult<>(data, null);
    }

    public static <T> ReturnResult<T> error(MessageErrorOwner owner) {
        return new ReturnResult<>(null, owner.getErrorCode());
    }

    public T getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    @JsonIgnore
    public boolean isError() {
        return error != null;
    }

    public T orElseThrow() {
        if (isError()) {
            throw new IllegalStateException(error);
        }
        return data;
    }
}
