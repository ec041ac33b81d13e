/*
 * Adds nothing to BaseResponse; it is the reply type the view's login-data handler takes.
 */
package mobile.xinhuamm.model.user;

import mobile.xinhuamm.model.BaseResponse;

public class LoginUserDataResult extends BaseResponse {
}
