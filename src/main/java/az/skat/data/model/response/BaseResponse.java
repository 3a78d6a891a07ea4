package az.skat.data.model.response;

/**
 * Fields every backend reply carries. On failure, description holds the message shown to the
 * user (ResponseUtil reads it, so the backend always sends one).
 */
public class BaseResponse {
    private boolean success;
    private String description;

    public BaseResponse() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getDescription() {
        return description;
    }
}
