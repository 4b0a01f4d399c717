/*
 * Realm accessor pairs for a notice message: title, content, time and msg_type strings, plus an
 * isRead flag. time is kept as text, not as a numeric timestamp.
 */
package io.realm;

public interface NoticeMsgRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public String realmGet$msg_type();
    public void realmSet$msg_type(String value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
}
