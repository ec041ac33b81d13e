/*
 * Mutable Token and AppKey, shared by all callers through DataManager's single instance.
 */
package mobile.xinhuamm.datamanager;

public class GlobalCache {
    public String Token;
    public String AppKey;
}
