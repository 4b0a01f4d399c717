/*
 * Declares a getter and a setter for each stored user field: eight String fields, five int fields
 * and one RealmList. The tests read tell and change pass_status and certification_status through
 * these accessors on the user returned by UserManager.getUser().
 */
package io.realm;

/**
 * Accessors Realm uses for User's stored fields, with pass_area as a raw RealmList of ThroughArea.
 */
public interface UserRealmProxyInterface {
    public String realmGet$true_name();
    public void realmSet$true_name(String value);
    public String realmGet$tell();
    public void realmSet$tell(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$nick_name();
    public void realmSet$nick_name(String value);
    public String realmGet$workCard();
    public void realmSet$workCard(String value);
    public String realmGet$idCard();
    public void realmSet$idCard(String value);
    public String realmGet$idCardOver();
    public void realmSet$idCardOver(String value);
    public String realmGet$header_img();
    public void realmSet$header_img(String value);
    public int realmGet$cate_id();
    public void realmSet$cate_id(int value);
    public int realmGet$post_id();
    public void realmSet$post_id(int value);
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    /**
     * The list carries no element type, so anyone reading pass_area must cast each element.
     */
    public RealmList realmGet$pass_area();
    public void realmSet$pass_area(RealmList value);
    /**
     * The tests set certification_status and pass_status directly on the current user to steer the
     * home activity button, for example pass_status 2, 1 or 3.
     */
    public int realmGet$certification_status();
    public void realmSet$certification_status(int value);
    public int realmGet$pass_status();
    public void realmSet$pass_status(int value);
}
