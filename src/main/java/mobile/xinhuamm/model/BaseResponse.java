/*
 * Common reply fields; a reply succeeds only when Status is exactly 200, so the default 0 fails.
 */
package mobile.xinhuamm.model;

public class BaseResponse {
    public int Status;
    public String Message;

    public boolean isSuccessful() {
        return this.Status == 200;
    }
}
