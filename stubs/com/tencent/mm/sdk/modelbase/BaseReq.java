// Stand-in for the old WeChat SDK's request (no registry serves this package).
package com.tencent.mm.sdk.modelbase;

/**
 * Concrete and empty here, unlike the WeChat SDK, whose class is abstract.
 */
public class BaseReq {
}
