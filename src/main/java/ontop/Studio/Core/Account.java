package ontop.Studio.Core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A camera-cloud account. The default one is kept in the app's SharedPreferences.
 */
public class Account {
    static final String PrefsName = "Account";

    private Context context;
    private String UserName = "";
    private String PassWord = "";

    public Account(Context c) {
        context = c;
    }

    /** Never null: with no default saved, the account is empty and IsCompleteInfo is false. */
    public Account GetDefault() {
        SharedPreferences prefs = context.getSharedPreferences(PrefsName, Context.MODE_PRIVATE);
        Account account = new Account(context);
        account.UserName = prefs.getString("UserName", "");
        account.PassWord = prefs.getString("PassWord", "");
        return account;
    }

    public void SetDefault(String userName, String passWord) {
        context.getSharedPreferences(PrefsName, Context.MODE_PRIVATE).edit()
                .putString("UserName", userName).putString("PassWord", passWord).commit();
    }

    public boolean IsCompleteInfo() {
        return UserName.length() > 0 && PassWord.length() > 0;
    }

    public String getUserName() {
        return UserName;
    }

    public String getPassWord() {
        return PassWord;
    }
}
