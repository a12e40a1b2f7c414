package unnamed;

import com.ralrilor.casLogin.bean.pojo.LoginBean;

/**
 * Stand-in for the maker's sign-in library (casLogin) callback: the outcome of one provider
 * sign-in.
 */
public interface LoginListener {
    void onCancel();

    void onLoginFailed(Throwable throwable, int type);

    void onAuthorizeFailed(Throwable throwable, int type);

    void onLoginSuccess(LoginBean loginBean);
}
